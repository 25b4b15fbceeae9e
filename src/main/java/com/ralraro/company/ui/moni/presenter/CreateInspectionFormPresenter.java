/*
 * Backs the inspection-task form with two requests. getData loads a device's details by the id the
 * view supplies, and putData posts a caller-built JSON task to insertTask. Each reports success to
 * its own view callback: onSuccess with a DeviceDetailBean, and onAddSuccess with the string data
 * field. Both share onFile for server messages and network failures. Both build the URL from the
 * login_type stored in Hawk, send the stored token as a header, and fall back to
 * LoginIn.tokenOut(10001, mContext) when login_type is missing or empty. The two calls are
 * independent, so no order between them is enforced here.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.DeviceDetailBean;
import com.ralraro.company.ui.moni.Interface.CreateInspectionFormListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 @desc : 创建巡检单
 */

public class CreateInspectionFormPresenter extends CreateInspectionFormListener.Presenter {
    public CreateInspectionFormPresenter(CreateInspectionFormListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))) {
            // mView.deviceId() is read while the request is built, so the view must be attached at
            // that moment.
            OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/inspTask/getDeviceDetail")
                    .tag(this)
                    .params("deviceId", mView.deviceId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Gson maps data straight into DeviceDetailBean. A code 0 reply
                                // without data passes null to onSuccess, unlike
                                // DeviceDetailPresenter, which checks for it.
                                BaseBean<DeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                }.getType());
                                if (bean.code == 0) {
                                    mView.onSuccess(bean.getData());
                                } else {
                                    // A non-zero code reaches LoginIn.tokenOut first, and only
                                    // then is the message shown.
                                    LoginIn.tokenOut(bean.getCode(), mContext);

                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Only a message-less SocketTimeoutException, on the exception or its
                            // direct cause, maps to the timeout text.
                            if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }

    @Override
    public void putData(String s) {
        // The guard is repeated here because putData can be called without getData having run.
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))) {
            // The parameter s is the JSON task body. Inside onSuccess, the callback's own s
            // parameter shadows it and holds the server reply instead.
            OkGo.<String>post("https://service.example/app_new/" + Hawk.get("login_type") + "/inspTask/insertTask")
                    .tag(this)
                    .upJson(s)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // The reply's data is read as a String and passed on unchanged.
                                BaseBean<String> bean = new Gson().fromJson(s, new TypeToken<BaseBean<String>>() {
                                }.getType());
                                if (bean.code == 0) {
                                    // onAddSuccess, not onSuccess, signals the insert, so the view
                                    // can tell the two replies apart.
                                    mView.onAddSuccess(bean.getData());
                                } else {
                                    LoginIn.tokenOut(bean.getCode(), mContext);

                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            // As in getData, a missing login type sends 10001 to LoginIn.tokenOut and makes no
            // request.
            LoginIn.tokenOut(10001,mContext);
        }

    }
}
