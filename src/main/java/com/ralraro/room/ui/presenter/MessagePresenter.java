/*
 * Loads one page of messages, 15 per request, into a MessageBean and passes it to the view. Unlike
 * the other presenters, it reads no login type: the route is fixed, and only the token comes from
 * Hawk. A reply counts as success only when its code is 0 and it carries data.
 */
package com.ralraro.room.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.room.bean.MessageBean;
import com.ralraro.room.ui.lnterface.MessageListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 消息列表
 *
 */
public class MessagePresenter extends MessageListener.Presenter {

    public MessagePresenter(MessageListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // The path is fixed, so a missing login type never blocks this request; an absent token is
        // sent as an empty header.
        OkGo.<String>get("https://server.example/app_new//app/company/scheduling/selectMsgList")
                .tag(this)
                .cacheKey("cacheGetKey")
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView != null) {
                            BaseBean<MessageBean> bean = new Gson().fromJson(response, new TypeToken<BaseBean<MessageBean>>() {
                            }.getType());
                            // A code-0 reply with null data is treated as a failure, so onSuccess
                            // never gets null. No code is passed to LoginIn.tokenOut here; every
                            // failure just shows bean.msg.
                            if (bean.getCode() == 0 && bean.data != null) {
                                mView.onSuccess(bean.data);
                            } else {
                                mView.onFile(bean.msg);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Timeout is matched on the bare class name of the exception or its cause;
                        // both branches require mView.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException"
                                .equals(e.getCause().toString())))) {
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
