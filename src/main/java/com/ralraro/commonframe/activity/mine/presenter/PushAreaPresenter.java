/*
 * Loads the push-message configuration lists from the server, one list for areas and one for
 * sites, and passes the parsed results to the attached view. Both methods read the login type and
 * the token from Hawk storage. The login type becomes a segment of the URL path, and the view's
 * search text is sent as a query parameter. Results arrive asynchronously through OkGo callbacks.
 * A server code of 0 goes to the matching success callback. Any other code goes to onFile and is
 * also passed to LoginIn.tokenOut, and network errors go to onFile.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.PushAreaListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.PushAreaListBean;
import com.ralraro.commonframe.bean.PushSiteListBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PushAreaPresenter extends PushAreaListener.Presenter {

    public PushAreaPresenter(PushAreaListener.View view) {
        super(view);
    }

    @Override
    public void getAreaData() {
        // The URL needs a stored, non-empty login type. When that value is null or equals "", no
        // request is sent and LoginIn.tokenOut receives the code 10001 instead.
        if(Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // For a stored login type of "abc", the URL becomes
            // .../app_new/abc/messageSetup/getMessageConfigByAllArea. mView.searchText() is read
            // right away, so the view must be attached when this method is called. Tagging with
            // the presenter lets all of its requests be cancelled together by that tag.
            OkGo
                    .get("https://iot-api.example/app_new/" + String.valueOf((Object) Hawk.get("login_type")) + "/messageSetup/getMessageConfigByAllArea")
                    .tag(this)
                    .params("searchText" ,mView.searchText())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The view may be detached by the time the response arrives. The body
                            // is parsed only while mView is set; otherwise the response is
                            // dropped.
                            if(null != mView){
                                // The TypeToken keeps the full generic type, so Gson fills data
                                // with PushAreaListBean objects rather than generic maps.
                                BaseBean<List<PushAreaListBean>> baseBean = new Gson().fromJson(s,
                                            new TypeToken<BaseBean<List<PushAreaListBean>>>(){}.getType());
                                // Code 0 is the only success value. The data list is passed as
                                // parsed, so it is null if the server omitted it.
                                if (baseBean.getCode()==0) {
                                    mView.onSuccess(baseBean.getData());
                                } else {
                                    mView.onFile(baseBean.getMsg());
                                    // Every non-zero code is forwarded after the message is shown,
                                    // not only codes related to login.
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A timeout is recognised by comparing the toString of the exception,
                            // or of its cause, with the bare class name. toString appends ":
                            // message" when a message exists. For example, a
                            // SocketTimeoutException with the message "timeout" prints
                            // "java.net.SocketTimeoutException: timeout" and falls through to the
                            // generic text below.
                            if(null!=mView && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(null!=mView) {
                                // All other failures, including a null exception, report the same
                                // generic network-error text.
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * This follows the same flow as getAreaData, but it calls the per-site endpoint and delivers
     * PushSiteListBean items to onSiteSuccess.
     */
    @Override
    public void getSiteData() {
        if(Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo
                    .get("https://iot-api.example/app_new/" + String.valueOf((Object) Hawk.get("login_type")) + "/messageSetup/getMessageConfigByAllSite")
                    .tag(this)
                    .params("searchText" ,mView.searchText())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(null != mView){
                                // Only the element type differs from the area request, so Gson
                                // builds PushSiteListBean objects here.
                                BaseBean<List<PushSiteListBean>> baseBean = new Gson().fromJson(s,
                                        new TypeToken<BaseBean<List<PushSiteListBean>>>(){}.getType());
                                if (baseBean.getCode()==0) {
                                    mView.onSiteSuccess(baseBean.getData());
                                } else {
                                    mView.onFile(baseBean.getMsg());
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The same exact-string timeout check applies here, so a timeout that
                            // carries a message is reported as a generic network error.
                            if(null!=mView && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(null!=mView) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
