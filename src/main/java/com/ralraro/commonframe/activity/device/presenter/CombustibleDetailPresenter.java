/*
 * Fetches a device's detail and its list of connected devices over HTTP GET, and hands each parsed
 * result to the attached view. getData and getConnect follow the same steps. Each reads the login
 * type and token from Hawk storage and takes the device id from mView. Each then parses the JSON
 * reply into a BaseBean envelope, whose code and payload decide between mView.onSuccess and
 * mView.onFile. mView and mContext are inherited from CombustibleDetailListener.Presenter.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.CombustibleDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CombustibleDetailPresenter extends CombustibleDetailListener.Presenter {

    public CombustibleDetailPresenter(CombustibleDetailListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // A missing or empty login type stops the call before any request is sent, because that
        // value forms a path segment of the URL. LoginIn.tokenOut gets code 10001, and the view
        // gets no callback.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The stored login type is spliced in as a path segment, so a value of "a" requests
        // .../app_new/a/gas/getDeviceDetail. The request is tagged with this presenter so OkGo can
        // cancel it by tag, and the token header is sent empty when none is stored.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/gas/getDeviceDetail")
                .params("deviceId", mView.getDevId())
                .tag(this)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)//使用默认的缓存模式
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Replies are ignored, without parsing, while mView is null.
                        if (mView != null) {
                            // The anonymous TypeToken keeps the generic argument at runtime, so
                            // data is built as a DeviceDetailBean rather than a plain map.
                            BaseBean<DeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>(){}.getType());
                            if (bean.code == 0 && bean.data != null) {
                                mView.onSuccess(bean.data);
                            } else {
                                // Any other outcome, including code 0 with a null payload, goes
                                // through LoginIn.tokenOut with the server code and message first.
                                // The view is then told, with the message prefixed by the no-data
                                // text.
                                LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                mView.onFile("没有数据" + bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout is recognised by comparing toString of the exception, or of
                        // its cause, with the bare class name. Throwable gives that string only
                        // when the message is null. Anything else, including a null exception,
                        // gets the generic network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getConnect() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/getConnectDevice")
                .params("deviceId", mView.getDevId())
                .tag(this)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)//使用默认的缓存模式
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The envelope is handled as in getData, but the payload is a list of
                            // ConnectDeviceBean. An empty JSON array with code 0 still arrives as
                            // an empty list and counts as success.
                            BaseBean<List<ConnectDeviceBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<ConnectDeviceBean>>>(){}.getType());
                            if (bean.code == 0 && bean.data != null) {
                                mView.onSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                mView.onFile("没有数据" + bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
