/*
 * Fetches the Android version record and reports it to the view. getUpdateNews picks one of two
 * endpoints from the stored login type, sends a GET with the stored token as a header, and parses
 * the body as BaseBean<VersionBean>. Each outcome ends in one view call: onSuccess with the
 * version data, or onFile with a message. A malformed body, a nonzero code, missing data and a
 * network failure are all reported through onFile.
 */
package com.ralraro.commonframe.activity.update.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.update.Interface.CheckUpdateListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.VersionBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class CheckUpdatePresenter extends CheckUpdateListener.Presenter {
    public CheckUpdatePresenter(CheckUpdateListener.View mView) {
        super(mView);
    }

    @Override
    public void getUpdateNews() {
        String url = "";
        // The login type is read from Hawk storage on every call. Only the exact value "/app"
        // selects the app endpoint; null or any other value falls back to the company endpoint.
        String loginType = (String) Hawk.get("login_type");
        if ("/app".equals(loginType)) {
            url = "https://www.update-server.example/server_app/app/version/getVersionAndroid";
        } else {
            url = "https://www.update-server.example/server_app/app/version/company/getVersionAndroid";
        }
        // The request is tagged with this presenter and cached under a fixed key. A missing token
        // is sent as an empty header rather than leaving the header out.
        OkGo.get(url)
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // A null view means nobody is listening, so the response is dropped
                        // without being parsed.
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<VersionBean> data;
                            try {
                                // The TypeToken keeps the generic VersionBean type, so Gson can
                                // fill data.data. Malformed JSON becomes null here and is handled
                                // like an empty body below.
                                data = gson.fromJson(body, new TypeToken<BaseBean<VersionBean>>() {
                                }.getType());
                            } catch (JsonParseException e) {
                                data = null;
                            }
                            // Gson returns null for an empty body, so this branch covers both
                            // empty and malformed responses with the generic network-error text.
                            if (data == null) {
                                mView.onFile("网络异常，请稍后再试");
                                return;
                            }
                            // A response counts as valid only if code is 0 and data is present.
                            // Any other code, or code 0 with no data, goes to LoginIn.tokenOut and
                            // then to the view as the server's own msg.
                            if (data.code != 0 || data.data == null) {
                                LoginIn.tokenOut(data.code, data.msg, mContext);
                                mView.onFile(data.msg);
                            } else {
                                mView.onSuccess(data.data);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Throwable.toString adds ": message" when a message exists. So this exact
                        // comparison matches only a SocketTimeoutException without a message,
                        // either thrown directly or as the cause. Every other error gets the
                        // generic network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                            return;
                        }
                        if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                });
    }
}
