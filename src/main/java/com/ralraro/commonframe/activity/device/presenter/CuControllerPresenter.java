/*
 * Drives a cu controller device through five GET endpoints under the stored login type. Two of
 * them read (device detail and button list), and three send commands (reset, self-check and
 * setTrip). Each method checks the login type, then builds the request from the device id in
 * mView.getDeviceId_2 and the token stored in Hawk. On reply it unwraps a BaseBean envelope. Code
 * 0 routes data to onSuccess, onButtonSuccess or onSendSuccess depending on the call; any other
 * code goes to LoginIn.tokenOut and then to onFile with the server message. Network failures map
 * to a timeout text or a generic text.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.CuControllerListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ButtonListBean;
import com.ralraro.commonframe.bean.CuDeviceDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CuControllerPresenter extends CuControllerListener.Presenter {

    public CuControllerPresenter(CuControllerListener.View view) {
        super(view);
    }

    @Override
    public void getDeviceDetail() {
        // An absent or empty login type sends no request and leaves the view without a callback;
        // LoginIn.tokenOut gets code 10001 instead.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Every request in this class uses the same cache key and default cache mode as the other
        // presenters. The token header is sent empty when Hawk holds none.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/cu/getDeviceDetail")
                .tag(this)
                .params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)//使用默认的缓存模式
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<CuDeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<CuDeviceDetailBean>>(){}.getType());
                            // Unlike the combustible detail call, a code 0 reply passes data
                            // through without a null check. So onSuccess can receive null when the
                            // server omits the payload.
                            if (bean.code == 0) {
                                mView.onSuccess(bean.data);
                            } else {
                                // This tokenOut overload is not given the server message; only
                                // onFile receives it.
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout is recognised only when the exception or its cause has a
                        // toString equal to the bare class name, which Throwable produces when the
                        // message is null. For example, a SocketTimeoutException carrying the
                        // message timeout renders as java.net.SocketTimeoutException: timeout, so
                        // it falls through to the generic network text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getButtonList() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The button list uses the same query as the detail call; only the path and the result
        // callback differ.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/cu/getButtonList")
                .tag(this)
                .params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)//使用默认的缓存模式
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The TypeToken captures List<ButtonListBean>, so Gson builds typed
                            // button entries. An empty JSON array arrives as an empty list and
                            // still goes to onButtonSuccess.
                            BaseBean<List<ButtonListBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<ButtonListBean>>>(){}.getType());
                            if (bean.code == 0) {
                                mView.onButtonSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first, so the base StringCallback handling still
                        // happens before the view is told.
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getSendReset() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Reset carries only the device id. The reply's data string goes to onSendSuccess, the
        // same callback that self-check and setTrip use, so the view cannot tell from the callback
        // alone which command answered.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/cu/sendReset")
                .tag(this)
                .params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)//使用默认的缓存模式
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // Parsing the payload as BaseBean<String> delivers a JSON string data
                            // field as it is; a missing data field leaves it null.
                            BaseBean<String> bean = new Gson().fromJson(s, new TypeToken<BaseBean<String>>(){}.getType());
                            if (bean.code == 0) {
                                mView.onSendSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getSendSelfCheck() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Self-check uses the same request shape as reset and differs only in the endpoint path.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/cu/sendSelfCheck")
                .tag(this)
                .params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)//使用默认的缓存模式
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<String> bean = new Gson().fromJson(s, new TypeToken<BaseBean<String>>(){}.getType());
                            if (bean.code == 0) {
                                mView.onSendSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Sends a trip setting, with tripId and val added to the query unchanged. A call with 2 and
     * "1" requests cu/setTrip with deviceId, tripId=2 and val=1; neither value is checked here.
     */
    @Override
    public void getSetTrip(int tripId, String val) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/cu/setTrip")
                .tag(this)
                .params("deviceId", mView.getDeviceId_2())
                .params("tripId", tripId)
                .params("val", val)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)//使用默认的缓存模式
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<String> bean = new Gson().fromJson(s, new TypeToken<BaseBean<String>>(){}.getType());
                            if (bean.code == 0) {
                                mView.onSendSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Errors from setTrip use the same texts as the other calls, so onFile
                        // does not say which command failed.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
