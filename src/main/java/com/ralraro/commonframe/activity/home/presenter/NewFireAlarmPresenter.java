/*
 * Sends two authenticated GET requests to a platform API and reports the outcome to a view: one
 * sets smoke-alarm silencing for the view's device, and the other fetches the changed device data
 * for an alarm. A request is built only when Hawk holds a non-empty "login_type", which becomes a
 * path segment; the stored "token" goes in a header. Gson parses each reply into a BaseBean
 * wrapper, where code 0 means success. Any other code first goes to LoginIn.tokenOut and then to
 * the view's onFile. Transport errors are split into a timeout message and a general network
 * message.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.NewFireAlarmListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DtuRunDataBean;
import com.ralraro.commonframe.bean.SmokeSilenceBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class NewFireAlarmPresenter extends NewFireAlarmListener.Presenter {
    public NewFireAlarmPresenter(NewFireAlarmListener.View view) {
        super(view);
    }

    /**
     * Sends the view's device id, silenceSet and effectTime (the silence duration) as query
     * parameters. The reply's data is parsed but never read, so the code alone decides whether
     * onSilencingSuccess is called.
     */
    @Override
    public void setSilencingData(String silenceSet, int effectTime) {
        // A missing login type and an empty one both lead to tokenOut with the fixed code 10001
        // instead of a request, because the URL cannot be built without that path segment.
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                // If the stored login type is X, the URL is the base path followed by
                // X/smokeSilence. A missing token is sent as an empty header value. tag(this) lets
                // pending requests be cancelled by this presenter as the tag.
                OkGo.<String>get("https://iot-platform.example/api/" + Hawk.get("login_type") + "/smokeSilence")
                        .params("deviceId", mView.getDevId()) //设备Id
                        .params("silenceSet", silenceSet)
                        .params("effectTime", effectTime)//消音时长
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                // When mView is null the reply is dropped without any handling.
                                if (null != mView) {
                                    BaseBean<SmokeSilenceBean> baseBean = new Gson().fromJson(body, new TypeToken<BaseBean<SmokeSilenceBean>>() {
                                    }.getType());
                                    if (baseBean.getCode() == 0) {
                                        mView.onSilencingSuccess();
                                    } else {
                                        // The server message goes to tokenOut along with the code,
                                        // and is then shown to the user prefixed with "no data".
                                        LoginIn.tokenOut(baseBean.getCode(), baseBean.msg, mContext);
                                        mView.onFile("没有数据" + baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // The timeout test compares the toString of the exception, or of
                                // its cause, with the bare class name. Because Throwable.toString
                                // appends ": message", this matches only a timeout that carries no
                                // message. Any other failure falls to "network error, try again
                                // later".
                                if (null != mView && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                    //网络连接超时
                                    mView.onFile("请求超时");
                                } else {
                                    // mView is checked again because the branch above is also
                                    // taken when mView is null.
                                    if (null != mView) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            } else {
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Requests the changed device data for alarmId and hands the parsed DtuRunDataBean to
     * onSuccess.
     */
    @Override
    public void getAlarmId(String alarmId) {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                OkGo.<String>get("https://iot-platform.example/api/" + Hawk.get("login_type") + "/transmission/getDeviceDataChangePart")
                        .params("alarmId", alarmId) //报警Id
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                if (null != mView) {
                                    BaseBean<DtuRunDataBean> baseBean = new Gson().fromJson(body, new TypeToken<BaseBean<DtuRunDataBean>>() {
                                    }.getType());
                                    // A code-0 reply whose data field is null or absent is still
                                    // treated as a failure and goes through tokenOut and onFile
                                    // with the bare server message.
                                    if (baseBean.getCode() == 0 && baseBean.getData() != null) {
                                        mView.onSuccess(baseBean.getData());
                                    } else {
                                        LoginIn.tokenOut(baseBean.getCode(), baseBean.msg, mContext);
                                        mView.onFile(baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (null != mView && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                    //网络连接超时
                                    mView.onFile("请求超时");
                                } else {
                                    if (null != mView) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }

                            }
                        });
            } else {
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
