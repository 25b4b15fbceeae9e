/*
 * Loads one page of a site's devices and deletes devices, both through the login_type-specific
 * server path. Each method checks login_type in Hawk first, then builds an asynchronous GET tagged
 * with this presenter and carrying the stored token. getDevice reads page and site id from mView
 * and returns the data list of DeviceBean through onGetSuccess. delDevice hands back the list
 * position it was given through onDelSuccess. Non-zero response codes go to LoginIn.tokenOut and
 * the server message to onFile; network failures also end in onFile.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.DeviceListListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DeviceBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class DeviceListPresenter extends DeviceListListener.Presenter {
    public DeviceListPresenter(DeviceListListener.View mView) {
        super(mView);
    }

    @Override
    public void getDevice() {
        // A missing or empty login_type short-circuits with LoginIn.tokenOut and the fixed code
        // 10001, so no request is made; delDevice repeats the same gate.
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        String url = "https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/getDevice";
        // The page number comes from the view on every call while pageSize stays fixed at 15, so
        // the view alone decides which page is loaded next.
        GetRequest tag = OkGo.get(url).tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("siteid", mView.getSiteId())
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", null == Hawk.get("token") ? "" : (String) Hawk.get("token"));
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    DeviceBean deviceBeanBaseBean = new Gson().fromJson(s, DeviceBean.class);
                    if (deviceBeanBaseBean.getCode() == 0) {
                        // Only the nested data list reaches the view; code and message of the
                        // outer DeviceBean are used just for the failure branch.
                        mView.onGetSuccess(deviceBeanBaseBean.getData().getDataList());
                    } else {
                        LoginIn.tokenOut(deviceBeanBaseBean.getCode(), mContext);
                        mView.onFile(deviceBeanBaseBean.getMsg());
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a message-less SocketTimeoutException, on the exception or its direct
                // cause, matches the toString text; anything else, including a null e, shows the
                // generic network message.
                if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                        null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void delDevice(String id, int position) {
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        String url = "https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/deleteDevice";
        // id is sent unchanged as the ids parameter; position is never sent and is only echoed
        // back to the view after a successful delete.
        GetRequest tag = OkGo.get(url).tag(this).params("ids", id)
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", null == Hawk.get("token") ? "" : (String) Hawk.get("token"));
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BaseBean deviceBeanBaseBean = new Gson().fromJson(s, BaseBean.class);
                if (deviceBeanBaseBean.code == 0) {
                    // A successful delete reports twice: a confirmation text through onFile first,
                    // then onDelSuccess with the original position.
                    mView.onFile("删除成功");
                    mView.onDelSuccess(position);
                } else {
                    LoginIn.tokenOut(deviceBeanBaseBean.getCode(), mContext);
                    mView.onFile(deviceBeanBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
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
