/*
 * Loads three sets of device data over GET: a detail record, the current temperature and humidity
 * reading, and a page of change points for a chart. Each call first checks the stored login type
 * and returns through LoginIn.tokenOut with code 10001 if it is null or empty. Otherwise it builds
 * the URL from that type, takes the device id from the view, and sends the stored token as a
 * header. Gson parses replies into BaseBean. Code 0 leads to a view success callback, and any
 * other code goes to LoginIn.tokenOut and then onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.TempAndHListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.NowTHDBean;
import com.ralraro.commonframe.bean.THDChartBean;
import com.ralraro.commonframe.bean.TempAndHDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TempAndHPresenter extends TempAndHListener.Presenter {
    public TempAndHPresenter(TempAndHListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // No request is sent and no view method is called when the login type is null or an empty
        // string.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The device id is taken from the view while the request is built, outside the callback's
        // guard, so the view must be attached when the call starts.
        OkGo.get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/thd/getThdDetail")
                .tag(this)
                .cacheKey("cachePostRegister11")
                .params("deviceId", mView.getDeviceId_2())
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<TempAndHDetailBean> mBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<TempAndHDetailBean>>() {
                            }.getType());
                            // Code 0 alone counts as success here, so onSuccess can receive null
                            // data. getNowTHD, by contrast, also requires data.
                            if (mBaseBean.code == 0) {
                                mView.onSuccess(mBaseBean.data);
                            } else {
                                // tokenOut gets the code and message before onFile shows the
                                // message.
                                LoginIn.tokenOut(mBaseBean.code, mBaseBean.msg, mContext);
                                mView.onFile(mBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception is checked first and then its cause. Either one must print
                        // exactly as the class name to get the timeout text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            // Failures with no timeout match, and a null exception, get the
                            // generic text. It is shown only while a view is present.
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getNowTHD() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // This request sends only deviceId and no paging values.
        OkGo.get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/thd/getCurrTempAndHumidity")
                .tag(this)
                .cacheKey("cachePostRegister11")
                .params("deviceId", mView.getDeviceId_2())
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<NowTHDBean> mBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<NowTHDBean>>() {
                            }.getType());
                            // A code 0 reply without data is treated like an error code, so
                            // tokenOut(0, msg, ...) and onFile(msg) both run.
                            if (mBaseBean.code == 0 && mBaseBean.getData() != null) {
                                mView.onNowSuccess(mBaseBean.data);
                            } else {
                                LoginIn.tokenOut(mBaseBean.code, mBaseBean.msg, mContext);
                                mView.onFile(mBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handler runs first, then one of the two messages is chosen.
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getChart() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Each chart page holds 25 points and the page number comes from the view. Unlike the
        // chart request in SpdDetailPresenter, no time or date type is sent.
        OkGo.get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/thd/getThdDataChange")
                .tag(this)
                .cacheKey("cachePostRegister11")
                .params("deviceId", mView.getDeviceId_2())
                .params("page", mView.getPage())
                .params("pageSize", "25")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // data holds a BaseListBean, and the chart points sit in its dataList.
                            BaseBean<BaseListBean<List<THDChartBean>>> mBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<BaseListBean<List<THDChartBean>>>>() {
                            }.getType());
                            if (mBaseBean.code == 0) {
                                // Code 0 is the only check before the list inside data is
                                // unwrapped and passed on.
                                mView.onChartSuccess(mBaseBean.getData().getDataList());
                            } else {
                                LoginIn.tokenOut(mBaseBean.code, mBaseBean.msg, mContext);
                                // On a non-zero code, the message goes to the view after tokenOut
                                // has seen it.
                                mView.onFile(mBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout match needs toString() to equal the class name exactly, so
                        // an exception with a message falls to the generic network text. The cause
                        // check is also covered by the mView and e guards.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            // This is the fallback for every failure that does not match a
                            // timeout, including a null exception.
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
