/*
 * Sends three GET requests for a device screen: one asks for a phone verification code, one loads
 * the device's remote configuration list, and one saves a new configuration. Each method first
 * checks the stored login type and, if it is missing or empty, returns through LoginIn.tokenOut
 * with code 10001 without sending anything. Otherwise the login type becomes part of the URL and
 * the stored token goes in a header. Gson parses each reply into BaseBean: code 0 goes to a view
 * success callback, while any other code goes to LoginIn.tokenOut and then to the view's onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.SmartElectricDetailSetListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.SmartSetListBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SmartElectricDetailSetPresenter extends SmartElectricDetailSetListener.Presenter {
    public SmartElectricDetailSetPresenter(SmartElectricDetailSetListener.View mView) {
        super(mView);
    }

    @Override
    public void getCode(String phone) {
        // Hawk is read here and again when the URL is built. A null or empty login type stops the
        // call before any request, and the view gets no onFile in that case.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The login type is inserted as a path segment, so a stored value "a" gives
        // .../app_new/a/water/phoneCodeVerify. The token header falls back to an empty string when
        // none is stored, and the cast expects Hawk to hold it as a String. Tagging with the
        // presenter lets pending calls be cancelled by that tag.
        OkGo.get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/water/phoneCodeVerify")
                .tag(this)
                .cacheKey("cacheGetKey")
                .params("phone", phone)
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reply can arrive after the view is gone, so the body is parsed only
                        // while mView is set; otherwise the reply is dropped.
                        if (mView != null) {
                            // The raw BaseBean type is used because only the code and message are
                            // read here, and they are read through getters.
                            BaseBean mBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            if (mBaseBean.getCode() == 0) {
                                mView.onCodeSuccess(mBaseBean.getMsg());
                            } else {
                                // On a non-zero code, the two-argument tokenOut runs first and the
                                // server message is then passed to the view, so both happen on
                                // every failure reply.
                                LoginIn.tokenOut(mBaseBean.getCode(), mContext);
                                mView.onFile(mBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first, so the base StringCallback handling happens
                        // before the view is told.
                        super.onError(call, response, e);
                        // The null checks on mView and e guard both the exception and the cause
                        // check. A timeout is matched by comparing
                        // toString() with the bare class name, so an exception carrying a message
                        // text never matches.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }

        // deviceId is read from the view while the request is built, outside the callback's null
        // guard, so the view must be attached when getData is called. putData uses the same cache
        // key.
        OkGo.get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/selelctConfigure")
                .params("deviceId", mView.getDeviceId_2())
                .tag(this)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<List<SmartSetListBean>> mBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<List<SmartSetListBean>>>() {
                            }.getType());
                            // Success needs code 0 and a non-null list. A reply such as
                            // {"code":0,"data":null,"msg":"m"} goes to the else branch, which
                            // calls tokenOut(0, "m", ...) and then onFile("m").
                            if (mBaseBean.code == 0 && mBaseBean.data != null) {
                                mView.onListSuccess(mBaseBean.data);
                            } else {
                                // This is the three-argument overload, so tokenOut also receives
                                // the server message.
                                LoginIn.tokenOut(mBaseBean.code, mBaseBean.msg, mContext);
                                mView.onFile(mBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Every failure that does not match a timeout falls to the generic text,
                        // and this includes a null exception. When the view is gone, nothing is
                        // reported.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }


    @Override
    public void putData(String formData) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }

        // formData is sent as a single query parameter, so the caller must serialise the
        // configuration forms into one string first. Being a GET request, it ends up in the URL.
        OkGo.get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/insertConfigure")
                .tag(this)
                .params("efdRemoteConfigureForms", formData)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The body is parsed as BaseBean<Object> because only code and msg are
                            // used. Success depends on code 0 alone, with no check on data.
                            BaseBean<Object> mBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<Object>>() {
                            }.getType());
                            if (mBaseBean.code == 0) {
                                mView.onSuccess(mBaseBean.msg);
                            } else {
                                LoginIn.tokenOut(mBaseBean.code, mBaseBean.msg, mContext);
                                mView.onFile(mBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception is checked first and then its cause, so a timeout wrapped
                        // in another exception still gets the timeout text, as long as its
                        // toString is the bare class name.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
