/*
 * Loads one page of per-site device messages and hands them to the view as DeviceTroubleBean
 * items. getDevice checks for a non-empty login_type in Hawk, then sends an asynchronous GET to
 * the siteMessage endpoint. Page and site id are read from mView, the page size is fixed at 15,
 * and the stored token goes in the header. A reply is accepted only when code is 0 and data is
 * non-null; otherwise code and message go to LoginIn.tokenOut and a prefixed message to onFile.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.NewDeviceListListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DeviceTroubleBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewDeviceListPresenter extends NewDeviceListListener.Presenter {
    public NewDeviceListPresenter(NewDeviceListListener.View mView) {
        super(mView);
    }

    @Override
    public void getDevice() {
        // A missing or empty login_type ends the session through LoginIn.tokenOut with code 10001
        // before any request is built.
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }

        String url = "https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/siteMessage";
        // Unlike the other list requests here, no cacheKey is set, so only the page, size and
        // siteId parameters and the token travel with it.
        GetRequest tag = OkGo.get(url).tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("siteId", mView.getSiteId())
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", null == Hawk.get("token") ? "" : (String) Hawk.get("token"));
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    Type type = new TypeToken<BaseBean<List<DeviceTroubleBean>>>() {}.getType();
                    BaseBean<List<DeviceTroubleBean>> deviceBeanBaseBean = new Gson().fromJson(s,type);
                    // Code 0 with null data is handled like a server error, so the view sees the
                    // no-data prefix followed by the server message, and tokenOut receives code 0.
                    if (deviceBeanBaseBean.code == 0 && deviceBeanBaseBean.data != null) {
                        mView.onSuccess(deviceBeanBaseBean.data);
                    } else {
                        LoginIn.tokenOut(deviceBeanBaseBean.code, deviceBeanBaseBean.msg, mContext);
                        mView.onFile("没有数据" + deviceBeanBaseBean.msg);
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a message-less SocketTimeoutException, on e or its direct cause, equals the
                // compared text; any other failure, including a null e, falls to the generic
                // network message.
                if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                        null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
