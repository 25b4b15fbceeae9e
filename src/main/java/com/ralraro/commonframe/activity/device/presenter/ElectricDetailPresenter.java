/*
 * Fetches a device's detail record and its list of connected devices, both for the device id
 * returned by the view's getDevId. Both methods check the stored login type, build a GET with that
 * type in the path and the stored token in a header, and parse the JSON into BaseBean with a
 * different data type. Success needs code 0 and non-null data. Each result goes to an onSuccess
 * overload on the view, chosen by its argument type; every other outcome reaches onFile with the
 * "没有数据" prefix.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.ElectricDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ElectricDetailPresenter extends ElectricDetailListener.Presenter{
    public ElectricDetailPresenter(ElectricDetailListener.View view) {
        super(view);
    }

    /**
     * The device id is read from mView while the request is built, so the view must already be
     * attached when this is called.
     */
    @Override
    public void getData() {
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The login type is part of the path, so the same device id reaches a different endpoint
        // depending on the stored type.
        GetRequest stringGetRequest = OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/electric/getElectricDeviceDetail")
                .params("deviceId",mView.getDevId()).tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "");
        stringGetRequest.execute(new StringCallback() {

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
                    BaseBean<DeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>(){}.getType());
                    // Code 0 with null data still takes the else branch. In that case tokenOut is
                    // called with code 0, and the view gets the "没有数据" prefix followed by the
                    // message.
                    if (bean.getCode() == 0&&bean.getData()!=null){
                        mView.onSuccess(bean.getData());
                    }else {
                        LoginIn.tokenOut(bean.getCode(), bean.getMsg(),mContext);
                        mView.onFile("没有数据"+bean.getMsg());
                    }

                }
            }
        });
    }

    /**
     * Follows the same flow as getData, but the data is a list of ConnectDeviceBean, which selects
     * the list-taking onSuccess overload on the view.
     */
    @Override
    public void getConnect() {
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        GetRequest stringGetRequest = OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/getConnectDevice")
                .params("deviceId",mView.getDevId()).tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "");
        stringGetRequest.execute(new StringCallback() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only the exception and its direct cause are checked, so a timeout wrapped any
                // deeper falls through to the generic message.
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
                    BaseBean<List<ConnectDeviceBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<ConnectDeviceBean>>>(){}.getType());
                    if (bean.getCode() == 0&&bean.getData()!=null){
                        mView.onSuccess(bean.getData());
                    }else {
                        LoginIn.tokenOut(bean.getCode(), bean.getMsg(),mContext);
                        mView.onFile("没有数据"+bean.getMsg());
                    }

                }
            }
        });
    }
}
