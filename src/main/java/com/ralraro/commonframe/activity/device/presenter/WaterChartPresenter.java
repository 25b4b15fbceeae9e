/*
 * Loads water readings for a device in two forms and delivers them to the chart view. getData
 * posts a JSON body with the device id and the view's time value and gets back a WaterChartBean.
 * getDayData sends the same two values plus page and page size as query parameters and gets back a
 * WaterChartDayBean. Both read login_type and token from Hawk storage and put login_type into the
 * URL path. When login_type is missing or empty, neither sends a request.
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
import com.ralraro.commonframe.activity.device.Interface.WaterChartListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.WaterChartBean;
import com.ralraro.commonframe.bean.WaterChartDayBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class WaterChartPresenter extends WaterChartListener.Presenter {

    /**
     * Hands the view to the base Presenter. Both methods read the device id, time, page and page
     * size from it as mView.
     */
    public WaterChartPresenter(WaterChartListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (null != Hawk.get("login_type")) {
            if (!"".equals(Hawk.get("login_type"))) {
                // The two values are collected in a map and turned into an org.json JSONObject, so
                // they travel as the JSON request body rather than as query parameters.
                Map<String, String> map = new HashMap<>();
                map.put("deviceId", mView.getDeviceId_2());
                map.put("times", mView.getTime());
                JSONObject jsonObject = new JSONObject(map);
                PostRequest orderClien = OkGo.post("https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/water/getWaterDataChangedList");
                // upJson sends the object as the JSON body. The token header falls back to an
                // empty string when none is stored.
                orderClien.tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .upJson(jsonObject)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean<WaterChartBean> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<WaterChartBean>>() {
                                    }.getType());
                                    // Only the code is checked, and the data object goes to the
                                    // view as parsed.
                                    if (baseBean.code == 0) {
                                        // The view's onSuccess declares the checked
                                        // ParseException, so it must be caught here. A parse
                                        // failure is only printed, and no onFile message is shown.
                                        try {
                                            mView.onSuccess(baseBean.data);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                        // No "no data" prefix is added here; the server message is
                                        // shown alone after LoginIn.tokenOut has seen the code.
                                        mView.onFile(baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // A SocketTimeoutException whose toString is just its class name,
                                // meaning it has no message, is reported as a timeout. The next
                                // branch applies the same test to a wrapped cause.
                                if (mView != null && "java.net.SocketTimeoutException".equals(e.toString())) {
                                    mView.onFile("请求超时");
                                } else if (mView != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                    mView.onFile("请求超时");
                                } else {
                                    if (mView != null) {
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

    @Override
    public void getDayData() {
        if (null != Hawk.get("login_type")) {
            if (!"".equals(Hawk.get("login_type"))) {
                // Sends the same device id and time as getData, but as query parameters on a GET,
                // with page and pageSize taken as the view returns them.
                GetRequest orderClien = OkGo.get("https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/water/getRealTimeWaterDataChangedList");
                orderClien.tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .params("deviceId", mView.getDeviceId_2())
                        .params("times", mView.getTime())
                        .params("page", mView.getPage())
                        .params("pageSize", mView.getPageSize())
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean<WaterChartDayBean> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<WaterChartDayBean>>() {
                                    }.getType());
                                    if (baseBean.code == 0) {
                                        // As in getData, a ParseException thrown by onDaySuccess
                                        // is printed and swallowed, leaving the view with no
                                        // failure callback.
                                        try {
                                            mView.onDaySuccess(baseBean.data);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                        mView.onFile(baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && "java.net.SocketTimeoutException".equals(e.toString())) {
                                    mView.onFile("请求超时");
                                } else if (mView != null && e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                    mView.onFile("请求超时");
                                } else {
                                    if (mView != null) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }

                        });
            } else {
                // With an empty login_type no request is made, and LoginIn.tokenOut receives the
                // fixed code 10001.
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
