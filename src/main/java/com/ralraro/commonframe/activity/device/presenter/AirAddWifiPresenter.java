/*
 * Queries backend endpoints for a device's online state and for whether it has been added, and
 * reports each outcome to an AirAddWifiListener view. Both methods need a non-empty login_type
 * from Hawk, which is embedded as a URL path segment. They take the device ID from
 * mView.getDeviceId_2() and send the stored token header. getData chooses between the curtain and
 * airGuard ifOnline endpoints by type and also sends mView.getTime(), while getChickAir calls
 * ifDevAdd. Replies are parsed with Gson into BaseBean and answered through separate success,
 * error and message callbacks on the view.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.AirAddWifiListener;
import com.ralraro.commonframe.bean.AirDetailBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class AirAddWifiPresenter extends AirAddWifiListener.Presenter {
    public AirAddWifiPresenter(AirAddWifiListener.View mView) {
        super(mView);
    }

    @Override
    public void getData(String type) {
        // An absent or empty login type stops here: code 10001 goes to LoginIn.tokenOut and the
        // view gets no callback.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            String url = "https://iot-api.example/app/" + Hawk.get("login_type") + "/curtain/ifOnline";
            // Only type "000003" switches to the airGuard path; any other value, null included,
            // keeps the curtain path.
            if ("000003".equals(type)) {
                url = "https://iot-api.example/app/" + Hawk.get("login_type") + "/airGuard/ifOnline";
            }

            GetRequest getRequest = OkGo.get(url)
                    .tag(this)
                    .params("deviceId", mView.getDeviceId_2())
                    .params("time", mView.getTime())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
            getRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The callback runs after the request returns, so mView is checked
                            // again before use.
                            if (mView != null) {
                                BaseBean<AirDetailBean> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<AirDetailBean>>() {
                                }.getType());
                                // Success is judged by code alone, and the parsed AirDetailBean is
                                // not passed on. Any other code goes to tokenOut and then to
                                // onError(), which carries no message. Transport failures below
                                // report text through onFile instead.
                                if (baseBean.code == 0) {
                                    mView.onSuccess();
                                } else {
                                    LoginIn.tokenOut(baseBean.code, mContext);
                                    mView.onError();
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout test as in getDeviceName: only a SocketTimeoutException
                            // with no message, either itself or as the cause, yields the timeout
                            // text.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e + "") || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause() + "")))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });

        }
    }

    @Override
    public void getChickAir() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            // Reports whether the device ID is already added, using three distinct outcomes.
            String url = "https://iot-api.example/app/" + Hawk.get("login_type") + "/ifDevAdd";

            GetRequest getRequest = OkGo.get(url)
                    .tag(this)
                    .params("deviceId", mView.getDeviceId_2())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
            getRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Parsed as a raw BaseBean because only code and msg are read.
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (baseBean.code == 0) {
                                    mView.onChickSuccess();
                                } else if (baseBean.code == 500) {
                                    mView.onChickError();
                                } else {
                                    LoginIn.tokenOut(baseBean.code, mContext);
                                    mView.onFile(baseBean.msg);
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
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
