/*
 * Asks the backend for a device's name by its ID and passes the result to an AddCameraListener
 * view. getDeviceName needs a non-empty login_type in Hawk, which becomes a path segment of the
 * URL, and sends the stored token as a header. The reply is parsed as BaseBean<String> in the OkGo
 * callback and routed to mView.onSuccess or mView.onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.AddCameraListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class AddCameraPresenter extends AddCameraListener.Presenter {
    public AddCameraPresenter(AddCameraListener.View mView) {
        super(mView);
    }

    @Override
    public void getDeviceName(String deviceId) {
        // With no stored login type, no request is made; LoginIn.tokenOut gets code 10001 instead
        // and the view is not called.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            // Tagging the request with this presenter lets OkGo cancel it by tag. A missing token
            // is sent as an empty header value.
            GetRequest getCameraName = OkGo.get("https://iot-api.example/app/" + Hawk.get("login_type") + "/getDeviceName")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
            getCameraName
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean<String> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<String>>() {
                                }.getType());
                                // A zero code with null data counts as failure, so onSuccess never
                                // receives null.
                                if (baseBean.code == 0 && baseBean.data != null) {
                                    mView.onSuccess(baseBean.data);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, mContext);
                                    mView.onFile(baseBean.msg);
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // e + "" is the exception's toString(), which equals the bare class
                            // name only when the exception has no message. For example,
                            // "java.net.SocketTimeoutException: timeout" fails both tests and gets
                            // the generic network-error text.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e + "") || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause() + "")))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });

        }
    }
}
