/*
 * Fetches the latest Android version record with one GET request and reports it to the view. A
 * reply with code 0 and non-null data goes to onSuccess. Any other reply is first passed, with its
 * code, message and the presenter's context, to LoginIn.tokenOut and then reported through onFile.
 * Network failures map to a timeout message or a generic network-error message.
 */
package com.ralraro.commonframe.activity.login.presenface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.ralraro.commonframe.activity.login.Interface.UpdateListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.UpdateBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class UpdatePresenter extends UpdateListener.Presenter {
    public UpdatePresenter(UpdateListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        GetRequest request = OkGo.get("https://api.example/app_new//app/version/company/getVersionAndroid")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null){
                    Gson gson = new Gson();
                    BaseBean<UpdateBean> baseBean = gson.fromJson(s,new TypeToken<BaseBean<UpdateBean>>(){}.getType());
                    // Code 0 alone is not enough: a success code with null data is handled as a
                    // failure.
                    if (baseBean.code == 0 && baseBean.data != null){
                        mView.onSuccess(baseBean.data);
                    }else {
                        // tokenOut runs before onFile, so whatever it does with the code happens
                        // before the view shows the message.
                        LoginIn.tokenOut(baseBean.code,baseBean.msg, mContext);
                        mView.onFile(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // A timeout is recognised only by an exact string match on the exception or its
                // cause; everything else gets the generic message.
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
