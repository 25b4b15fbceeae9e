/*
 * Fetches the user's shift entries for a date and submits leave requests, reporting each result to
 * an attached view. Each method first checks that Hawk holds a non-empty login type, which is
 * placed in the request path. It then sends an OkGo request with the saved token as a header and
 * parses the JSON reply into a BaseBean envelope. Code 0 passes the payload to the view; any other
 * code goes to LoginIn.tokenOut, and the server message goes to onFile. Transport failures become
 * either a timeout message or a generic network message.
 */
package com.ralraro.room.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.LeaveBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.room.ui.lnterface.LeaveListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * mView and mContext come from LeaveListener.Presenter; every callback checks mView before use, so
 * a reply that arrives after the view is gone is dropped.
 */
public class LeavePresenter extends LeaveListener.Presenter {

    public LeavePresenter(LeaveListener.View view) {
        super(view);
    }

    @Override
    public void getData(final String dataTime, final boolean isFirst) {
        // A null or empty login type sends no request; the else branch calls LoginIn.tokenOut with
        // 10001 instead.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // The login type picks the server route, and tag(this) lets the request be cancelled
            // by this presenter's tag. A missing token still sends the header, with an empty
            // value.
            OkGo.<String>get("https://server.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectMyShift")
                    .tag(this)
                    .params("date", dataTime)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView != null) {
                                // The anonymous TypeToken subclass keeps List<LeaveBean> at
                                // runtime, so Gson builds a typed list instead of losing the
                                // element type to erasure.
                                BaseBean<List<LeaveBean>> bean = new Gson().fromJson(response, new TypeToken<BaseBean<List<LeaveBean>>>() {
                                }.getType());
                                // Only code 0 counts as success; for every other code, tokenOut
                                // gets that code first and the view then receives the server's
                                // msg.
                                if (bean.getCode() == 0) {
                                    mView.onSuccess(bean.data, dataTime, isFirst);
                                } else {
                                    LoginIn.tokenOut(bean.getCode(), mContext);//统一处理 code异常
                                    mView.onFile(bean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The timeout check compares toString() of the exception or its cause
                            // with the bare class name, so it matches only when the exception
                            // carries no message. Both halves require mView.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        } else LoginIn.tokenOut(10001, mContext);
    }


    @Override
    public void putLeave(String json) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.<String>post("https://server.example/app_new/" + Hawk.get("login_type") + "/room/leave/insertAskForLeave")
                    .tag(this)
                    .upJson(json)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView != null) {
                                // A raw BaseBean is enough because only code and msg are read;
                                // success calls the view's no-argument onSuccess.
                                BaseBean bean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                                }.getType());
                                if (bean.getCode() == 0) {
                                    mView.onSuccess();
                                } else {
                                    LoginIn.tokenOut(bean.getCode(), mContext);//统一处理 code异常
                                    mView.onFile(bean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        } else LoginIn.tokenOut(10001, mContext);
    }

}
