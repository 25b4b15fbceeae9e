/*
 * Fetches one device's detail record and the list of devices connected to it, then gives each
 * result to the bound view. Both methods need a stored login_type. Without it they call
 * LoginIn.tokenOut with 10001 and send nothing. With it, they query by the view's device id and
 * send the Hawk token as a header. Success requires code 0 and a non-null data field. Any other
 * result goes to LoginIn.tokenOut and to mView.onFile with a "no data" prefix, and transport
 * failures become a timeout message or a generic network message.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.TempDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TempDetailPresenter extends TempDetailListener.Presenter {

    public TempDetailPresenter(TempDetailListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type")))
            LoginIn.tokenOut(10001, mContext);
        else {
            // Sends the view's getDevId value as the deviceId query parameter. The other
            // presenters use getDeviceId_2 for this.
            OkGo.<String>get("https://device-cloud.example/app_service/" + Hawk.get("login_type") + "/temperature/getDeviceDetail")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean<DeviceDetailBean> bean = new Gson().fromJson(
                                        s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                        }.getType());
                                // A code of 0 is not enough here: an empty data field is also
                                // treated as a failure.
                                if (bean.code == 0 && bean.data != null) {
                                    mView.onSuccess(bean.data);
                                } else {
                                    // Reached for a non-zero code and also for code 0 with null
                                    // data, so tokenOut can receive 0.
                                    LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                    // Java string concatenation turns a null msg into "null", so
                                    // code 0 with no data shows the no-data prefix followed by
                                    // null.
                                    mView.onFile("没有数据" + bean.msg);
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
    public void getConnect() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type")))
            LoginIn.tokenOut(10001, mContext);
        else {
            // Same guard, parameter and header as getData, but this path has no temperature
            // segment after login_type.
            OkGo.<String>get("https://device-cloud.example/app_service/" + Hawk.get("login_type") + "/getConnectDevice")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // The TypeToken makes Gson build data as a List of
                                // ConnectDeviceBean, which selects the view's list overload of
                                // onSuccess.
                                BaseBean<List<ConnectDeviceBean>> bean = new Gson().fromJson(
                                        s, new TypeToken<BaseBean<List<ConnectDeviceBean>>>() {
                                        }.getType());
                                // An empty list still counts as success; only a missing data field
                                // falls through to the error branch.
                                if (bean.code == 0 && bean.data != null) {
                                    mView.onSuccess(bean.data);
                                } else {
                                    LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                    mView.onFile("没有数据" + bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null) {
                                // Matches only a SocketTimeoutException with no message, thrown
                                // directly or as the immediate cause. Every other error shows the
                                // network-error text.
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
