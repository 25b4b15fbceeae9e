/*
 * Loads one page of a device's history records from the cu/getDeviceHisDetail endpoint. The record
 * list goes to the view's onSuccess, or the server message goes to onFile. The device id and page
 * number are read from mView on every call, so the view decides which page is fetched next.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.CuControllerDataListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.GetDeviceHisDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class CuControllerDataPresenter extends CuControllerDataListener.Presenter {

    public CuControllerDataPresenter(CuControllerDataListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // Without a stored login type no request is sent, and LoginIn.tokenOut gets code 10001
        // instead.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The page size is fixed at 15 records. The page number is whatever mView.getPage returns,
        // and it is sent as a query parameter alongside the device id and the stored token header.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/cu/getDeviceHisDetail")
                .tag(this)
                .params("deviceId", mView.getDeviceId_2())
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)//使用默认的缓存模式
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<GetDeviceHisDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<GetDeviceHisDetailBean>>(){}.getType());
                            // On code 0 the record list is read out of the payload when one is
                            // present; a code 0 without a payload is reported as a failure.
                            if (bean.code == 0) {
                                if (bean.data != null) {
                                    mView.onSuccess(bean.data.getDataList());
                                } else {
                                    mView.onFile(bean.msg);
                                }
                            } else {
                                // Unlike the combustible detail calls, this tokenOut overload gets
                                // only the code. onFile receives the server message without the
                                // no-data prefix.
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Timeout detection works as in the other presenters. The exception or its
                        // cause must render as the bare SocketTimeoutException class name; any
                        // other error, or a null one, shows the generic network text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
