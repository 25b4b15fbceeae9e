/*
 * Reads and saves per-device threshold settings and requests a phone code through authenticated
 * HTTP calls, passing each outcome to the bound view. Each public method first checks that a
 * "login_type" value is stored in Hawk. If it is not, it calls LoginIn.tokenOut with 10001 and
 * sends no request. Otherwise it puts that value into the request path and the stored token into
 * the "token" header. Each response is parsed with Gson into a BaseBean: code 0 goes to the view's
 * success callback, and any other code goes to LoginIn.tokenOut and then to mView.onFile.
 * Transport errors reach mView.onFile as either a timeout message or a general network-error
 * message.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.TempAndHSetListener;
import com.ralraro.commonframe.bean.AHDSetBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class TempAndHSetPresenter extends TempAndHSetListener.Presenter {

    public TempAndHSetPresenter(TempAndHSetListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // A null or empty login_type stops the method here, so no request is built and the view
        // gets no callback from this call.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type")))
            LoginIn.tokenOut(10001, mContext);
        else {
            // The stored login_type becomes a path segment, so a value of "abc" gives
            // app_service/abc/thd/getThreshold; the device id comes from the view when the call is
            // made, not when the response arrives.
            OkGo.<String>get("https://device-cloud.example/app_service/" + Hawk.get("login_type") + "/thd/getThreshold")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .params("deviceId", mView.getDeviceId_2())
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // If mView is null when the response arrives, the whole response is
                            // ignored.
                            if (mView != null) {
                                // The anonymous TypeToken subclass keeps the generic type, so Gson
                                // fills data as an AHDSetBean instead of a raw map.
                                BaseBean<AHDSetBean> bean = new Gson().fromJson(
                                        s, new TypeToken<BaseBean<AHDSetBean>>() {
                                        }.getType());
                                if (bean.code == 0) {

                                    mView.onSuccess(bean.data);
                                } else {
                                    // Any non-zero code is passed with its message to
                                    // LoginIn.tokenOut before the same message is shown, so every
                                    // server-side failure goes through that check.
                                    LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null) {
                                // Throwable.toString gives only the class name when the message is
                                // null, so this matches a message-less SocketTimeoutException,
                                // either thrown directly or as the immediate cause.
                                if ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                    // Shows the request-timed-out message.
                                    mView.onFile("请求超时");
                                } else {
                                    // Every other error, including a timeout that carries a
                                    // message, gets the generic "network error, try again later"
                                    // text.
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void getCode(String phone) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type")))
            LoginIn.tokenOut(10001, mContext);
        else {
            // Sends the phone number as a query parameter under the same login_type guard and
            // token header as getData.
            OkGo.<String>get("https://device-cloud.example/app_service/" + Hawk.get("login_type") + "/water/phoneCodeVerify")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .params("phone", phone)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Parsed without a type argument, so only code and msg are read
                                // and any data stays untyped.
                                BaseBean bean = new Gson().fromJson(s,
                                        new TypeToken<BaseBean>() {
                                        }.getType());
                                if (bean.getCode() == 0) {
                                    // On success the server's msg text, not a data object, is what
                                    // the view receives.
                                    mView.onCodeSuccess(bean.getMsg());
                                } else {
                                    // Unlike getData and putData, this uses the two-argument
                                    // tokenOut, so the server message is not passed along.
                                    LoginIn.tokenOut(bean.getCode(), mContext);
                                    mView.onFile(bean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null) {
                                if ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                    mView.onFile("请求超时");
                                } else {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public void putData(String v) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type")))
            LoginIn.tokenOut(10001, mContext);
        else {
            // The caller's string is posted unchanged as the JSON body, so v must already be valid
            // JSON in the shape the threshold endpoint expects.
            OkGo.<String>post("https://device-cloud.example/app_service/" + Hawk.get("login_type") + "/thd/threshold")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .upJson(v)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean bean = new Gson().fromJson(
                                        s, new TypeToken<BaseBean>() {
                                        }.getType());
                                if (bean.code == 0) {

                                    // A save reports success with the no-argument onSuccess,
                                    // because no data is read from the response.
                                    mView.onSuccess();
                                } else {
                                    LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null) {
                                if ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                    mView.onFile("请求超时");
                                } else {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }
    }


}
