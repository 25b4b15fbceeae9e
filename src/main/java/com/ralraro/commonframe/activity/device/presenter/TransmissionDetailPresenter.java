/*
 * Fetches three kinds of data for one device from the remote service and hands each result to the
 * attached view. Each public method follows the same path. It reads the stored login_type and uses
 * it as a path segment in the URL. It sends the view's device id with the stored token as a
 * header. It parses the JSON reply with Gson into a BaseBean of the expected type and calls the
 * matching view success method when code is 0. A nonzero code goes to LoginIn.tokenOut and then to
 * the view's onFile, and transport failures reach onFile as a timeout or a generic network
 * message.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.TransmissionDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.bean.PartCountBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TransmissionDetailPresenter extends TransmissionDetailListener.Presenter {

    /**
     * The view is passed up to the base Presenter. The methods below reach it as mView and read
     * getDevId and getPage from it when building each request.
     */
    public TransmissionDetailPresenter(TransmissionDetailListener.View view) {
        super(view);
    }

    //获取基本信息
    @Override
    public void getData() {
        // Hawk.get returns null when nothing is stored under the key. Both a missing and an empty
        // login_type skip the request and call LoginIn.tokenOut with code 10001 instead, since the
        // value forms part of the URL path.
        if (null != Hawk.get("login_type")) {
            if (!"".equals(Hawk.get("login_type"))) {
                // For example, a stored login_type of "a" gives the path
                // /app_new/a/getFireDeviceDetail.
                GetRequest orderClien = OkGo.get("https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/getFireDeviceDetail");
                // tag(this) lets OkGo cancel this presenter's requests by tag. A missing token is
                // sent as an empty header value rather than being left out.
                orderClien.params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The reply may arrive after the view is gone, so nothing is
                                // parsed or shown when mView is null.
                                if (mView != null) {
                                    BaseBean<DeviceDetailBean> baseBean = new Gson()
                                            .fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                            }.getType());
                                    // Success needs both code 0 and a non-null data object. A code
                                    // 0 reply with no data takes the failure branch, where "没有数据"
                                    // (no data) is prefixed to the server message.
                                    if (baseBean.code == 0 && null != baseBean.data) {
                                        mView.onSuccess(baseBean.data);
                                    } else {
                                        LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                        mView.onFile("没有数据" + baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Throwable.toString yields only the class name when the message
                                // is null, so this matches a SocketTimeoutException with no
                                // message. One with a message, or any other error, falls through
                                // to the next checks.
                                if (mView != null && "java.net.SocketTimeoutException".equals(e.toString())) {
                                    mView.onFile("请求超时");
                                } else if (mView != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                    mView.onFile("请求超时");
                                } else {
                                    // Any other failure shows the generic network-error text
                                    // asking the user to retry later.
                                    if (mView != null) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            } else {
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    //设备巡检
    @Override
    public void getInspect() {
        if (null != Hawk.get("login_type")) {
            if (!"".equals(Hawk.get("login_type"))) {
                // Asks the service to run an inspection of the device. The reply's data is a plain
                // string.
                GetRequest orderClien = OkGo.get("https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/transmission/inspect");
                orderClien.params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean<String> baseBean = new Gson()
                                            .fromJson(s, new TypeToken<BaseBean<String>>() {
                                            }.getType());
                                    // Only the code is checked here: with code 0, data goes to
                                    // onInspectSuccess as parsed, including null.
                                    if (baseBean.code == 0) {
                                        mView.onInspectSuccess(baseBean.data);
                                    } else {
                                        LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                        mView.onFile("没有数据" + baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && "java.net.SocketTimeoutException".equals(e.toString())) {
                                    mView.onFile("请求超时");
                                } else if (mView != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                    mView.onFile("请求超时");
                                } else {
                                    if (mView != null) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            } else {
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    //获取统计数量
    @Override
    public void getPartCount() {
        if (null != Hawk.get("login_type")) {
            if (!"".equals(Hawk.get("login_type"))) {
                GetRequest orderClien = OkGo.get("https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/transmission/getPartCount");
                // Requests one page of part counts. The page number comes from the view and the
                // page size is fixed at 15 rows.
                orderClien.params("deviceId", mView.getDevId())
                        .params("page", mView.getPage())
                        .params("pageSize", "15")
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    // The reply nests a paged BaseListBean around the list, and
                                    // only the list returned by getDataList reaches the view.
                                    BaseBean<BaseListBean<List<PartCountBean>>> baseBean = new Gson()
                                            .fromJson(s, new TypeToken<BaseBean<BaseListBean<List<PartCountBean>>>>() {
                                            }.getType());
                                    if (baseBean.code == 0 && null != baseBean.getData()) {
                                        mView.onPartSuccess(baseBean.getData().getDataList());
                                    } else {
                                        LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                        mView.onFile("没有数据" + baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && "java.net.SocketTimeoutException".equals(e.toString())) {
                                    mView.onFile("请求超时");
                                } else if (mView != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                    mView.onFile("请求超时");
                                } else {
                                    if (mView != null) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            } else {
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
