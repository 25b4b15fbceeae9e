/*
 * Serves a site-list view with two requests: deleting sites by id and searching a paged list of
 * places. Each one reads the login type and token from Hawk, sends a GET under that login type's
 * path, and reports back to mView from an async callback. Deleting parses into SiteModel. The list
 * parses into a generic BaseBean<NewSiteListBean> and passes the server message to
 * LoginIn.tokenOut as well as the code. Without a stored login type, the fixed code 10001 is
 * passed on and nothing is sent.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.SiteListListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.NewSiteListBean;
import com.ralraro.commonframe.bean.SiteModel;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class SiteListPresenter extends SiteListListener.Presenter {

    public SiteListPresenter(SiteListListener.View mView) {
        super(mView);
    }

    /**
     * Calls the same deleteSite endpoint, with the same "ids" parameter and result handling, as
     * the site-detail presenter.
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
                            SiteModel siteModel = new Gson().fromJson(s, SiteModel.class);
                            // Only code 0 counts as deleted. Any other code is passed on and its
                            // message is shown, with no onError call.
                            if (siteModel.getCode() == 0) {
                                mView.onDelSuccess();
                            } else {
                                LoginIn.tokenOut(siteModel.getCode(),mContext);
                                mView.onFile(siteModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Counts as a timeout only when the exception, or its direct cause, prints
                        // as the bare SocketTimeoutException class name. Anything else gets the
                        // fallback text.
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
        LoginIn.tokenOut(10001,mContext);
    }

    /**
     * Loads a filtered page from a different endpoint than the detail presenter. Besides page and
     * the fixed pageSize of "15", it sends the user id from getUserId_2() and the search text from
     * getContentText(), all read from the view when the request is built.
     */
    @Override
    public void getSite() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                GetRequest request;
                String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/getAListOfPlacesList";
                request = OkGo.get(url)
                        .tag(this)
                        .params("page", mView.getPage())
                        .params("pageSize", "15")
                        .params("userId", mView.getUserId_2())
                        .params("contentText", mView.getContentText())
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The anonymous TypeToken keeps NewSiteListBean as the type of data.
                            // The fields code, data and msg are then read directly instead of
                            // through getters.
                            BaseBean<NewSiteListBean> siteModel = new Gson().fromJson(s, new TypeToken<BaseBean<NewSiteListBean>>() {
                            }.getType());
                            if (siteModel.code == 0) {
                                mView.onGetSiteSuccess(siteModel.data);
                            } else {
                                // Unlike the other presenters, this one uses the three-argument
                                // tokenOut, so the server message goes in alongside the code. The
                                // same message is then shown on the view.
                                LoginIn.tokenOut(siteModel.code, siteModel.msg, mContext);
                                mView.onFile(siteModel.msg);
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
        // Runs only when login_type is null or empty, in which case the list request is never
        // sent.
        LoginIn.tokenOut(10001,mContext);
    }
}
