/*
 * Submits a hidden danger report as a JSON POST with the view's description, contact, region and
 * one alert location, plus the picture and video ID strings passed in. It posts to the same path
 * as FireAlarmPresenter but sends no userName or incidentLocation, and it handles the BaseBean
 * reply, token header and errors the same way.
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
import com.ralraro.inspection.ui.mine.Interface.HiddenDangerListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HiddenDangerPresenter extends HiddenDangerListener.Presenter {
    public HiddenDangerPresenter(HiddenDangerListener.View view) {
        super(view);
    }

    @Override
    public void putHidden(String psIds, String mpIds) {
        // psIds and mpIds are sent as given under alarmPic and alarmVideo; the other fields are
        // read from the view at call time.
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("alarmDesc", mView.getAlarmDesc());
        logMap.put("alarmPic", psIds);
        logMap.put("alarmVideo", mpIds);
        logMap.put("mobile", mView.getMobile());
        logMap.put("regionCode", mView.getRegionCode());
        logMap.put("regionName", mView.getRegionName());

        // The location becomes a nested JSON object holding latitude, location and longitude.
        Map<String, String> alertLocation = new HashMap<>();
        alertLocation.put("latitude", mView.getLatitude());
        alertLocation.put("location", mView.getLocation());
        alertLocation.put("longitude", mView.getLongitude());
        logMap.put("alertLocation", alertLocation);
        JSONObject jsonObject = new JSONObject(logMap);
        // The token header falls back to an empty string when Hawk has no stored token; the
        // request is tagged with this presenter for cancellation by tag.
        OkGo.post("https://service.example/api/" + "/app/firefighting/hiddenUploading")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .upJson(jsonObject)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<String> beanBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // Code 0 passes the server message to onSuccess; data is not read.
                            if (beanBaseBean.code == 0) {
                                mView.onSuccess(beanBaseBean.msg);
                            } else {
                                // Non-zero codes go to LoginIn.tokenOut before the message is
                                // shown.
                                LoginIn.tokenOut(beanBaseBean.code, mContext);
                                mView.onFile(beanBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only an exception or cause whose toString is exactly the class name,
                        // that is one with no message, counts as a timeout.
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
