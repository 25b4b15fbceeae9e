/*
 * Fetches monitoring data for the view: the area list, a page of devices, the newest device
 * message and a check of a given device id. The four methods follow one pattern. Each stops
 * through LoginIn.tokenOut when Hawk holds no login type, builds a GET to a path that embeds that
 * login type, and sends the stored token as a header. It then parses the JSON reply into a
 * BaseBean and routes it to a view callback or to onFile. Replies arrive asynchronously, so the
 * view may be gone by the time they land.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.AreaListBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.DeviceListHomeBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.MessageNewBean;
import com.ralraro.company.ui.moni.Interface.MonitorListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MonitorPresenter extends MonitorListener.Presenter {
    public MonitorPresenter(MonitorListener.View view) {
        super(view);
    }

    @Override
    public void getAreaList() {
        // no stored login type: treat the session as expired
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            // The fixed code 10001 is what tokenOut receives in place of a server code when no
            // login type exists.
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The login type becomes a path segment: with login_type "a" the URL is
        // .../app_new/a/area/getAreaList. A missing token is sent as an empty header rather than
        // left out, and tag(this) marks every request from this presenter with the same OkGo tag.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/area/getAreaList")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // The callback can fire after the screen has detached, so a null view
                        // drops the result without parsing it.
                        if (mView == null) return;
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds AreaListBean items instead of untyped maps inside the list.
                        BaseBean<List<AreaListBean>> bean = new Gson().fromJson(body, new TypeToken<BaseBean<List<AreaListBean>>>() {
                        }.getType());
                        // Code 0 is the only success value; every other code is first passed to
                        // LoginIn.tokenOut and then its msg is shown through onFile.
                        if (bean.code == 0) {
                            mView.onAreaSuccess(bean.getData());
                        } else {
                            LoginIn.tokenOut(bean.getCode(), mContext);
                            mView.onFile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The superclass handler runs first; the view is then told either that the
                        // request timed out or that the network failed.
                        super.onError(call, response, e);
                        // The timeout test compares toString() with the bare class name, which
                        // Throwable produces only when the exception has no message. A
                        // SocketTimeoutException carrying a message, directly or as the cause,
                        // therefore gets the generic network text instead.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            // "请求超时" reads "request timed out".
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            // Any other failure, including a null exception, shows "network error,
                            // please try again later".
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                });

    }

    @Override
    public void deviceList() {
        // no stored login type: treat the session as expired
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Asks for one page of 15 devices in the area the view currently shows, with type always
        // sent as 1. The page and areaId values are read from the view while the request is built,
        // before any null check, so the view must still be attached when deviceList is called.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/selectAreaDevType")
                .tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("areaId", mView.getAreaId())
                .params("type", "1")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView == null) return;
                        BaseBean<BaseListBean<List<DeviceListHomeBean>>> bean = new Gson().fromJson(body, new TypeToken<BaseBean<BaseListBean<List<DeviceListHomeBean>>>>() {
                        }.getType());
                        if (bean.code == 0) {
                            // Only getDataList() of the paged wrapper is handed to the view.
                            mView.onSuccess(bean.getData().getDataList());
                        } else {
                            LoginIn.tokenOut(bean.getCode(), mContext);
                            mView.onFile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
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
    public void getNewMessage() {
        // no stored login type: treat the session as expired
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Same request shape as getAreaList with no query parameters; the reply's data is a single
        // MessageNewBean rather than a list.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/deviceMessage/getNewMessage")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView == null) return;
                        BaseBean<MessageNewBean> bean = new Gson().fromJson(body, new TypeToken<BaseBean<MessageNewBean>>() {
                        }.getType());
                        if (bean.code == 0) {
                            mView.onMessageSuccess(bean.getData());
                        } else {
                            LoginIn.tokenOut(bean.getCode(), mContext);
                            mView.onFile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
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
    public void checkDeviceId(String id) {
        // no stored login type: treat the session as expired
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The id passed by the caller is sent unchanged as the deviceId query parameter.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/area/checkAreaDeviceId")
                .tag(this)
                .params("deviceId",id)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView == null) return;
                        BaseBean<CheckDeviceBean> bean = new Gson().fromJson(body, new TypeToken<BaseBean<CheckDeviceBean>>() {
                        }.getType());
                        if (bean.code == 0) {
                            // On success the view gets the CheckDeviceBean from data; whether the
                            // id is acceptable is decided by the server reply, not here.
                            mView.onCheckSuccess(bean.getData());
                        } else {
                            LoginIn.tokenOut(bean.getCode(), mContext);
                            mView.onFile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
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
