/*
 * Sends a caller-built JSON body as a POST to the fe/insertConfigure route under the stored
 * login_type, with the stored token as a header, and passes the server's string result or error
 * message to the view. Response handling matches RunningRecordPresenter: code 0 with non-null data
 * is success, anything else goes through LoginIn.tokenOut and then onFile, and network errors
 * become a timeout or general message.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.SetExtinguisherListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 灭火器配置 Presenter
 */

public class SetExtinguisherPresenter extends SetExtinguisherListener.Presenter {

    public SetExtinguisherPresenter(SetExtinguisherListener.View view) {
        super(view);
    }

    /**
     * The caller supplies the finished JSON body, which is sent unchanged through upJson; unlike
     * the running-record reads, there are no query parameters.
     */
    @Override
    public void putData(String json) {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            OkGo.<String>post("https://backend.example/app_api/" + Hawk.get("login_type") + "/fe/insertConfigure")
                    .tag(this)
                    .upJson(json)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                BaseBean<String> data = gson.fromJson(s, new TypeToken<BaseBean<String>>() {}.getType());
                                // Success needs code 0 and a non-null string in data; a null data
                                // with code 0 is reported as a failure through msg.
                                if (data.code == 0&&data.data!=null) {
                                    mView.onSuccess(data.data);
                                } else {
                                    LoginIn.tokenOut(data.code,data.msg,mContext);
                                    mView.onFile(data.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout detection compares the text of the exception or its cause
                            // with the class name, so only a timeout without a message yields the
                            // timeout text.
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView!=null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            // Without a stored login type nothing is posted and the view gets no callback.
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
