/*
 * Fetches the detail record of a water device and passes it to the view. getDataWater reads
 * login_type and token from Hawk storage, puts login_type into the URL path and sends the view's
 * device id. It parses the reply with Gson into a BaseBean of DeviceDetailBean. With code 0 and
 * non-null data, the view's onSuccess gets the record. Otherwise LoginIn.tokenOut sees the code
 * and message, and the view gets onFile with a "no data" prefix.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.WaterDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class WaterDetailPresenter extends WaterDetailListener.Presenter {

    public WaterDetailPresenter(WaterDetailListener.View view) {
        super(view);
    }

    @Override
    public void getDataWater() {
        if (null != Hawk.get("login_type")) {
            if (!"".equals(Hawk.get("login_type"))) {
                // The reply is parsed into the same DeviceDetailBean type that getFireDeviceDetail
                // uses in the transmission detail presenter.
                GetRequest orderClien = OkGo.get("https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/water/getWaterDeviceDetail");
                orderClien.params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Skips all handling when the view has gone before the reply
                                // arrives.
                                if (mView != null) {
                                    BaseBean<DeviceDetailBean> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                    }.getType());
                                    // Both a nonzero code and a null data object lead to the
                                    // failure branch.
                                    if (baseBean.code == 0 && null != baseBean.data) {
                                        mView.onSuccess(baseBean.data);
                                    } else {
                                        LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                        mView.onFile("没有数据" + baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // A timeout is recognised only by exact toString text, meaning a
                                // SocketTimeoutException with no message, either directly or as
                                // the cause. Anything else shows the generic network-error
                                // message.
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
}
