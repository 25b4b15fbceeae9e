/*
 * Sends the four route requests to a server whose URL path includes the stored login type, then
 * reports each outcome to the view. Each method first checks the stored login type; if it is
 * missing or empty, it calls LoginIn.tokenOut with 10001 and sends nothing. Otherwise it sends a
 * request tagged with this presenter, carrying the stored token header (empty when absent). It
 * parses the JSON reply into a BaseBean and calls onSuccess on code 0, or tokenOut and then onFile
 * otherwise. Transport failures become a timeout message or a generic network message. View inputs
 * are read when the call is made.
 */
package com.ralraro.commonframe.activity.bluetooth.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.bluetooth.Interface.AddRouteListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.RouteDetailBean;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddRoutePresenter extends AddRouteListener.Presenter {

    public AddRoutePresenter(AddRouteListener.View mView) {

        super(mView);
    }

    @Override
    public void getRoute() {
        // The login type is both a session check and a URL path segment; for example, login type
        // "a" gives .../app/a/route/RouteMessage.
        if (Hawk.get("login_type")==null  || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Requests are tagged with this presenter so they can be cancelled together by tag; all
        // four operations use the same cache key.
        OkGo.<String>get("https://route-api.example/app/" + Hawk.get("login_type") + "/route/RouteMessage")
                .tag(this)
                .params("routeId",mView.getRouteId()) // 请求参数
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reply is only handled while the presenter still holds a view.
                        if (mView != null) {
                            BaseBean<RouteDetailBean> bankList = new Gson().fromJson(s, new TypeToken<BaseBean<RouteDetailBean>>() {
                            }.getType());
                            // Success needs code 0 and non-null data; code 0 with null data takes
                            // the failure branch, so tokenOut gets 0 and onFile gets the server
                            // message.
                            if (bankList.code == 0&&bankList.data!=null) {
                                mView.onSuccess(bankList.data);
                            } else {
                                // Every non-zero code goes to tokenOut before the message is
                                // shown, which lets it react to session-related codes.
                                LoginIn.tokenOut(bankList.code ,mContext);
                                mView.onFile(bankList.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // toString of an exception with a message is "class: message", so this
                        // matches only a timeout, or a timeout cause, that has no message; any
                        // other case gets the generic network text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void addRoute() { //添加线路
        // The body is built before the login check; with routeName "East" it serializes as
        // {"pointIds":…, "routeName":"East"}.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pointIds",mView.getPointIds());
        hashMap.put("routeName",mView.getRouteName());
        JSONObject jsonObject = new JSONObject(hashMap);
        if (Hawk.get("login_type")==null  || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Sent as a JSON request body through upJson, unlike the two GET operations, which use
        // query parameters.
        OkGo.<String>post("https://route-api.example/app/" + Hawk.get("login_type") + "/route/insertRoute")
                .tag(this)
                .upJson(jsonObject)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<String> bankList = new Gson().fromJson(s, new TypeToken<BaseBean<String>>() {
                            }.getType());
                            // Only the code is checked here; on success the view gets the server's
                            // msg, not data.
                            if (bankList.code == 0) {
                                mView.onSuccess(bankList.msg );
                            } else {
                                LoginIn.tokenOut(bankList.code ,mContext);
                                mView.onFile(bankList.msg);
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
    }

    @Override
    public void updateRoute() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Same body as addRoute plus routeId, which identifies the route to change.
        hashMap.put("routeId",mView.getRouteId());
        hashMap.put("pointIds",mView.getPointIds());
        hashMap.put("routeName",mView.getRouteName());
        JSONObject jsonObject = new JSONObject(hashMap);
        if (Hawk.get("login_type")==null  || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>post("https://route-api.example/app/" + Hawk.get("login_type") + "/route/updateRoute")
                .tag(this)
                .upJson(jsonObject)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<String> bankList = new Gson().fromJson(s, new TypeToken<BaseBean<String>>() {
                            }.getType());
                            if (bankList.code == 0) {
                                mView.onSuccess(bankList.msg );
                            } else {
                                LoginIn.tokenOut(bankList.code ,mContext);
                                mView.onFile(bankList.msg);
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
    }

    @Override
    public void removeRoute() {
        if (Hawk.get("login_type")==null  || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Removal is a GET that carries routeId as a query parameter.
        OkGo.<String>get("https://route-api.example/app/" + Hawk.get("login_type") + "/route/removeRoute")
                .tag(this)
                .params("routeId", mView.getRouteId())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The reply is parsed with a RouteDetailBean payload, but only code
                            // and msg are read.
                            BaseBean<RouteDetailBean> bankList = new Gson().fromJson(s, new TypeToken<BaseBean<RouteDetailBean>>() {
                            }.getType());
                            // Code 0 passes the server message to onSuccess(String), as add and
                            // update do.
                            if (bankList.code == 0) {
                                mView.onSuccess(bankList.msg);
                            } else {
                                LoginIn.tokenOut(bankList.code ,mContext);
                                mView.onFile(bankList.msg);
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
    }
}
