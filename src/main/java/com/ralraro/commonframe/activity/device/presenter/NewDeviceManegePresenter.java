/*
 * Loads the detail of one device for a device management view, from either the fire-device
 * endpoint or the water-device endpoint. Both methods read the login type and token from Hawk
 * storage. They build a GET URL that uses the login type as a path segment, send the view's device
 * id, and parse the reply into BaseBean<DeviceDetailBean>. A good reply goes to mView.onSuccess
 * and any other outcome to mView.onFile with a message. With no stored login type, no request is
 * sent and LoginIn.tokenOut is given code 10001.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.DeviceManegeListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class NewDeviceManegePresenter extends DeviceManegeListener.Presenter{
    public NewDeviceManegePresenter(DeviceManegeListener.View view) {
        super(view);
    }

    /**
     * Fire device detail: one GET to getFireDeviceDetail, with deviceId as a query parameter.
     */
    @Override
    public void getData() {
        // The login type both gates the request and forms part of the URL, so a null or empty
        // value means no request at all and the else branch runs instead.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type")) ) {
            // mView.getDevId() is read here, when the call is made, so the view must be attached
            // before getData is called. The token header falls back to "" when Hawk holds no
            // token.
            OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/getFireDeviceDetail")
                    .params("deviceId",mView.getDevId())
                    .tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The view can be detached by the time the reply arrives, so the reply
                            // is only parsed while a view is still attached.
                            if (mView!=null) {
                                BaseBean<DeviceDetailBean>bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                }.getType());
                                // Success needs both code 0 and non-null data. A reply with code 0
                                // but no data still takes the else branch and is reported as "no
                                // data".
                                if (bean.code == 0 && bean.data != null ) {
                                    mView.onSuccess(bean.data);
                                }else {
                                    // Every non-success code goes to LoginIn.tokenOut together
                                    // with the server message, and then the view gets "no data"
                                    // followed by that message.
                                    LoginIn.tokenOut(bean.code,bean.msg,mContext);
                                    mView.onFile("没有数据"+bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Throwable.toString() returns just the class name only when the
                            // message is null. So this matches a SocketTimeoutException, thrown
                            // directly or as the cause, only when it carries no message. Every
                            // other error, including a timeout that has a message, shows the
                            // generic network error.
                            if (mView!=null && e!= null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            }else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            //登录过期
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Same flow as getData, except that the path adds /water and calls getWaterDeviceDetail. The
     * reply is still parsed into DeviceDetailBean and passed to the same mView.onSuccess.
     */
    @Override
    public void getDataWater() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type")) ) {
            OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/water/getWaterDeviceDetail")
                    .params("deviceId",mView.getDevId())
                    .tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView!=null) {
                                BaseBean<DeviceDetailBean>bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                }.getType());
                                if (bean.code == 0 && bean.data != null ) {
                                    mView.onSuccess(bean.data);
                                }else {
                                    LoginIn.tokenOut(bean.code,bean.msg,mContext);
                                    mView.onFile("没有数据"+bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout matching as in getData: only a message-less
                            // SocketTimeoutException, direct or as cause, counts as a timeout.
                            if (mView!=null && e!= null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            }else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            //登录过期
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
