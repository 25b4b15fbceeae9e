/*
 * Handles three login requests with OkGo GET calls, each reporting back to LoginListener.View.
 * passLogin signs in with phone and password, and wxLogin with a code taken from the view. Both
 * send the view's clientId and appType "2", and both pass the LoginBean from a code-0 reply to
 * onSuccess. selectCorp sends the chosen corpId with the token stored in Hawk as a header. Replies
 * are parsed as BaseBean<LoginBean>; a non-zero code hands the server's msg to onFile, and network
 * failures become fixed timeout or network-error texts.
 */
package com.ralraro.commonframe.activity.login.presenface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.login.Interface.LoginListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.LoginBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class LoginPresenter extends LoginListener.Presenter {
    public LoginPresenter(LoginListener.View view) {
        super(view);
    }

    @Override
    public void passLogin() {
        // Without a stored login_type no request is made; LoginIn.tokenOut is called with 10001
        // and the context instead.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        GetRequest request = OkGo.get("https://api-server.example/app_new//app/company/contacts/loginFromPassword")
                .params("phone", mView.getPhone())
                .params("password", mView.getPass())
                .params("clientId", mView.getClientId())
                .params("appType", "2");
        request.tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the full generic type at runtime,
                        // which Gson needs to fill data as a LoginBean rather than as a map.
                        BaseBean<LoginBean> bean = gson.fromJson(s, new TypeToken<BaseBean<LoginBean>>() {
                        }.getType());
                        // A code-0 reply whose data is null still counts as a failure and shows
                        // the server's msg.
                        if (bean.getCode() == 0 && bean.data != null) {
                            mView.onSuccess(bean.data);
                        } else {
                            mView.onFile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void wxLogin() {
        GetRequest request = OkGo.get("https://api-server.example/app_new//app/company/logonCode")
                .params("code", mView.getCode())
                .params("clientId", mView.getClientId())
                .params("appType", "2");
        request.tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        BaseBean<LoginBean> bean = gson.fromJson(s, new TypeToken<BaseBean<LoginBean>>() {
                        }.getType());
                        // Code 2222 is treated separately: instead of an error message, the view
                        // gets onWxGoRegister; other non-zero codes show msg.
                        if (bean.code == 0 && bean.data != null) {
                            mView.onSuccess(bean.data);
                        } else if (bean.code == 2222) {
                            mView.onWxGoRegister();
                        } else {
                            mView.onFile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * loginType is never sent to the server; the callback captures it and hands it back unchanged
     * to onSuccessLogin.
     */
    @Override
    public void selectCorp(int loginType) {
        // With no stored token, the header is sent as an empty string rather than left out.
        GetRequest request = OkGo.get("https://api-server.example/app_new//app/company/selectCorp")
                .params("corpId", mView.getCorpId())
                .headers("token", Hawk.get("token")==null?"":(String)Hawk.get("token"));
        request.tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        BaseBean<LoginBean> bean = gson.fromJson(s, new TypeToken<BaseBean<LoginBean>>() {
                        }.getType());
                        // Only the code is checked; the reply's data is ignored.
                        if (bean.code == 0) {
                            mView.onSuccessLogin(loginType);
                        } else {
                            mView.onFile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
