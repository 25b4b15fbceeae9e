/*
 * Reads and updates the alarm settings of one hydrant device. getConfig fetches the current
 * settings as a ParameteBean. putData posts the alarm thresholds, variation and reported count,
 * and putAngleData posts three angle values; each sends a code and phone given by the caller.
 * getCode sends a phone number to the phoneCodeVerify path and reports through its own
 * onCodeSuccess callback. All four methods require a stored login type, place it in the request
 * path, send the stored token in a header and use the cache key "cacheGetKey".
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.HydrantParameteListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ParameteBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HydrantParametePresenter extends HydrantParameteListener.Presenter{
    public HydrantParametePresenter(HydrantParameteListener.View mView) {
        super(mView);
    }

    @Override
    public void putData(String code, String phone) {
        // Without a non-empty stored login type the request is skipped and the else branch calls
        // tokenOut with 10001.
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            // The map holds only strings, so every value reaches the server as a JSON string. For
            // example, a reported count of 12 is sent as "12", not 12.
            Map<String, String> params = new HashMap<>();
            params.put("alarmThrdHigh", String.valueOf(mView.alarmThrdHigh()));
            params.put("alarmThrdLow", String.valueOf(mView.alarmThrdLow()));
            params.put("alarmVaration", String.valueOf(mView.alarmVaration()));
            // deviceId and deviceType go in as they are, without String.valueOf.
            params.put("deviceId", mView.deviceId());
            params.put("deviceType", mView.deviceType());
            params.put("reportedCount", String.valueOf(mView.reportedCount()));
            // code and phone come from the caller, not from the view.
            params.put("code", code);
            params.put("phone", phone);
            // timeInterval is always included, as an empty string.
            params.put("timeInterval", "");
            // org.json builds the object from the map entries, and upJson below sends it as the
            // request body.
            JSONObject jsonObject = new JSONObject(params);
            // All four methods in this class share the same cacheKey. Tagging with the presenter
            // lets OkGo cancel these requests by that tag.
            PostRequest request = OkGo.post("https://device-cloud.example/app_new/"+Hawk.get("login_type")+"/hydrant/updateThreshold")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .upJson(jsonObject)
                    .cacheMode(CacheMode.DEFAULT);
            // If no token is stored, the header carries an empty string.
            request.headers("token",Hawk.get("token")!=null? Hawk.get("token"):"").execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        // The raw BaseBean type is enough because only code and msg are read. On
                        // success the view receives the server's message, not any data.
                        BaseBean beanlist = gson.fromJson(body, new TypeToken<BaseBean>() {
                        }.getType());
                        if (beanlist.getCode() == 0) {
                            mView.onSuccess(beanlist.getMsg());
                        } else {
                            // A non-zero code goes to the two-argument tokenOut. The server msg
                            // then reaches onFile without the no-data prefix used by the detail
                            // presenters.
                            LoginIn.tokenOut(beanlist.getCode(),mContext);
                            mView.onFile(beanlist.getMsg());
                        }

                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // The timeout text is shown only when toString equals the bare class name,
                    // which happens for a SocketTimeoutException without a message, thrown
                    // directly or as the immediate cause. Other errors, including a timeout with a
                    // message, show the generic network text.
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    }else {
                        if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                }
            });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    @Override
    public void putAngleData(String code, String phone) {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            Map<String, String> params = new HashMap<>();
            params.put("angleX", String.valueOf(mView.angleX()));
            params.put("angleY", String.valueOf(mView.angleY()));
            params.put("angleZ", String.valueOf(mView.angleZ()));
            params.put("code", code);
            params.put("deviceId", mView.deviceId());
            params.put("deviceType", mView.deviceType());
            params.put("phone", phone);
            // The angle values also travel as strings, converted with String.valueOf.
            JSONObject jsonObject = new JSONObject(params);
            PostRequest request = OkGo.post("https://device-cloud.example/app_new/"+Hawk.get("login_type")+"/hydrant/updateAngleThreshold")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .upJson(jsonObject)
                    .cacheMode(CacheMode.DEFAULT);
            request.headers("token",Hawk.get("token")!=null? Hawk.get("token"):"").execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        BaseBean beanlist = gson.fromJson(body, new TypeToken<BaseBean>() {
                        }.getType());
                        // Success is decided by code alone, and the view gets the server message
                        // through the same onSuccess used by putData.
                        if (beanlist.getCode() == 0) {
                            mView.onSuccess(beanlist.getMsg());
                        }else {
                            LoginIn.tokenOut(beanlist.getCode(),mContext);
                            mView.onFile(beanlist.getMsg());
                        }

                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Same timeout rule as in putData.
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    }else {
                        if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                }
            });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    @Override
    public void getCode(String phone) {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            GetRequest request = OkGo.get("https://device-cloud.example/app_new/"+Hawk.get("login_type")+"/hydrant/phoneCodeVerify")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .params("phone", phone)
                    .cacheMode(CacheMode.DEFAULT);
            request.headers("token",Hawk.get("token")!=null? Hawk.get("token"):"").execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        BaseBean beanlist = gson.fromJson(body, new TypeToken<BaseBean>() {
                        }.getType());
                        // Only the code is checked; no data field is read.
                        if (beanlist.getCode() == 0) {
                            mView.onCodeSuccess(beanlist.getMsg());
                        } else {
                            LoginIn.tokenOut(beanlist.getCode(),mContext);
                            mView.onFile(beanlist.getMsg());
                        }

                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    }else {
                        if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                }
            });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    @Override
    public void getConfig() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {

            GetRequest request = OkGo.get("https://device-cloud.example/app_new/"+Hawk.get("login_type")+"/hydrant/searchHydrantConfig")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .params("deviceId", mView.deviceId())
                    .cacheMode(CacheMode.DEFAULT);
            request.headers("token",Hawk.get("token")!=null? Hawk.get("token"):"").execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        // The reply is parsed with the ParameteBean type argument so that data is
                        // converted into that bean.
                        BaseBean<ParameteBean> beanlist = gson.fromJson(body, new TypeToken<BaseBean<ParameteBean>>() {
                        }.getType());
                        // Code 0 with null data is treated as a failure, so the view never
                        // receives a null bean.
                        if (beanlist.getCode() == 0&&beanlist.getData()!=null) {
                            // The view receives the ParameteBean here, whereas the update methods
                            // pass a message string to onSuccess.
                            mView.onSuccess(beanlist.data);
                        } else {
                            LoginIn.tokenOut(beanlist.getCode(),mContext);
                            mView.onFile(beanlist.getMsg());
                        }

                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Same timeout rule as in putData.
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    }else {
                        if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                }
            });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
