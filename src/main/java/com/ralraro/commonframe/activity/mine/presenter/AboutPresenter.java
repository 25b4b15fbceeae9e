/*
 * Fetches the latest Android version info for the About screen and hands it, or an error text, to
 * the bound view. The endpoint depends on the stored login type, and the stored token is sent as a
 * header. The JSON reply is parsed as a BaseBean wrapping a VersionBean.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.AboutListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.VersionBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class AboutPresenter extends AboutListener.Presenter {

    public AboutPresenter(AboutListener.View view) {
        super(view);
    }

    @Override
    public void getVersionMsg() {
        // Only a login_type exactly equal to "/app" picks the app endpoint; any other value,
        // including null, picks the company endpoint.
        String url = "/app".equals(Hawk.get("login_type"))?"https://api.example/app_new//app/version/getVersionAndroid":"https://api.example/app_new//app/version/company/getVersionAndroid";
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token")==null?"":(String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView!=null){
                            Gson gson = new Gson();
                            BaseBean<VersionBean> baseBean = gson.fromJson(response, new TypeToken<BaseBean<VersionBean>>() {
                            }.getType());
                            // Code 0 means success. Any other code shows the server message first
                            // and then passes that code to LoginIn.tokenOut with the context.
                            if (baseBean.getCode() == 0) {
                                mView.onSuccess(baseBean.getData());
                            } else {
                                mView.onFile(baseBean.getMsg());
                                LoginIn.tokenOut(baseBean.getCode(), mContext);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The match is on the exact toString text, which equals the bare class
                        // name only when the exception's message is null. So a message-less
                        // SocketTimeoutException, thrown directly or as the immediate cause, shows
                        // the timeout text; anything else, including a null e, shows the generic
                        // network-error text.
                        if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                            mView.onFile("请求超时");
                        }else {
                            if (mView!=null)mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
