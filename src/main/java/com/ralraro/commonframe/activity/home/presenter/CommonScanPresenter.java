/*
 * Asks the server whether a scanned device id is known and hands the parsed result back to the
 * view, together with the caller's type value. checkDeviceId first requires a non-empty login_type
 * in Hawk, which supplies a path segment of the endpoint. It then sends an asynchronous GET with
 * the stored token as a header. A reply with code 0 goes to mView.onSuccess; any other code goes
 * to LoginIn.tokenOut, with its message going to mView.onError. Transport failures end in
 * mView.onFile.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.CommonScanListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class CommonScanPresenter extends CommonScanListener.Presenter {
    public CommonScanPresenter(CommonScanListener.View mView) {
        super(mView);
    }

    @Override
    public void checkDeviceId(String id, String type) {
        // Without a login_type no endpoint can be built, so the session is ended through
        // LoginIn.tokenOut with the fixed code 10001 and no request is sent.
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        String url = "https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/checkDeviceId";
        // A missing token is sent as an empty header value rather than left out; the cacheKey
        // cacheGetKey is the same one used by the other cached requests in these presenters.
        GetRequest tag = OkGo.get(url).tag(this).params("deviceId", id)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", null == Hawk.get("token") ? "" : (String) Hawk.get("token"));
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean<CheckDeviceBean> deviceBeanBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<CheckDeviceBean>>() {
                    }.getType());
                    if (deviceBeanBaseBean.code == 0) {
                        // type is never sent to the server; it only travels back with the result
                        // so the view can tell which scan this answers.
                        mView.onSuccess(deviceBeanBaseBean.data, type);
                    } else {
                        LoginIn.tokenOut(deviceBeanBaseBean.getCode(), mContext);
                        mView.onError(deviceBeanBaseBean.msg);
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The text comparison matches only a SocketTimeoutException with no message,
                // because toString appends the message otherwise; the exception and its direct
                // cause are checked, and every other failure, a null e included, gets the generic
                // network text.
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
