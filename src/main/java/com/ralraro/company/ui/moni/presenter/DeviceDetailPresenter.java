/*
 * Loads the integrated detail record for one device, using the device id and notify id the view
 * supplies, and passes a QRCodeDeviceDetailBean to the bound DeviceDetailListener.View. The URL
 * path uses the login_type saved in Hawk, and the saved token goes as a header. With no login
 * type, only LoginIn.tokenOut(10001, mContext) runs.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.QRCodeDeviceDetailBean;
import com.ralraro.company.ui.moni.Interface.DeviceDetailListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 @desc : 二维码扫码详情
 */

public class DeviceDetailPresenter extends DeviceDetailListener.Presenter {
    public DeviceDetailPresenter(DeviceDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))) {
            // Both ids are read from mView as query parameters when the request is built, so the
            // view must be attached when getData is called.
            OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/getDeviceDetailIntegration")
                    .tag(this)
                    .params("deviceId", mView.getDeviceId_2())
                    .params("notifyId", mView.getNotifyId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Gson maps the data field straight into QRCodeDeviceDetailBean
                                // through the TypeToken.
                                BaseBean<QRCodeDeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<QRCodeDeviceDetailBean>>() {
                                }.getType());
                                // Success needs both code 0 and a non-null data object.
                                if (bean.code == 0&&bean.getData()!=null) {
                                    mView.onSuccess(bean.getData());
                                } else {
                                    // A code 0 reply with null data also lands here. For example,
                                    // {code: 0, data: null} calls LoginIn.tokenOut(0, mContext)
                                    // and then onFile with whatever msg the server sent.
                                    LoginIn.tokenOut(bean.getCode(), mContext);

                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The exception text, or its direct cause's text, must equal the bare
                            // class name for the timeout message; anything else gets the network
                            // message.
                            if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
