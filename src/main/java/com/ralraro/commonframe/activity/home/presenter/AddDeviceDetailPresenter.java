/*
 * Sends four token-authenticated requests for the add-device detail screen and reports the results
 * to the view: posting a device as JSON, querying one device's air state, loading one level of a
 * site's floors, and paging the user's site list. Each method first reads the stored login type.
 * If it is missing or empty, the method calls LoginIn.tokenOut with 10001 and sends nothing;
 * otherwise the login type becomes a URL path segment and the stored token goes in a header.
 * Replies arrive later on OkGo callbacks. Code 0 goes to a view success method; any other code
 * goes to LoginIn.tokenOut and its message to onFile. Transport failures become a timeout message
 * or a general network message.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.AddDeviceDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.NewSiteListBean;
import com.ralraro.commonframe.bean.SiteFloorInfoBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddDeviceDetailPresenter extends AddDeviceDetailListener.Presenter {

    public AddDeviceDetailPresenter(AddDeviceDetailListener.View mView) {
        super(mView);
    }

    /**
     * Posts the caller's JSON string as the request body without changing it. On success the view
     * gets a bare onSuccess, and no data from the reply is passed on.
     */
    @Override
    public void addDevice(String json) {
        // Guard shared by every request in this class. A null or empty login type ends the call
        // after LoginIn.tokenOut(10001, ...), with no request and no view callback from this
        // method.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            // The stored login type is inserted as a path segment, so a value "x" targets
            // .../app_new/x/contacts/addDevice. When no token is stored, the token header is sent
            // as an empty string rather than left out.
            OkGo.<String>post("https://api.example/app_new/" + Hawk.get("login_type") + "/contacts/addDevice")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .upJson(json)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")//携带参数
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String msg, Call call, Response response) {
                            // Skips all handling when the view reference is null by the time the
                            // asynchronous reply arrives.
                            if (mView != null) {

                                BaseBean baseBean = new Gson().fromJson(msg, BaseBean.class);
                                // For any nonzero code, tokenOut receives the code first and then
                                // onFile shows the server message, so both run on every failing
                                // code.
                                if (baseBean.getCode() == 0) {

                                    mView.onSuccess();
                                } else {
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                    mView.onFile(baseBean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Detects a timeout by comparing the exception's toString text
                            // exactly, and then its direct cause the same way. The text equals the
                            // bare class name only when the exception has no message: one carrying
                            // "timeout" renders as "java.net.SocketTimeoutException: timeout" and
                            // gets the general "network error, try again later" text instead of
                            // "request timed out".
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {

                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }
    }

    /**
     * Asks for the air state of the device ID supplied by the view. mView is dereferenced while
     * the request is built, before the callbacks' null checks, so the view must be attached when
     * this is called.
     */
    @Override
    public void chickIsNetwork() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            // Shares the cache key "cacheGetKey" with the other GET requests in this class.
            OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/airGuard/searchAirDevState")
                    .tag(this)
                    .params("deviceId", mView.getDeviceId_2())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")//携带参数
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String msg, Call call, Response response) {
                            if (mView != null) {
                                BaseBean baseBean = new Gson().fromJson(msg, BaseBean.class);
                                if (baseBean.code == 0) {
                                    // The reply is parsed with the raw BaseBean class, so Gson
                                    // builds data without a target type. A JSON number 1 therefore
                                    // reaches the view as "1.0", and an object arrives as a map's
                                    // toString text.
                                    mView.onAirChickSuccess(baseBean.data.toString());
                                } else {
                                    LoginIn.tokenOut(baseBean.code, mContext);
                                    mView.onFile(baseBean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {

                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }

    }

    /**
     * Loads the floor entries under parentId for one site. The level is sent as a query parameter
     * and also passed back unchanged with the list to onFloorSuccess, which lets the view tell
     * which level a reply answers.
     */
    @Override
    public void getSiteFloorInfo(String siteId, String parentId, int level) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/getSiteFloorInfo")
                    .tag(this)
                    .params("siteId", siteId)
                    .params("parentId", parentId)
                    .params("level", level)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")//携带参数
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String msg, Call call, Response response) {
                            if (mView != null) {

                                // The anonymous TypeToken subclass keeps the generic argument at
                                // runtime, so data is built as a List of SiteFloorInfoBean rather
                                // than Gson's untyped lists and maps.
                                BaseBean<List<SiteFloorInfoBean>> baseBean = new Gson().fromJson(msg, new TypeToken<BaseBean<List<SiteFloorInfoBean>>>() {
                                }.getType());
                                if (baseBean.code == 0) {
                                    mView.onFloorSuccess(baseBean.data, level);
                                } else {
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                    mView.onFile(baseBean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {

                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }
    }

    /**
     * Fetches one page of sites for the view's user ID, with the page size fixed at 15. The page
     * number is read from the view, and this presenter never changes it.
     */
    @Override
    public void getSite() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/getAListOfPlacesList")
                    .tag(this)
                    .params("userId", mView.getUserId_2())
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")//携带参数
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String msg, Call call, Response response) {
                            if (mView != null) {
                                BaseBean<NewSiteListBean> baseBean = new Gson().fromJson(msg, new TypeToken<BaseBean<NewSiteListBean>>() {
                                }.getType());
                                if (baseBean.code == 0) {
                                    mView.onGetSiteSuccess(baseBean.data);
                                } else {
                                    // Unlike the other failure branches in this class, this one
                                    // uses the tokenOut overload that also receives the server
                                    // message.
                                    LoginIn.tokenOut(baseBean.getCode(), baseBean.getMsg(), mContext);
                                    mView.onFile(baseBean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same exact-text timeout check as in addDevice. Any other failure,
                            // including a null exception, gets the general network message.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {

                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }
    }
}
