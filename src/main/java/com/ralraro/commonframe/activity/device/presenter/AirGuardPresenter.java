/*
 * Reads and controls the state of one air guard device for the view: it fetches the current state,
 * sets the buzzer and switches the device on or off. Each method checks the stored login_type,
 * builds a GET URL from it, sends the device id from mView along with the stored token, and
 * reports through mView in the callback. All three requests share one cache key. Failure handling
 * differs by method: getData says nothing on failure, setBuzzer also calls onBuzzerError on every
 * failure path, and setIsOpen only shows messages.
 */
package com.ralraro.commonframe.activity.device.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.AirGuardListener;
import com.ralraro.commonframe.bean.AirSearchStateBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class AirGuardPresenter extends AirGuardListener.Presenter {

    public AirGuardPresenter(AirGuardListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // Without a login_type the URL path segment would be missing, so the call ends with
        // tokenOut(10001) and no request is sent.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The cache key "cachePostRegister" + "11" is the same one that setBuzzer and setIsOpen
        // use.
        OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/airGuard/searchState")
                .params("deviceId", mView.getDevId())
                .tag(this)
                .cacheKey("cachePostRegister" + "11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        if (mView == null) {
                            return;
                        }
                        // The typed TypeToken makes data.data arrive as an AirSearchStateBean. A
                        // non-zero code falls through with no view call and no tokenOut.
                        BaseBean<AirSearchStateBean> data = new Gson().fromJson(result, new TypeToken<BaseBean<AirSearchStateBean>>() {
                        }.getType());
                        if (data.code == 0) {
                            mView.onSuccess(data.data);
                        }
                    }


                    // Network failures reach only the superclass handler; the view is never told.
                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                    }
                });
    }


    @Override
    public void setBuzzer() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Only the device id is sent; no buzzer value goes with the request.
        OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/airGuard/setBuzzer")
                .params("deviceId", mView.getDevId())
                .tag(this)
                .cacheKey("cachePostRegister" + "11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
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
                            // This branch uses the tokenOut overload that also receives the server
                            // message. It then shows that message and calls onBuzzerError.
                            LoginIn.tokenOut(data.code, data.msg, mContext);
                            mView.onFile("" + data.msg);
                            mView.onBuzzerError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);

                        if (mView == null) {
                            return;
                        }
                        // Both branches call onBuzzerError after the message, so every failure of
                        // this request reaches the view, timeout or not. The timeout test matches
                        // only a message-less exception, because it compares toString() with the
                        // class name.
                        if (exception != null && ("java.net.SocketTimeoutException".equals(exception.toString())
                                || exception.getCause() != null && "java.net.SocketTimeoutException".equals(exception.getCause().toString()))) {
                            mView.onFile("请求超时");
                            mView.onBuzzerError();
                        } else {
                            mView.onFile("网络异常，请稍后再试");
                            mView.onBuzzerError();
                        }
                    }
                });
    }

    @Override
    public void setIsOpen(String type) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The value sent is the inverse of type: "0" sends "1", and any other value, including "1"
        // or null, sends "0". The initial "1" is overwritten in both branches.
        String open = "1";
        if ("0".equals(type)) {
            open = "1";
        } else {
            open = "0";
        }
        OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/airGuard/openOrClose")
                .params("deviceId", mView.getDevId())
                .params("type", open)
                .tag(this)
                .cacheKey("cachePostRegister" + "11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // The raw body is logged before the null check, so it is logged even when
                        // the view is gone.
                        Log.v("AirGuardPresenter", result);
                        if (mView == null) {
                            return;
                        }
                        BaseBean data = new Gson().fromJson(result, new TypeToken<BaseBean>() {
                        }.getType());
                        if (data.code == 0) {
                            // BaseBean is parsed without a type argument here, so data.data is
                            // whatever Gson builds for that JSON, and it is handed to the view as
                            // its toString().
                            mView.onSuccess(data.data.toString());
                        } else {
                            LoginIn.tokenOut(data.code, data.msg, mContext);
                            mView.onFile("" + data.msg);
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        if (mView == null) {
                            return;
                        }
                        if (exception != null && ("java.net.SocketTimeoutException".equals(exception.toString())
                                || exception.getCause() != null && "java.net.SocketTimeoutException".equals(exception.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
