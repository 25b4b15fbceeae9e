/*
 * Loads the list of device types and checks a device ID for the add-device screen, reporting to
 * the AddDeviceListener view. Both methods share the same steps: a missing or empty stored login
 * type triggers LoginIn.tokenOut(10001, ...) and stops. Otherwise the login type is placed in the
 * URL and the stored token is sent as a header. On reply, code 0 goes to a success callback, while
 * any other code goes to tokenOut and its message to onFile.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.AddDeviceListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.DeviceTypeModel;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class AddDevicePresenter extends AddDeviceListener.Presenter {
    public AddDevicePresenter(AddDeviceListener.View mView) {
        super(mView);
    }

    /**
     * The reply is parsed into DeviceTypeModel rather than BaseBean, and its data goes to the
     * view's onSuccess as parsed.
     */
    @Override
    public void getDeviceType() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            // Uses the cache key "cacheGetKey", the same key used by checkDeviceId.
            OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/getDeviceType1")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")//携带参数
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String msg, Call call, Response response) {
                            if (mView != null) {

                                DeviceTypeModel basebean = new Gson().fromJson(msg, DeviceTypeModel.class);
                                if (basebean.getCode() == 0) {
                                    mView.onSuccess(basebean.getData());
                                } else {
                                    // A failing code reaches tokenOut before the message is shown,
                                    // so both happen for every nonzero code.
                                    LoginIn.tokenOut(basebean.getCode(), mContext);
                                    mView.onFile(basebean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A timeout is recognised only when toString equals the bare class
                            // name, which needs a null exception message; the direct cause is also
                            // checked. Other errors get the "network error, try again later" text.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {

                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }
    }

    /**
     * Sends the given deviceId as a query parameter. Code 0 hands the parsed CheckDeviceBean to
     * onCheckSuccess.
     */
    @Override
    public void checkDeviceId(String deviceId) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/checkDeviceId")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")//携带参数
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String msg, Call call, Response response) {
                            if (mView != null) {

                                // The anonymous TypeToken subclass keeps BaseBean's generic
                                // argument at runtime. With BaseBean.class alone, data would be
                                // Gson's untyped map instead of a CheckDeviceBean.
                                BaseBean<CheckDeviceBean> baseBean = new Gson().fromJson(msg, new TypeToken<BaseBean<CheckDeviceBean>>() {
                                }.getType());
                                if (baseBean.code == 0) {
                                    mView.onCheckSuccess(baseBean.data);
                                } else {
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                    mView.onFile(baseBean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {

                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }


    }
}
