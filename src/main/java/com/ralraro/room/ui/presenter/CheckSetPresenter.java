/*
 * Reads and saves attendance settings and the time-card switch for the scheduling the view
 * supplies. getData and getTimeCard read the schedulingId from the view when the request is built.
 * getData returns a list of PutCheckSetBean through onSuccess(list), and getTimeCard returns a
 * CheckSetBtnBean through onBtnSuccess. putData posts a caller-built JSON body, and putTimeCard
 * sends schedulingId and isPunchin as GET parameters; their confirmations go to onSuccess() and
 * onTimeCardSuccess. Every method needs a stored login_type for its URL, and every nonzero
 * response code goes to LoginIn.tokenOut before the server message is shown through onFile.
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
import com.ralraro.room.bean.CheckSetBtnBean;
import com.ralraro.room.bean.PutCheckSetBean;
import com.ralraro.room.ui.lnterface.CheckSetListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CheckSetPresenter extends CheckSetListener.Presenter {
    public CheckSetPresenter(CheckSetListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // Null is rejected on its own first, because null + "" is the text "null" and would slip
        // past the empty check below; both refusals pass 10001 to LoginIn.tokenOut.
        if (Hawk.get("login_type") == null) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if ("".equals(Hawk.get("login_type") + "")) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // schedulingId is read from the view synchronously here, so it must be set before getData
        // runs; the token header falls back to an empty string when none is stored.
        OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/room/attendanceconf/selelctAttendanceconf")
                .tag(this)
                .params("schedulingId",mView.getSchedulingId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token")+"" : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            // Code 0 hands the parsed list to the view; any other code calls
                            // LoginIn.tokenOut with that code before onFile shows the server
                            // message.
                            BaseBean<List<PutCheckSetBean>> bean = new Gson().fromJson(s,new TypeToken<BaseBean<List<PutCheckSetBean>>>(){}.getType());
                            if (bean.getCode()==0){
                                mView.onSuccess(bean.getData());
                            }else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An exception's toString equals its bare class name only when its message
                        // is null, so this branch catches a message-less SocketTimeoutException,
                        // directly or as the cause; any other failure gets the general network
                        // message.
                        if (mView!=null&&(("java.net.SocketTimeoutException").equals(e + "") || e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause() + ""))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView!=null) mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void putData(String json) {
        if (Hawk.get("login_type") == null) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if ("".equals(Hawk.get("login_type") + "")) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The body is sent exactly as the caller serialized it; this method adds only the token
        // header and the login_type path segment.
        OkGo.<String>post("https://service.example/app_new/" + Hawk.get("login_type") + "/room/attendanceconf/insertAttendanceSettings")
                .tag(this)
                .upJson(json)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token")+"" : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            // Parsed as a raw BaseBean because only code and msg are used; success
                            // calls the no-argument onSuccess.
                            BaseBean bean = new Gson().fromJson(s,new TypeToken<BaseBean>(){}.getType());
                            if (bean.getCode()==0){
                                mView.onSuccess();
                            }else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView!=null&&(("java.net.SocketTimeoutException").equals(e + "") || e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause() + ""))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView!=null) mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getTimeCard() {
        if (Hawk.get("login_type") == null) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if ("".equals(Hawk.get("login_type") + "")) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Uses the same schedulingId source as getData, but its result goes to onBtnSuccess, so
        // the two reads can run independently without sharing a callback.
        OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/room/attendanceconf/getTimeCard")
                .tag(this)
                .params("schedulingId",mView.getSchedulingId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token")+"" : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            // The data is parsed into a single CheckSetBtnBean, not a list.
                            BaseBean<CheckSetBtnBean> bean = new Gson().fromJson(s,new TypeToken<BaseBean<CheckSetBtnBean>>(){}.getType());
                            if (bean.getCode()==0){
                                mView.onBtnSuccess(bean.getData());
                            }else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView!=null&&(("java.net.SocketTimeoutException").equals(e + "") || e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause() + ""))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView!=null) mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void putTimeCard() {
        if (Hawk.get("login_type") == null) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if ("".equals(Hawk.get("login_type") + "")) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Although it saves the time-card choice, this call is a GET: schedulingId and isPunchin
        // both travel as query parameters, read from the view at build time.
        OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/room/attendanceconf/inserTimeCard")
                .tag(this)
                .params("schedulingId",mView.getSchedulingId())
                .params("isPunchin",mView.getIsPunchin())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token")+"" : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            BaseBean bean = new Gson().fromJson(s,new TypeToken<BaseBean>(){}.getType());
                            if (bean.getCode()==0){
                                // Success goes to onTimeCardSuccess rather than onSuccess, which
                                // keeps this confirmation separate from the settings save.
                                mView.onTimeCardSuccess();
                            }else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout test as the other handlers: only a message-less
                        // SocketTimeoutException, itself or as the cause, gives the timeout
                        // message.
                        if (mView!=null&&(("java.net.SocketTimeoutException").equals(e + "") || e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause() + ""))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView!=null) mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
