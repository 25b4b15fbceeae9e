/*
 * Runs the account-settings requests for a view: checking the WeChat binding, logging in with a
 * WeChat code, removing the binding, and logging out. Each public method reads the stored
 * "login_type" and "token" from Hawk, builds a GET request under that login type's path, and
 * returns at once. The result arrives later through a StringCallback, which reports back to the
 * shared mView and mContext held by the base Presenter. If no usable login type is stored, no
 * request is sent and the fixed code 10001 goes to LoginIn.tokenOut instead.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.mine.Interface.SetupListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.WXLoginModel;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class SetupPresenter extends SetupListener.Presenter {

    public SetupPresenter(SetupListener.View mView) {
        super(mView);
    }

    /**
     * Asks the server for the WeChat info of the logged-in account. A response code of 0 is
     * reported as a successful bind check, and any other code is passed on as an error.
     */
    @Override
    public void checkWXBind() {
        // A null and an empty login type both skip the request and fall through to the 10001 call
        // at the end. The nested checks call Hawk.get again each time rather than keeping the
        // value.
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                GetRequest request;
                // The stored login type becomes a path segment, so a login_type of "abc" gives
                // ".../app_new/abc/getWeChartInfo".
                String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/getWeChartInfo";
                // A missing token is sent as an empty header rather than leaving the header out.
                // The cast assumes the stored token is a String.
                request = OkGo.get(url)
                        .tag(this)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

                // The request runs asynchronously, so every view update for this method happens
                // inside this callback.
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Checks the view again because it may have been detached while the
                        // request was in flight.
                        if (mView != null) {
                            // Parses into the raw BaseBean because only the code is read here.
                            BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                            if (baseBean.code == 0) {
                                mView.onCheckWXBindSuccess();
                            } else {
                                // The failing code goes to LoginIn.tokenOut first, and only then
                                // is the view told about the error.
                                LoginIn.tokenOut(baseBean.code, mContext);
                                mView.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception matches only if its toString() is exactly the bare class
                        // name, which happens when it carries no message. Either the exception
                        // itself or its direct cause can match, and a match gives the timeout text
                        // in place of the fallback text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                            mView.onError();
                        } else {
                            if (mView != null) {
                                mView.onError();
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
                // Returning here keeps the 10001 fallback below from running after a request has
                // been sent.
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Swaps a WeChat authorisation code for a login. The code, appType and clientId are read from
     * the view while the request is being built, before the callback checks the view for null.
     */
    @Override
    public void loginFromWX() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                GetRequest request;
                String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/logonCode";
                request = OkGo.get(url)
                        .tag(this)
                        .params("code", mView.getCode())
                        .params("appType", mView.getAppType())
                        .params("clientId", mView.getClientId())
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The anonymous TypeToken keeps the generic argument, so the data
                            // field is deserialised as WXLoginModel instead of a plain map.
                            BaseBean<WXLoginModel> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<WXLoginModel>>() {
                            }.getType());
                            if (baseBean.getCode() == 0) {
                                mView.onLoginWXSuccess(baseBean.getData());
                            }else if(baseBean.getCode()==1111){
                                mView.onFile(mContext.getResources().getString(R.string.wxlogin_code_error));
                                mView.onError();
                            }else {
                                // For other codes the order is tokenOut, then onError, then the
                                // server's msg shown through onFile.
                                LoginIn.tokenOut(baseBean.getCode(), mContext);
                                mView.onError();
                                mView.onFile(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                            mView.onError();
                        } else {
                            if (mView != null) {
                                mView.onError();
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Removes the WeChat binding. Unlike the other methods here, no failure path calls
     * mView.onError(); failures only show text through onFile.
     */
    @Override
    public void cancelWXBind() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                GetRequest request;
                String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/cancelWxBd";
                request = OkGo.get(url)
                        .tag(this)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                            // On success, the view hears about it first and then gets the
                            // confirmation string from resources.
                            if (baseBean.code == 0) {
                                mView.onCancelWXSuccess();
                                mView.onFile(mContext.getResources().getString(R.string.cancel_wx_bind));
                            } else {
                                // A nonzero code is passed on and the server's message is shown,
                                // with no call to onError.
                                LoginIn.tokenOut(baseBean.getCode(), mContext);
                                mView.onFile(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout test as in the other callbacks, but only a message is
                        // shown.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Tells the server about the logout, but the view ends up logged out whatever happens to the
     * request.
     */
    @Override
    public void logOut() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                GetRequest request;
                String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/logOut";
                request = OkGo.get(url)
                        .tag(this)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The response body is neither parsed nor checked, so any HTTP
                            // response that reaches onSuccess counts as a successful logout.
                            mView.onLogoutSuccess();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Log out locally even when the server call fails
                        if (mView != null) {
                            mView.onLogoutSuccess();
                        }
                    }
                });
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }
}
