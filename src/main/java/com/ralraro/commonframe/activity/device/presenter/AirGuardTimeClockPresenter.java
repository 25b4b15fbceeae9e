/*
 * Asks the server to set the clock of one air guard device, identified by the view's device id,
 * with a single GET request. The request carries the stored login_type in its path and the stored
 * token as a header. The result comes back through mView: onSuccess for code 0, or a message
 * followed by onError for a non-zero code, a timeout or any other network failure.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.AirGuardTimeClockListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class AirGuardTimeClockPresenter extends AirGuardTimeClockListener.Presenter {

    public AirGuardTimeClockPresenter(AirGuardTimeClockListener.View mView) {
        super(mView);
    }

    @Override
    public void setTimeClock() {
        // A missing or empty login_type ends the call with tokenOut(10001) before any request is
        // built.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/airGuard/setTime")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        if (mView == null) {
                            return;
                        }
                        BaseBean data = new Gson().fromJson(result, new TypeToken<BaseBean>() {
                        }.getType());
                        if (data.code == 0) {
                            mView.onSuccess();
                        } else {
                            // A non-zero code goes to tokenOut first. onError follows the message
                            // here and in both network-failure branches, so every failure reaches
                            // the view the same way.
                            LoginIn.tokenOut(data.code, mContext);
                            mView.onFile(data.msg);
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        if (mView == null) {
                            return;
                        }
                        // The timeout test compares toString() with the class name, so it holds
                        // only for a timeout without a message; the two branches differ only in
                        // the text shown.
                        if (exception != null && ("java.net.SocketTimeoutException".equals(exception.toString())
                                || exception.getCause() != null && "java.net.SocketTimeoutException".equals(exception.getCause().toString()))) {
                            mView.onFile("请求超时");
                            mView.onError();
                        } else {
                            mView.onFile("网络异常，请稍后再试");
                            mView.onError();
                        }
                    }
                });
    }
}
