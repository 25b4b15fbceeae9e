/*
 * Fetches the same version record as the update screen, but with 2000 ms connect, read and write
 * timeouts so that a slow server fails quickly. A reply with code 0 and data goes to onSuccess.
 * Any other reply reaches onFile with an empty message and, unlike the update screen, skips
 * LoginIn.tokenOut. Network errors become a timeout message or a generic network-error message.
 */
package com.ralraro.commonframe.activity.login.presenface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.ralraro.commonframe.activity.login.Interface.WelcomeListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.UpdateBean;

import okhttp3.Call;
import okhttp3.Response;

public class WelcomePresenter extends WelcomeListener.Presenter {
    public WelcomePresenter(WelcomeListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // The three timeouts are in milliseconds and apply only to this request.
        GetRequest request = OkGo.get("https://api.example/app_new//app/version/company/getVersionAndroid")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .connTimeOut(2000)
                .readTimeOut(2000)
                .writeTimeOut(2000);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null){
                    Gson gson = new Gson();
                    BaseBean<UpdateBean> baseBean = gson.fromJson(s,new TypeToken<BaseBean<UpdateBean>>(){}.getType());
                    if (baseBean.code == 0 && baseBean.data != null){
                        mView.onSuccess(baseBean.data);
                    }else {
                        // The view gets an empty string rather than the server's msg, so it has no
                        // server reason to display.
                        mView.onFile("");
                    }
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // Same exact-string timeout check as the other presenters; any other error, or a
                // null one, shows the generic message.
                if (mView != null &&
                        e != null &&
                        ("java.net.SocketTimeoutException".equals(e.toString())
                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                    mView.onFile("请求超时");
                }else if (mView != null){
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
