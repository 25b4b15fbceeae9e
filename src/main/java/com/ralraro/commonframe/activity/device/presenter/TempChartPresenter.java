/*
 * Loads a device's temperature chart data and a paged temperature history, then hands the parsed
 * results to the bound view. getData follows the shared pattern: it needs a stored login_type for
 * the path and sends the Hawk token as a header. It posts the device id and time value from the
 * view as a JSON body. getHistoryData uses a fixed path and runs without the login_type check.
 * Both parse the reply into a typed BaseBean. Code 0 goes to the view's success callback, while
 * other codes go to LoginIn.tokenOut and mView.onFile, and transport failures become a timeout
 * message or a network-error message.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.TempChartListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.TempHistoryBean;
import com.ralraro.commonframe.bean.WaterChartBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TempChartPresenter extends TempChartListener.Presenter {

    public TempChartPresenter(TempChartListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type")))
            LoginIn.tokenOut(10001, mContext);
        else {
            // deviceId and times are read from the view at call time and wrapped in an org.json
            // JSONObject, so a null value from either getter is left out of the body.
            Map<String,Object> stringMap = new HashMap<>();
            stringMap.put("deviceId",mView.getDeviceId_2());
            stringMap.put("times",mView.getTime());
            JSONObject jsonObject = new JSONObject(stringMap);
            // Posting the JSONObject sends it as the request body with a JSON content type, not as
            // form fields.
            OkGo.<String>post("https://device-cloud.example/app_service/" + Hawk.get("login_type") + "/temperature/getTemperatureDataChangedList")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .upJson(jsonObject)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean<WaterChartBean> bean = new Gson().fromJson(
                                        s, new TypeToken<BaseBean<WaterChartBean>>() {
                                        }.getType());
                                if (bean.code == 0) {
                                    // The view's onSuccess declares ParseException. This catch
                                    // only prints the stack trace, so the user sees no error and
                                    // the chart keeps its previous state.
                                    try {
                                        mView.onSuccess(bean.data);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Only non-zero codes reach here. Zero with a null data still
                                    // goes to onSuccess above.
                                    LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null){
                                if ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                    mView.onFile("请求超时");
                                } else {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void getHistoryData() {
        // This request runs even when login_type is missing, because the path is fixed and nothing
        // checks that value here.
        OkGo.<String>get("https://device-cloud.example/app_service//app/company/temperature/getDevHistory")
                .tag(this)
                .params("page",mView.getPage())
                .params("pageSize",mView.getPageSize())
                .params("deviceIds",mView.getDeviceId_2())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if(mView != null){
                            BaseBean<TempHistoryBean> tempHistoryBeanBaseBean = new Gson().fromJson(s,new TypeToken<BaseBean<TempHistoryBean>>(){}.getType());
                            if(tempHistoryBeanBaseBean.code == 0){
                                mView.onHistorySuccess(tempHistoryBeanBaseBean.data);
                            }else{
                                // Uses the two-argument tokenOut, so only the code is passed and
                                // the message is shown just through onFile.
                                LoginIn.tokenOut(tempHistoryBeanBaseBean.code,mContext);
                                mView.onFile(tempHistoryBeanBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null){
                            // Only a timeout with a null message, thrown directly or as the
                            // immediate cause, gets the timeout text. All other errors get the
                            // generic network message.
                            if ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }
}
