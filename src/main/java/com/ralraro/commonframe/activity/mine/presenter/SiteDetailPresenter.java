/*
 * Serves a site-detail view with two requests: deleting sites by id and loading a page of the
 * user's sites. Both read the login type and token from Hawk, put the login type into the URL
 * path, and parse the reply into SiteModel. A code of 0 is passed to the view, any other code goes
 * to LoginIn.tokenOut along with the server message, and network failures become a text message.
 * Without a stored login type, neither request is sent and 10001 is handed to LoginIn.tokenOut.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.SiteDetailListener;
import com.ralraro.commonframe.bean.SiteModel;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class SiteDetailPresenter extends SiteDetailListener.Presenter {

    public SiteDetailPresenter(SiteDetailListener.View mView) {
        super(mView);
    }

    /**
     * The ids string is sent as a single "ids" query parameter exactly as given. The method does
     * not split it or check its format.
     */
    @Override
    public void delSite(String ids) {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                GetRequest request;
                String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/deleteSite";
                request = OkGo.get(url)
                        .tag(this)
                        .params("ids", ids)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // Parses into SiteModel even though only the code and message are used
                            // for a delete.
                            SiteModel siteModel = new Gson().fromJson(s, SiteModel.class);
                            if (siteModel.getCode() == 0) {
                                mView.onDelSuccess();
                            } else {
                                // The nonzero code goes to LoginIn.tokenOut before the server's
                                // message is shown. The view gets no onError call.
                                LoginIn.tokenOut(siteModel.getCode(),mContext);
                                mView.onFile(siteModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout is detected only by comparing toString() with the bare
                        // exception class name, on the exception or its direct cause. Every other
                        // failure gets the fallback text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
                // Stops the method after sending so the 10001 fallback only runs when no login
                // type is stored.
                return;
            }
        }
        LoginIn.tokenOut(10001,mContext);
    }

    /**
     * Loads one page of sites. The page number comes from the view, the page size is fixed at
     * "15", and the view gets the list through getData().
     */
    @Override
    public void getSite() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                GetRequest request;
                String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/getSite";
                request = OkGo.get(url)
                        .tag(this)
                        .params("page", mView.getPage())
                        .params("pageSize", "15")
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            SiteModel siteModel = new Gson().fromJson(s, SiteModel.class);
                            if (siteModel.getCode() == 0) {
                                // Passes getData() on unchanged, so whatever the server returns
                                // for this page, including an empty or null list, reaches the view
                                // as is.
                                mView.onGetSiteSuccess(siteModel.getData());
                            } else {
                                LoginIn.tokenOut(siteModel.getCode(),mContext);
                                mView.onFile(siteModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
                return;
            }
        }
        // Reached only when login_type is null or empty, in which case no request is sent.
        LoginIn.tokenOut(10001,mContext);
    }
}
