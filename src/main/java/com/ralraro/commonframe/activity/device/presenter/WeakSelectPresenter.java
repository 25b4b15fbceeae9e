/*
 * Loads the list of weeks offered for selection and passes it to the view. getData sends a GET
 * with only the stored token header and no parameters, with login_type from Hawk storage forming
 * part of the path. Without a stored, non-empty login_type it calls LoginIn.tokenOut with code
 * 10001 and sends nothing. The JSON reply is parsed into a BaseBean holding a List of WeekBean.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.WeakSelectListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.WeekBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WeakSelectPresenter extends WeakSelectListener.Presenter {

    public WeakSelectPresenter(WeakSelectListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (null != Hawk.get("login_type")) {
            if (!"".equals(Hawk.get("login_type"))) {
                GetRequest orderClien = OkGo.get("https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/airGuard/getWeeks");
                // No device id or paging is sent, so the request depends only on the stored
                // login_type and token.
                orderClien.tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    // The TypeToken keeps the generic List<WeekBean> type at
                                    // runtime, so Gson builds WeekBean elements rather than plain
                                    // maps.
                                    BaseBean<List<WeekBean>> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<List<WeekBean>>>() {
                                    }.getType());
                                    // With code 0, the list goes to onSuccess as parsed, null
                                    // included. Any other code shows the server message alone
                                    // after LoginIn.tokenOut.
                                    if (baseBean.code == 0) {
                                        mView.onSuccess(baseBean.data);
                                    } else {
                                        LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                        mView.onFile(baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Matches a timeout with no message, directly here or as the cause
                                // in the next branch. Other errors get the retry-later message.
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
