/*
 * Fetches a single inspection-task count and hands it to the view. It follows the same steps as
 * the other presenters: check the stored login type, send a GET with the token header, parse the
 * BaseBean wrapper with Gson, and branch on its code.
 */
package com.ralraro.company.ui.server.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.server.Interface.ServiceListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe: 巡检任务数量
 */
public class ServicePresenter extends ServiceListener.Presenter {
    public ServicePresenter(ServiceListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The count request has no query parameters, so the path and the token alone decide the
        // result.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/inspTask/getTaskCount")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The data is parsed as a boxed Integer, so a response without a data
                            // field gives null rather than 0, and that value is passed to
                            // onSuccess as it is.
                            BaseBean<Integer> bb = new Gson().fromJson(s, new TypeToken<BaseBean<Integer>>() {
                            }.getType());
                            if (bb.getCode() == 0) {
                                mView.onSuccess(bb.getData());
                            } else {
                                // Any non-zero code goes to LoginIn.tokenOut before the message is
                                // shown.
                                LoginIn.tokenOut(bb.getCode(), mContext);
                                mView.onFile(bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            // A SocketTimeoutException without a message gives "request timed
                            // out"; anything else gives the generic network text.
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }
}
