/*
 * Backs a monitoring screen with two independent requests: a count of device troubles per type and
 * a paged list of troubles. Each request checks that login_type is stored and non-empty before
 * putting it into the URL path, sends the stored token as a header, and handles the reply
 * asynchronously. Replies are parsed into TroubleTypeBean or TroubleListBean, and the bean's code
 * decides between the view's success callback and onFile. The two calls share no state beyond the
 * view and Hawk storage, and nothing in the code orders them.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.TroubleListBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.TroubleTypeBean;
import com.ralraro.company.ui.moni.Interface.MoniListener;

import okhttp3.Call;
import okhttp3.Response;

public class MoniPresenter extends MoniListener.Presenter {
    public MoniPresenter(MoniListener.View mView) {
        super(mView);
    }

    @Override
    public void getTroubleType() {
        // An absent or empty login_type stops the call here: code 10001 goes to LoginIn.tokenOut
        // and no request is made.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/getDevTroubleCount").tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The reply maps onto a flat bean with its own code, msg and data
                            // accessors, so no TypeToken is needed.
                            TroubleTypeBean tb = gson.fromJson(body, TroubleTypeBean.class);
                            if (tb.getCode() == 0) {
                                mView.onTroubleTypeSuccess(tb.getData());
                            } else {
                                LoginIn.tokenOut(tb.getCode(), mContext);
                                mView.onFile(tb.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // When the view is set, a timeout without a message, thrown directly or
                        // given as the cause, shows the timeout text; any other failure shows the
                        // network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getTroubleList() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/getDevTroubleList").tag(this)
                .params("page", mView.getPage())
                .params("pageSize", Integer.valueOf("15").intValue())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            TroubleListBean tb = gson.fromJson(body, TroubleListBean.class);
                            // Code 0 passes the bean's data to onTroubleListSuccess; any other
                            // code is given to LoginIn.tokenOut, and then the server message goes
                            // to onFile.
                            if (tb.getCode() == 0) {
                                mView.onTroubleListSuccess(tb.getData());
                            } else {
                                LoginIn.tokenOut(tb.getCode(), mContext);
                                mView.onFile(tb.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout check compares toString with the class name, which matches
                        // only when the exception or its cause has no message; every other
                        // failure, while the view is set, gets the generic network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
