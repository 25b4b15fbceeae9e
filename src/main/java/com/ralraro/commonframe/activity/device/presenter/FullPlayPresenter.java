/*
 * Gets a camera stream address and a snapshot image for the view. getData asks the server for the
 * address by the device name from the view and passes the string to onSuccess. getCutData
 * downloads an image directly from a camera host and passes the decoded Bitmap to a separate
 * onSuccess overload. Both requests use NO_CACHE, so every call goes to the network.
 */
package com.ralraro.commonframe.activity.device.presenter;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.FullPlayListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class FullPlayPresenter extends FullPlayListener.Presenter {
    public FullPlayPresenter(FullPlayListener.View view) {
        super(view);
    }

    /**
     * Unlike the other presenters, this request sets no cache key. It sends the view's
     * getDeviceId_2 value under the name deviceName, together with a pageSize of 15.
     */
    @Override
    public void getData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        GetRequest stringGetRequest = OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/searchCameraUrl")
                .tag(this)
                .params("deviceName", mView.getDeviceId_2())
                .params("pageSize", "15")
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "").cacheMode(CacheMode.NO_CACHE);
        stringGetRequest.execute(new StringCallback() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else {
                    if (mView != null) {
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean<String> bean = new Gson().fromJson(s, new TypeToken<BaseBean<String>>() {
                    }.getType());
                    // Code 0 with null data is treated as failure, and the server message is
                    // shown.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        mView.onSuccess(bean.getData());
                    } else {
                        LoginIn.tokenOut(bean.getCode(), bean.getMsg(), mContext);
                        mView.onFile(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Skips the login-type check and sends no token. The request carries fixed header values, none
     * of them taken from the view.
     */
    @Override
    public void getCutData() {
        // Fetches a JPEG snapshot straight from the camera
        GetRequest stringGetRequest = OkGo.get("http://camera.example:9010/DevSnap?PicType=jpg&Channel=0")
            .tag(this)
            .headers("DeviceId", "3301061000170")
            .headers("ClientType", "XHttpClient").cacheMode(CacheMode.NO_CACHE);
        stringGetRequest.execute(new BitmapCallback() {

            @Override
            public void onSuccess(Bitmap bitmap, Call call, Response response) {
                // A null bitmap is dropped without telling the view, so only onError reports
                // failures for the snapshot.
                if (bitmap != null) {
                    mView.onSuccess(bitmap);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A timeout is recognised only when toString equals the bare class name of the
                // exception or of its direct cause.
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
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
