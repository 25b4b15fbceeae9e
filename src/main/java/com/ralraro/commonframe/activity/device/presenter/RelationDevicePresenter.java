/*
 * Fetches the devices connected to the device id the view supplies, using the same login_type
 * check, token header and Gson parsing into BaseBean as the other presenters. A reply counts as
 * success only when code is 0 and data is present. Any other reply goes to tokenOut with the
 * server's code and message, then to the view's onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.RelationDeviceListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RelationDevicePresenter extends RelationDeviceListener.Presenter {
    public RelationDevicePresenter(RelationDeviceListener.View View) {
        super(View);
    }

    @Override                   //关联设备
    public void getConnect() {
        // A missing or empty login type sends nothing and calls tokenOut with the fixed code
        // 10001.
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The stored token is sent as a header, or an empty string when none is stored.
        GetRequest request = OkGo.<BaseBean<List<ConnectDeviceBean>>>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/getConnectDevice")
                .params("deviceId", mView.getDevId())
                .tag(this)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    // The TypeToken keeps the full List<ConnectDeviceBean> type so Gson builds a
                    // typed list for data.
                    Type type = new TypeToken<BaseBean<List<ConnectDeviceBean>>>() {
                    }.getType();
                    BaseBean<List<ConnectDeviceBean>> baseMode = new Gson().fromJson(s, type);

                    if (baseMode.code == 0) {
                        // A code of 0 with null data is handled like a failure: tokenOut is still
                        // called, here with code 0, and the view gets "没有数据" (no data) plus the
                        // message, so a msg of "ok" shows "没有数据ok" and a null msg shows
                        // "没有数据null".
                        if (baseMode.data != null) {
                            mView.onSuccess(baseMode.data);
                        } else {
                            LoginIn.tokenOut(baseMode.code, baseMode.msg, mContext);
                            mView.onFile("没有数据" + baseMode.msg);
                        }
                    } else {
                        LoginIn.tokenOut(baseMode.code, baseMode.msg, mContext);
                        mView.onFile("没有数据" + baseMode.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Matches only a SocketTimeoutException with no message, thrown directly or as the
                // direct cause, because only then does toString() equal the bare class name.
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                        (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");

                }
            }
        });
    }
}
