/*
 * Fetches the paged review-record list and the monthly review calendar statistics for a
 * review-records screen. Both methods check the stored login type and build a GET whose path
 * includes that login type. Every query value comes from the view through mView, and the stored
 * token is sent as a header. Gson parses each response into a BaseBean wrapper: code 0 sends the
 * data to the view, while any other code goes to LoginIn.tokenOut and the server message to
 * onFile. The two requests use different cache keys.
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
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.ReviewCalendarBean;
import com.ralraro.company.bean.ReviewListBean;
import com.ralraro.company.ui.server.Interface.ReviewListListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe: 复核记录
 */
public class ReviewListPresenter extends ReviewListListener.Presenter {
    public ReviewListPresenter(ReviewListListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // A missing or empty login type means no usable URL, so code 10001 goes to
        // LoginIn.tokenOut and nothing is requested.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The free text, the start and end times, the group and the area are all taken from the
        // view as they are and sent with the page number. The page size is fixed at 10.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/review/getReviewRecordsList")
                .tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "10")
                .params("contentText", mView.getContentText())
                .params("searchStartTime", mView.getSearchStartTime())
                .params("searchEndTime", mView.getSearchEndTime())
                .params("groupId", mView.getGroupId())
                .params("areaId", mView.getAreaId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The TypeToken names the full nested type, so Gson builds
                            // ReviewListBean items inside the paged wrapper.
                            BaseBean<BaseListBean<List<ReviewListBean>>> bb = new Gson().fromJson(s, new TypeToken<BaseBean<BaseListBean<List<ReviewListBean>>>>() {
                            }.getType());
                            if (bb.getCode() == 0) {
                                // Only the inner list reaches the view; the wrapper's other fields
                                // stay here.
                                mView.onSuccess(bb.getData().getDataList());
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
                            // Only a message-less SocketTimeoutException, on the exception or its
                            // cause, gives the timeout text; every other failure shows the generic
                            // network message.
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
     * 复核记录日历统计
     */
    @Override
    public void getReviewCalendarStatistics() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The calendar is requested for one year and month within an area. Unlike the list, it
        // uses its own cache key instead of the shared cacheGetKey.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/review/getReviewCalendarStatistics")
                .tag(this)
                .params("year", mView.getYear())
                .params("month", mView.getMonth())
                .params("areaId", mView.getAreaId())
                .cacheKey("cacheGetKeyReviewCalendar")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The data here is a plain list of ReviewCalendarBean rather than a
                            // paged wrapper, so it goes to onCalendarSuccess without unwrapping.
                            BaseBean<List<ReviewCalendarBean>> bb = new Gson().fromJson(s, new TypeToken<BaseBean<List<ReviewCalendarBean>>>() {
                            }.getType());
                            if (bb.getCode() == 0) {
                                mView.onCalendarSuccess(bb.getData());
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
