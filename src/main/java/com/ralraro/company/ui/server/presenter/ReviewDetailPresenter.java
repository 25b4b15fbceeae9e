/*
 * Loads the data behind a review-detail screen over HTTP: the review record itself, the device it
 * concerns, a page of alarms tied to the review, and an inspection task's details. Each request
 * method checks the stored login type, builds a GET under a path segment named by that login type,
 * and reads its query values from the view through mView. OkGo delivers responses on callbacks,
 * where Gson parses them into a BaseBean wrapper. The wrapper's code then routes the data either
 * to a view success callback or to LoginIn.tokenOut plus onFile. The four requests do not depend
 * on each other and can be issued in any order, but all of them use the same cache key.
 */
package com.ralraro.company.ui.server.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.DevDetailBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.AlarmReviewBean;
import com.ralraro.company.bean.InspectionInfoBean;
import com.ralraro.company.bean.ReviewDetailBean;
import com.ralraro.company.ui.server.Interface.ReviewDetailListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe: 复核详情
 */
public class ReviewDetailPresenter extends ReviewDetailListener.Presenter {
    /**
     * The view goes to the base Presenter, which supplies the mView and mContext fields that every
     * request below relies on.
     */
    public ReviewDetailPresenter(ReviewDetailListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // Without a stored login type the URL path cannot be built, so code 10001 is handed to
        // LoginIn.tokenOut and no request is sent; an empty string is treated the same as a
        // missing value.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The login type becomes a path segment, so a stored value "x" requests
        // .../app_new/x/review/getReviewRecordsDetail. Tagging with this groups the request under
        // this presenter in OkGo. The token header falls back to an empty string when no token is
        // stored, so the header is always sent.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/review/getReviewRecordsDetail")
                .tag(this)
                .params("recheckId", mView.getRecheckId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The view may already be gone when the response arrives, so nothing is
                        // parsed or delivered while mView is null.
                        if (mView != null) {
                            // The anonymous TypeToken subclass keeps the generic argument at
                            // runtime despite type erasure, so Gson builds a ReviewDetailBean
                            // inside the wrapper instead of a plain map.
                            BaseBean<ReviewDetailBean> bb = new Gson().fromJson(s, new TypeToken<BaseBean<ReviewDetailBean>>() {
                            }.getType());
                            // Code 0 is the only success value; any other code is passed unchanged
                            // to LoginIn.tokenOut, and the server's msg is shown through onFile.
                            if (bb.getCode() == 0) {
                                mView.onSuccess(bb.getData());
                            } else {
                                LoginIn.tokenOut(bb.getCode(), mContext);
                                mView.onFile(bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first, and only then is the failure reported
                        // to the view.
                        super.onError(call, response, e);
                        if (mView != null) {
                            // The timeout test compares toString() of the exception, or of its
                            // cause, with the bare class name. That matches only a
                            // SocketTimeoutException that carries no message; a timeout with a
                            // message, or any other failure, gets the generic text "network error,
                            // please try again later" instead of "request timed out".
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * 获取设备详情
     */
    @Override
    public void getDevDetail() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Device details need both the device id, taken from getDeviceId_2, and the site id, and
        // they hit the getDeviceDetail endpoint under review.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/review/getDeviceDetail")
                .tag(this)
                .params("deviceId", mView.getDeviceId_2())
                .params("siteId", mView.getSiteId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<DevDetailBean> bb = new Gson().fromJson(s, new TypeToken<BaseBean<DevDetailBean>>() {
                            }.getType());
                            if (bb.getCode() == 0) {
                                // The DevDetailBean goes out through the same onSuccess callback
                                // name that the review record uses.
                                mView.onSuccess(bb.getData());
                            } else {
                                LoginIn.tokenOut(bb.getCode(), mContext);
                                mView.onFile(bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void getAlarmData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Alarms are fetched page by page: the view supplies the page number and the page size
        // sent is always 15.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/review/getAlarmListForRecheck")
                .tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("recheckId", mView.getRecheckId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<BaseListBean<List<AlarmReviewBean>>> bb = new Gson().fromJson(s, new TypeToken<BaseBean<BaseListBean<List<AlarmReviewBean>>>>() {
                            }.getType());
                            if (bb.getCode() == 0) {
                                // Only the list inside the BaseListBean reaches the view; the
                                // wrapper's other fields stay here.
                                mView.onAlarmSuccess(bb.getData().getDataList());
                            } else {
                                LoginIn.tokenOut(bb.getCode(), mContext);
                                mView.onFile(bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * 巡检信息
     *
     * @param taskId
     */
    @Override
    public void getInspData(String taskId) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Inspection details come from the inspTask endpoint rather than review, and the task id
        // comes from the caller's argument instead of the view.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/inspTask/getInspectionDetail")
                .tag(this)
                .params("taskId", taskId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<InspectionInfoBean> bb = new Gson().fromJson(s, new TypeToken<BaseBean<InspectionInfoBean>>() {
                            }.getType());
                            if (bb.getCode() == 0) {
                                // The InspectionInfoBean is delivered through onSuccess as well,
                                // so the view receives three different bean types through that one
                                // callback name.
                                mView.onSuccess(bb.getData());
                            } else {
                                LoginIn.tokenOut(bb.getCode(), mContext);
                                mView.onFile(bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }
}
