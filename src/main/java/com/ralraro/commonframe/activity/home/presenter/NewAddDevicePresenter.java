/*
 * Backs the add-device screen with two independent server calls, both routed through the
 * login_type path segment stored in Hawk and sent with the stored token header. getDeviceType
 * fetches the list of selectable device types and passes it to mView.onSuccess. checkDeviceId
 * validates an entered device id and passes the CheckDeviceBean to mView.onCheckSuccess. The two
 * calls share no state besides the cache key, so they can run in any order. Server errors go to
 * tokenOut with the response code and to onFile with the message, and transport failures also go
 * to onFile.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.NewAddDeviceListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.NewDeviceTypeModel;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewAddDevicePresenter extends NewAddDeviceListener.Presenter {
    public NewAddDevicePresenter(NewAddDeviceListener.View mView) {
        super(mView);
    }

    @Override
    public void getDeviceType() {
        // Each call ends the session via LoginIn.tokenOut with code 10001 when login_type is
        // absent or empty, and sends nothing.
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        String url = "https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/getDeviceType2";
        // No query parameters are sent; the request carries only the token header and the shared
        // cacheKey.
        GetRequest tag = OkGo.get(url).tag(this)

                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", null == Hawk.get("token") ? "" : (String) Hawk.get("token"));
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean<List<NewDeviceTypeModel>> deviceBeanBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<List<NewDeviceTypeModel>>>() {
                    }.getType());
                    // Only the code is checked, so a code-0 reply passes data to the view as it
                    // is, null included.
                    if (deviceBeanBaseBean.code == 0) {
                        mView.onSuccess(deviceBeanBaseBean.data);
                    } else {
                        LoginIn.tokenOut(deviceBeanBaseBean.getCode(), mContext);
                        mView.onFile(deviceBeanBaseBean.getMsg());
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A timeout is told apart from other failures only when the exception or its cause
                // has no message, since the match is on the exact toString text.
                if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                        null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });

    }

    @Override
    public void checkDeviceId(String id) {
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        String url = "https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/checkDeviceId";
        // Uses the same endpoint and deviceId parameter as CommonScanPresenter.checkDeviceId, but
        // the result goes to onCheckSuccess and server errors to onFile rather than onError.
        GetRequest tag = OkGo.get(url).tag(this).params("deviceId", id)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", null == Hawk.get("token") ? "" : (String) Hawk.get("token"));
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean<CheckDeviceBean> checkDeviceBeanBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<CheckDeviceBean>>() {
                    }.getType());
                    if (checkDeviceBeanBaseBean.code == 0) {
                        mView.onCheckSuccess(checkDeviceBeanBaseBean.data);
                    } else {
                        LoginIn.tokenOut(checkDeviceBeanBaseBean.getCode(), mContext);
                        mView.onFile(checkDeviceBeanBaseBean.msg);
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The toString comparison catches only a SocketTimeoutException without a message,
                // directly or as the cause; every other error, a null e included, shows the
                // generic network text.
                if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                        null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
