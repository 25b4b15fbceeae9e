/*
 * Loads member lists for a room screen through five HTTP GET calls and passes each result back to
 * a view. Every public method follows the same path. It reads "login_type" from Hawk storage and
 * sends the user to LoginIn.tokenOut with 10001 if that value is missing or empty. Otherwise it
 * builds a URL with the type as a path segment, adds paging and search values read from mView, and
 * sends the stored token as a header. Responses are parsed with Gson into BaseBean: code 0 feeds
 * the view, any other code goes to tokenOut and then onFile, and transport failures become one of
 * two messages on onFile.
 */
package com.ralraro.room.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.room.bean.PhoneListBean;
import com.ralraro.room.ui.lnterface.PhoneListListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter for PhoneListListener; mView and mContext are inherited from
 * PhoneListListener.Presenter, and no state of its own is kept between calls.
 */
public class PhoneListPresenter extends PhoneListListener.Presenter {

    /**
     * Hands the view to the superclass, which is where mView comes from for every request below.
     */
    public PhoneListPresenter(PhoneListListener.View view) {
        super(view);
    }

    /**
     * Fetches one page of the business personnel list, filtered by the search text, and delivers
     * it through mView.onSuccess.
     */
    @Override
    public void getData() {
        // Null must be caught before conversion: String.valueOf on a null Object returns "null",
        // so without this check a missing login type would build the path
        // ".../app_new/null/room/...".
        if (Hawk.get("login_type") == null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The cast to Object selects String.valueOf(Object), so the stored value becomes text
        // through toString rather than going to the char[] overload that the generic return type
        // could otherwise pick.
        String type = String.valueOf((Object) Hawk.get("login_type"));
        // Compares the raw stored value, so only a stored empty String is rejected here; a value
        // of another type whose text is empty would pass.
        if ("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The login type becomes a path segment, so a stored value "x" yields
        // ".../app_new/x/room/member/selectBusinessPersonnelList". tag(this) ties the request to
        // this presenter for OkGo cancellation by tag, page size is fixed at 15, and the token
        // header falls back to an empty string when none is stored. All five requests share the
        // cache key "cacheGetKey".
        OkGo.get("https://api.example/app_new/" + type + "/room/member/selectBusinessPersonnelList")
                .tag(this)
                .params("page", mView.getPage())
                .params("pageSize","15")
                .params("mobileOrName", mView.getEdit())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ?
                        (String)Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Checked at callback time, since the response arrives asynchronously
                        // after getData has returned.
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic argument, so data
                            // is parsed as PhoneListBean instead of a generic map.
                            BaseBean<PhoneListBean> listBean = gson.fromJson(s,
                                    new TypeToken<BaseBean<PhoneListBean>>() {}.getType());
                            // Code 0 is the only success value; listBean.data is handed on
                            // unchanged.
                            if (listBean.code == 0) {
                                mView.onSuccess(listBean.data);
                            } else {
                                // Every non-zero code is passed to tokenOut first, and the
                                // server's message is still shown through onFile afterwards, so
                                // both run for the same response.
                                LoginIn.tokenOut(listBean.getCode(),mContext);
                                mView.onFile(listBean.getMsg());
                            }
                        }
                    }

                    // Maps transport failures to user text; the superclass handler runs first.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Throwable.toString returns the bare class name only when the message is
                        // null, so this matches a SocketTimeoutException without a message. One
                        // with a message prints as "java.net.SocketTimeoutException: ..." and
                        // falls through. On a match, the view shows "request timed out".
                        if (mView != null && e != null && "java.net.SocketTimeoutException".equals(e.toString())){
                            mView.onFile("请求超时");
                        } else if (mView != null && e != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())){
                            mView.onFile("请求超时");
                        }else if(mView != null){
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Same flow as getData against the ordinary personnel list endpoint, with identical parameters
     * and result handling.
     */
    @Override
    public void getOrdinaryData() {
        if (Hawk.get("login_type") == null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        String type = String.valueOf((Object) Hawk.get("login_type"));
        if ("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Only the endpoint path differs from getData; the response is parsed and routed the same
        // way.
        OkGo.get("https://api.example/app_new/" + type + "/room/member/selectPersonnelList")
                .tag(this)
                .params("page", mView.getPage())
                .params("pageSize","15")
                .params("mobileOrName", mView.getEdit())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ?
                        (String)Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<PhoneListBean> listBean = gson.fromJson(s,
                                    new TypeToken<BaseBean<PhoneListBean>>() {}.getType());
                            if (listBean.code == 0) {
                                mView.onSuccess(listBean.data);
                            } else {
                                LoginIn.tokenOut(listBean.getCode(),mContext);
                                mView.onFile(listBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && "java.net.SocketTimeoutException".equals(e.toString())){
                            mView.onFile("请求超时");
                        } else if (mView != null && e != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                            mView.onFile("请求超时");
                        }else if(mView != null){
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Lists members for one scheduling entry; schedulingId is sent as a query parameter alongside
     * page, size and search text.
     */
    @Override
    public void getSchedulingData(int schedulingId) {
        if (Hawk.get("login_type") == null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        String type = String.valueOf((Object) Hawk.get("login_type"));
        if ("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Adds schedulingId to the getData parameters; page and search text are still read from
        // mView when the request is built.
        OkGo.get("https://api.example/app_new/" + type + "/room/member/selectMembersByScheduling")
                .tag(this)
                .params("page", mView.getPage())
                .params("pageSize","15")
                .params("mobileOrName", mView.getEdit())
                .params("schedulingId", schedulingId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ?
                        (String)Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<PhoneListBean> listBean = gson.fromJson(s,
                                    new TypeToken<BaseBean<PhoneListBean>>() {}.getType());
                            if (listBean.code == 0) {
                                mView.onSuccess(listBean.data);
                            } else {
                                LoginIn.tokenOut(listBean.getCode(), mContext);
                                mView.onFile(listBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && "java.net.SocketTimeoutException".equals(e.toString())){
                            mView.onFile("请求超时");
                        } else if (mView != null && e != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                            mView.onFile("请求超时");
                        }else if(mView != null){
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Adds a user by id and reports through onAddSuccess instead of delivering a list.
     */
    @Override
    public void getAddPeople() {
        if (Hawk.get("login_type") == null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        String type = String.valueOf((Object) Hawk.get("login_type"));
        if ("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Sends only userId from mView.getUserId_2(); no paging or search parameters go with this
        // call.
        OkGo.get("https://api.example/app_new/" + type + "/room/member/insertUser")
                .tag(this)
                .params("userId",mView.getUserId_2())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ?
                        (String)Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // Parsed as a raw BaseBean because only code and msg are read; any
                            // data field is ignored.
                            BaseBean listBean = gson.fromJson(s,
                                    new TypeToken<BaseBean>() {}.getType());
                            if (listBean.code == 0) {
                                // Takes no arguments, so the view gets no response data on
                                // success.
                                mView.onAddSuccess();
                            } else {
                                LoginIn.tokenOut(listBean.getCode(), mContext);
                                mView.onFile(listBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && "java.net.SocketTimeoutException".equals(e.toString())){
                            mView.onFile("请求超时");
                        } else if (mView != null && e != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                            mView.onFile("请求超时");
                        }else if(mView != null){
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Fetches a page of members for the scheduling view; unlike the other list calls, it sends no
     * search text.
     */
    @Override
    public void getAddScheduling() {
        if (Hawk.get("login_type") == null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        String type = String.valueOf((Object) Hawk.get("login_type"));
        if ("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Only page and the fixed page size 15 are sent; mView.getEdit() is not read here.
        OkGo.get("https://api.example/app_new/" + type + "/room/member/selectViewMembers")
                .tag(this)
                .params("page", mView.getPage())
                .params("pageSize","15")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ?
                        (String)Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<PhoneListBean> listBean = gson.fromJson(s,
                                    new TypeToken<BaseBean<PhoneListBean>>() {}.getType());
                            if (listBean.code == 0) {
                                // The result reaches the same onSuccess as the other list calls,
                                // so the callback alone does not tell the view which request
                                // produced it.
                                mView.onSuccess(listBean.data);
                            } else {
                                LoginIn.tokenOut(listBean.getCode(), mContext);
                                mView.onFile(listBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && "java.net.SocketTimeoutException".equals(e.toString())){
                            mView.onFile("请求超时");
                        } else if (mView != null && e != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                            mView.onFile("请求超时");
                        }else if(mView != null){
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
