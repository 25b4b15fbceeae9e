/*
 * Serves an AirGuardDetailListener view for one air-guard device: it loads its details, fetches
 * the getConnectDevice list, and calls the resetDev and closeWifi endpoints. Each of the five
 * request methods follows the same path. It requires a non-empty login_type from Hawk, then sends
 * a GET to a URL that embeds it, with the device ID from mView.getDevId() and the stored token
 * header, and parses the reply with Gson into BaseBean on the OkGo callback. A zero code reaches a
 * per-call success method on the view. Other codes are first handed to LoginIn.tokenOut and then
 * shown through mView.onFile. Transport failures produce either a timeout message or a generic
 * network message.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.AirGuardDetailListener;
import com.ralraro.commonframe.bean.AirDetailBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AirGuardDetailPresenter extends AirGuardDetailListener.Presenter {
    public AirGuardDetailPresenter(AirGuardDetailListener.View mView) {
        super(mView);
    }


    /**
     * Loads the device's AirDetailBean for display.
     */
    @Override
    public void getDetail() {
        // Without a login type no request is sent; LoginIn.tokenOut gets code 10001 and the view
        // is not called.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            GetRequest getRequest = OkGo.get("https://iot-api.example/app/" + Hawk.get("login_type") + "/airGuard/getDevDetail")
                    .tag(this)
                    .params("deviceId", mView.getDevId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
            getRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean<AirDetailBean> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<AirDetailBean>>() {
                                }.getType());
                                // Unlike getConnect, data is not null-checked here, so a zero code
                                // with no data passes null to getSuccess.
                                if (baseBean.code == 0) {
                                    mView.getSuccess(baseBean.data);
                                } else {
                                    // This uses the tokenOut overload that takes only the code;
                                    // the three later methods also pass the server msg.
                                    LoginIn.tokenOut(baseBean.code, mContext);
                                    mView.onFile(baseBean.msg);
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout is detected by comparing toString() text, so only an
                            // exception or cause with no message matches. Everything else,
                            // including a null e, gets the generic network-error text.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e + "") || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause() + "")))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });

        }
    }


    /**
     * Fetches the devices returned by getConnectDevice for this ID as a List<ConnectDeviceBean>.
     */
    @Override
    public void getConnect() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            GetRequest getRequest = OkGo.get("https://iot-api.example/app/" + Hawk.get("login_type") + "/getConnectDevice")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
            getRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean<List<ConnectDeviceBean>> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<List<ConnectDeviceBean>>>() {
                                }.getType());
                                // Both a zero code and a non-null list are required; a zero code
                                // with null data is treated as failure.
                                if (baseBean.code == 0 && baseBean.data != null) {
                                    mView.onSuccess(baseBean.data);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                    // Concatenating with "" turns a null msg into the text "null"
                                    // rather than passing null to onFile.
                                    mView.onFile("" + baseBean.msg);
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


    /**
     * Calls the resetDev endpoint for the current device ID; both outcomes deliver the server msg,
     * through onSuccess or onFile.
     */
    @Override
    public void getAirRecetDev() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            GetRequest getRequest = OkGo.get("https://iot-api.example/app/" + Hawk.get("login_type") + "/airGuard/resetDev")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
            getRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Read as a raw BaseBean since only code and msg are used; on
                                // success the server's msg is what reaches the view.
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (baseBean.code == 0) {
                                    mView.onSuccess(baseBean.msg);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                    mView.onFile("" + baseBean.msg);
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

    /**
     * Calls the closeWifi endpoint for the current device ID.
     */
    @Override
    public void getAirCloseWifi() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            GetRequest getRequest = OkGo.get("https://iot-api.example/app/" + Hawk.get("login_type") + "/airGuard/closeWifi")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
            getRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (baseBean.code == 0) {
                                    // Success here carries no payload; the view only learns that
                                    // the code was zero.
                                    mView.onCloseWifiSuccess();
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                    mView.onFile("" + baseBean.msg);
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout test as the other callbacks in this class, so timeouts
                            // and other failures are reported the same way everywhere.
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
