/*
 * Loads three kinds of data for one device over GET: the newest detail record, a page of earlier
 * detail records, and a page of chart points. Each call first checks the stored login type and
 * returns through LoginIn.tokenOut with code 10001 if it is null or empty. Otherwise it puts that
 * type in the URL, reads query values from the view, and sends the stored token as a header. Gson
 * parses replies into BaseBean wrappers. Code 0 with non-null data goes to the matching view
 * success callback, and any other reply goes to LoginIn.tokenOut and then the view's onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.SpdDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.SmartElectricChartBean;
import com.ralraro.commonframe.bean.SpdDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpdDetailPresenter extends SpdDetailListener.Presenter {
    public SpdDetailPresenter(SpdDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getDetailData() {
        // A null value and an empty string are both rejected here, before any view method is
        // called.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }

        // The device id comes from the view while the request is built, before the callback's null
        // check, so the view must be attached when the method is called.
        OkGo.get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/spd/getNewestDeviceDetail")
                .params("deviceId", mView.getDevId())
                .tag(this)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<SpdDetailBean> mBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<SpdDetailBean>>() {
                            }.getType());
                            // Code 0 alone is not enough: a code 0 reply with null data is treated
                            // as a failure, so code 0 and its message go to tokenOut and onFile.
                            if (mBaseBean.code == 0 && mBaseBean.data != null) {
                                mView.onDetailSuccess(mBaseBean.data);
                            } else {
                                LoginIn.tokenOut(mBaseBean.code, mBaseBean.msg, mContext);
                                mView.onFile(mBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handler runs before the message is chosen.
                        super.onError(call, response, e);
                        // The exception is tested first and its cause second, so a wrapped timeout
                        // still gets the timeout text, provided the cause's toString is exactly
                        // the class name.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            // Any other failure, including a null exception, gets the generic
                            // text. It is shown only while a view is present.
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getDetailDataList() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }

        // The page size is fixed at 15 rows. page, inputtime and id come from the view, so the
        // view decides which slice is requested.
        OkGo.get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/spd/getDeviceDetailList")
                .params("deviceId", mView.getDevId())
                .params("page", mView.getPageLog())
                .params("inputtime", mView.getInputtime())
                .params("pageSize", "15")
                .params("id", mView.getId())
                .tag(this)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // data holds a BaseListBean, and only the list returned by getDataList
                            // reaches the view.
                            BaseBean<BaseListBean<List<SpdDetailBean>>> mBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<BaseListBean<List<SpdDetailBean>>>>() {
                            }.getType());
                            if (mBaseBean.code == 0 && mBaseBean.data != null) {
                                // The data null check above guards the getData() call here. The
                                // list inside it can still be null, and it is passed on as it is.
                                mView.onDetailListSuccess(mBaseBean.getData().getDataList());
                            } else {
                                LoginIn.tokenOut(mBaseBean.code, mBaseBean.msg, mContext);
                                mView.onFile(mBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout is recognised only when toString() equals the bare class name,
                        // which holds only when the exception has no message. The cause check sits
                        // inside the mView and e guards.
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
    public void getChartData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }

        // Chart pages ask for 25 points, while the detail list asks for 15 rows. times, page and
        // dateType all come from the view when the request is built.
        OkGo.get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/spd/getRealTimeWisdomDataChangedList")
                .params("deviceId", mView.getDevId())
                .params("times", mView.getTime())
                .params("page", mView.getPage())
                .params("pageSize", "25")
                .params("dateType", mView.dateType())
                .tag(this)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The chart reply is parsed into SmartElectricChartBean. The same code
                            // 0 and non-null data rule decides success.
                            BaseBean<SmartElectricChartBean> mBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<SmartElectricChartBean>>() {
                            }.getType());
                            if (mBaseBean.code == 0 && mBaseBean.data != null) {
                                mView.onChartSuccess(mBaseBean.data);
                            } else {
                                LoginIn.tokenOut(mBaseBean.code, mBaseBean.msg, mContext);
                                mView.onFile(mBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout text is used only when the exception or its cause prints as
                        // the bare class name. Every other failure gets the generic network
                        // message.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
