/*
 * Submits a fire alarm report as one JSON POST built from the view's description, contact, region,
 * user name and two location blocks, plus the picture and video ID strings passed in. The stored
 * login token goes in a header, and the reply is parsed as a BaseBean whose code decides between
 * mView.onSuccess and mView.onFile.
 */
package com.ralraro.inspection.ui.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.ui.mine.Interface.FireAlarmListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class FireAlarmPresenter extends FireAlarmListener.Presenter {
    public FireAlarmPresenter(FireAlarmListener.View view) {
        super(view);
    }

    @Override
    public void putFire(String psIds, String mpIds) {
        // psIds and mpIds are sent unchanged as alarmPic and alarmVideo; every other value is read
        // from the view when the call is made.
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("alarmDesc", mView.getAlarmDesc());
        logMap.put("alarmPic", psIds);
        logMap.put("alarmVideo", mpIds);
        logMap.put("mobile", mView.getMobile());
        logMap.put("regionCode", mView.getRegionCode());
        logMap.put("regionName", mView.getRegionName());
        logMap.put("userName", mView.getUserName());

        // Nested maps become nested JSON objects, so alertLocation and incidentLocation each carry
        // latitude, location and longitude.
        Map<String, String> alertLocation = new HashMap<>();
        alertLocation.put("latitude", mView.getLatitude());
        alertLocation.put("location", mView.getLocation());
        alertLocation.put("longitude", mView.getLongitude());
        logMap.put("alertLocation", alertLocation);
        Map<String, String> incidentLocation = new HashMap<>();
        incidentLocation.put("latitude", mView.getIncidentLatitude());
        incidentLocation.put("location", mView.getIncidentLocation());
        incidentLocation.put("longitude", mView.getIncidentLongitude());
        logMap.put("incidentLocation", incidentLocation);
        JSONObject jsonObject = new JSONObject(logMap);
        // Tagged with this presenter so OkGo can cancel it by tag; the token header is an empty
        // string when Hawk holds no token.
        OkGo.post("https://service.example/api/" + "/app/firefighting/hiddenUploading")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .upJson(jsonObject)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply that arrives after the view is gone is dropped without parsing.
                        if (mView != null) {
                            BaseBean<String> beanBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // Code 0 shows the server message as success; only msg is used, not
                            // data.
                            if (beanBaseBean.code == 0) {
                                mView.onSuccess(beanBaseBean.msg);
                            } else {
                                // Every non-zero code goes to LoginIn.tokenOut together with the
                                // context, and the server message is still shown afterwards.
                                LoginIn.tokenOut(beanBaseBean.code, mContext);
                                mView.onFile(beanBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout test compares the full toString of the exception or its
                        // cause, so it matches only a SocketTimeoutException without a message;
                        // e.g. one whose message is "timeout" gets the generic network message
                        // instead.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }
}
