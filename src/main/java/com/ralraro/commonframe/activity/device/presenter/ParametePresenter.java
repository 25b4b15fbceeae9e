/*
 * Loads and saves a device's parameter settings and requests a phone verification code through
 * OkGo, reporting each outcome to the view given to the constructor. Every method first checks the
 * stored login_type, which becomes a path segment of its URL, and sends the stored token as a
 * header. Each request is tagged with this presenter. The JSON reply is parsed with Gson into
 * BaseBean, where code 0 means success. Any other code, or a network error, ends in the view's
 * onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.ParameteListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ParameteBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ParametePresenter extends ParameteListener.Presenter {
    public ParametePresenter(ParameteListener.View View) {
        super(View);
    }

    @Override
    public void getConfig() {
        // Without a login type no request is sent; tokenOut gets the fixed code 10001 instead of a
        // server code.
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The device id is read from the view at call time and sent as a query parameter; the
        // token header becomes an empty string when no token is stored.
        GetRequest request = OkGo.<BaseBean<ParameteBean>>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/water/searchWaterConfig")
                .tag(this)                       //水质设备查询接口
                .cacheKey("cacheGetKey")
                .params("deviceId", mView.deviceId())
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Replies that arrive while mView is null are dropped.
                if (mView != null) {
                    // The anonymous TypeToken subclass keeps the generic ParameteBean argument, so
                    // Gson builds data with that type rather than as a raw map.
                    Type type = new TypeToken<BaseBean<ParameteBean>>() {
                    }.getType();
                    BaseBean<ParameteBean> baseMode = new Gson().fromJson(s, type);
                    if (0 == baseMode.getCode()) {
                        mView.onSuccess(baseMode.data);
                    } else {
                        // tokenOut gets the server's own code before the message is shown, so the
                        // same handling serves session errors and ordinary failures.
                        LoginIn.tokenOut(baseMode.getCode(), mContext);
                        mView.onFile(baseMode.getMsg());
                    }
                }
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Throwable.toString() is only the bare class name when the message is null, so
                // this matches only a message-less SocketTimeoutException thrown directly or as
                // the direct cause; a timeout that carries a message falls through to the generic
                // network-error text.
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                        (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");

                }
            }
        });
    }
                   //水质设备修改接口
    @Override
    public void putData(String code,String phone) {
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Every value is turned into a string, so the JSON body holds only strings; a numeric
        // threshold of 8 is sent as "8".
        HashMap<String,String> datas=new HashMap<>();
        datas.put("alarmThrdHigh",String.valueOf(mView.alarmThrdHigh()));
        datas.put("alarmThrdLow",String.valueOf(mView.alarmThrdLow()));
        datas.put("alarmVaration",String.valueOf(mView.alarmVaration()));
        // The code and phone come from the caller rather than from the view, for example a code
        // the user received after getCode.
        datas.put("code",code);
        datas.put("deviceId",mView.deviceId());
        datas.put("deviceType",mView.deviceType());
        datas.put("phone",phone);
        datas.put("reportedCount",String.valueOf(mView.reportedCount()));
        // timeInterval is always sent as an empty string.
        datas.put("timeInterval","");
        JSONObject jsonObject=new JSONObject(datas);
        PostRequest request = OkGo.<BaseBean>post("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/water/updateThreshold")
                .tag(this)
                .cacheKey("cacheGetKey")
                .upJson(jsonObject)
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    Type type = new TypeToken<BaseBean>() {
                    }.getType();
                    // A raw BaseBean is enough here because only code and msg are read, not data.
                    BaseBean baseMode = new Gson().fromJson(s, type);
                    if (0 == baseMode.getCode()) {
                        // On success the server's message, not a data object, is handed to the
                        // view.
                        mView.onSuccess(baseMode.getMsg());
                    } else {
                        LoginIn.tokenOut(baseMode.getCode(), mContext);
                        mView.onFile(baseMode.getMsg());
                    }
                }
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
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
    public void getCode(String phone) {
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Only the phone number is sent, and on success the server's message goes to
        // onCodeSuccess, kept apart from the onSuccess used by the other two requests.
        GetRequest request = OkGo.<BaseBean>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/water/phoneCodeVerify")
                .tag(this)                       //水质设备验证码接口
                .cacheKey("cacheGetKey")
                .params("phone", phone)
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    Type type = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean baseMode = new Gson().fromJson(s, type);
                    if (0 == baseMode.getCode()) {
                        mView.onCodeSuccess(baseMode.getMsg());
                    } else {
                        LoginIn.tokenOut(baseMode.getCode(), mContext);
                        mView.onFile(baseMode.getMsg());
                    }
                }
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Same timeout rule as in getConfig: only a message-less SocketTimeoutException,
                // directly or as cause, gives the timeout text.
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
