/*
 * Loads hydrant chart data in two forms for the device and time taken from the view. getData sends
 * deviceId and times as a JSON body in a POST and passes a WaterChartBean to onSuccess. getDayData
 * sends the same values, plus page and pageSize, as query parameters in a GET and passes a
 * WaterChartDayBean to onDaySuccess. Both view callbacks declare ParseException. The presenter
 * catches that exception and only prints the stack trace, so the view gets no onFile for it.
 * Non-zero codes go through LoginIn.tokenOut and onFile.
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
import com.ralraro.commonframe.activity.device.Interface.HydrantChartListener;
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

public class HydrantChartPresenter extends HydrantChartListener.Presenter{
    public HydrantChartPresenter(HydrantChartListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The map is wrapped in a JSONObject and uploaded as the request body, so the server
        // receives deviceId and times as JSON fields rather than as query parameters.
        Map<String, Object> map=new HashMap<>();
        map.put("deviceId",mView.getDeviceId());
        map.put("times",mView.getTime());
        JSONObject jsonObject = new JSONObject(map);
        // The token header is set after the body, but OkGo sends both with the same request, so
        // the order of the builder calls does not change what goes out.
        PostRequest requestPost = OkGo.post("https://api.example/app_new/" + Hawk.get("login_type") + "/hydrant/getHydrantDataChangedList").tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                .upJson(jsonObject)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "");
        requestPost.execute(new StringCallback() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||e.getCause()!=null&& "java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                    mView.onFile("请求超时");
                }else {
                    if (mView != null){
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null){
                    BaseBean<WaterChartBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<WaterChartBean>>(){}.getType());
                    // Only the code is checked here, so null data is passed to onSuccess
                    // unchanged.
                    if (bean.getCode() == 0){
                        try {
                            mView.onSuccess(bean.getData());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else {
                        // The three-argument tokenOut receives the code and message, and the view
                        // then shows the bare server message.
                        LoginIn.tokenOut(bean.getCode(), bean.getMsg(),mContext);
                        mView.onFile(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getDayData() {
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Despite its name, requestPost holds a GET request. Page and pageSize come from the view,
        // so paging depends entirely on what the view returns at call time.
        GetRequest requestPost = OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/hydrant/getRealTimeHydrantDataChangedList").tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                .params("deviceId",mView.getDeviceId())
                .params("times",mView.getTime())
                .params("page",mView.getPage())
                .params("pageSize",mView.getPageSize())
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "");
        requestPost.execute(new StringCallback() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A timeout that carries a message does not equal the bare class name, so it is
                // reported with the generic network-error text.
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||e.getCause()!=null&& "java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                    mView.onFile("请求超时");
                }else {
                    if (mView != null){
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null){
                    BaseBean<WaterChartDayBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<WaterChartDayBean>>(){}.getType());
                    // As in getData, null data with code 0 still reaches onDaySuccess.
                    if (bean.getCode() == 0){
                        try {
                            mView.onDaySuccess(bean.getData());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else {
                        LoginIn.tokenOut(bean.getCode(), bean.getMsg(),mContext);
                        mView.onFile(bean.getMsg());
                    }
                }
            }
        });
    }
}
