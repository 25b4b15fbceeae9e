/*
 * Drives a curtain device's remote controls against a REST backend: reading its open state and
 * sending the start, stop, turn, open-or-close and rail-correction commands. Each method checks
 * the login type held in Hawk, builds a GET URL containing it, sends the device id from the view's
 * getDeviceId_2 and attaches the stored token header. getOpenState passes the parsed CurtainBean
 * to the view, while each command method passes a fixed confirmation string to onSuccess. Non-zero
 * reply codes go to LoginIn.tokenOut before the server message is shown.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.CurtainsListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.CurtainBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * All six methods follow the same order: check the login type, read the view's device id, send,
 * then on reply check the view, parse and branch on the code. The view must be attached when a
 * method is called, because getDeviceId_2 is read before any request is made.
 */
public class CurtainPresenter extends CurtainsListener.Presenter {

    public CurtainPresenter(CurtainsListener.View view) {
        super(view);
    }

    @Override
    public void getOpenState() {
        // A missing or empty login type stops the call here, since the URL cannot be built without
        // it. Code 10001 is handed to LoginIn.tokenOut in its place, and no request or view
        // callback follows.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Every request in this class is a GET with deviceId as a parameter and shares the cache
        // key cachePostRegister11 under CacheMode.DEFAULT. A missing token is sent as an empty
        // header value.
        OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/curtain/getOpenState")
                .tag(this).params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        // A reply that arrives after the view has been cleared is dropped before
                        // parsing.
                        if (mView == null) return;
                        // Only this method parses the data field into a CurtainBean. The command
                        // methods below parse it as a String and never read it.
                        BaseBean<CurtainBean> baseBean = new Gson().fromJson(response, new TypeToken<BaseBean<CurtainBean>>() {
                        }.getType());
                        if (baseBean.code == 0) {
                            // The CurtainBean payload itself is handed to the view. This is the
                            // only call here that passes server data rather than a fixed text.
                            mView.onSuccess(baseBean.data);
                        } else {
                            // Any non-zero code, whatever its value, is passed to LoginIn.tokenOut
                            // first, then the server's msg is shown through onFile.
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Throwable.toString returns just the class name only when the message is
                        // null. So the timeout text is chosen only for a message-less
                        // SocketTimeoutException, either thrown directly or set as the cause. Any
                        // other failure gets the generic network text.
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            // The view is checked again because the timeout condition can fail on
                            // a null view alone.
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void getStart() {
        // The same login-type guard as getOpenState; every control method repeats it before
        // touching the view.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Sends the start command for the device. The reply's data is parsed as a String but only
        // code and msg are used.
        OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/curtain/start")
                .tag(this).params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView == null) return;
                        BaseBean<String> baseBean = new Gson().fromJson(response, new TypeToken<BaseBean<String>>() {
                        }.getType());
                        if (baseBean.code == 0) {
                            // A fixed start confirmation is shown on code 0; nothing from the
                            // reply's data reaches the view.
                            mView.onSuccess("窗帘打开成功!");
                        } else {
                            // A failed start reports through the same path as the other commands:
                            // LoginIn.tokenOut with the code, then the server msg.
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The same timeout test as getOpenState: a message-less
                        // SocketTimeoutException gives the timeout text, anything else the network
                        // text.
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void getStop() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Sends the stop command with the same deviceId parameter, cache key and token header as
        // start.
        OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/curtain/stop")
                .tag(this).params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView == null) return;
                        BaseBean<String> baseBean = new Gson().fromJson(response, new TypeToken<BaseBean<String>>() {
                        }.getType());
                        if (baseBean.code == 0) {
                            // On code 0 the view gets a fixed stop confirmation string through
                            // onSuccess.
                            mView.onSuccess("窗帘停止成功!");
                        } else {
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The same timeout test as the other methods decides between the two
                        // failure texts.
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void getTurnRail() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Sends the turn command; the request differs from the others only in its endpoint path.
        OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/curtain/turnRail")
                .tag(this).params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView == null) return;
                        BaseBean<String> baseBean = new Gson().fromJson(response, new TypeToken<BaseBean<String>>() {
                        }.getType());
                        if (baseBean.code == 0) {
                            // On code 0 the view gets a fixed turn confirmation string.
                            mView.onSuccess("窗帘转向成功!");
                        } else {
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The same timeout-or-network choice as above, shown only when the view is
                        // still present.
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void getOpenOrClose() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Calls the openOrClose endpoint with no direction parameter; only deviceId is sent.
        OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/curtain/openOrClose")
                .tag(this).params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView == null) return;
                        BaseBean<String> baseBean = new Gson().fromJson(response, new TypeToken<BaseBean<String>>() {
                        }.getType());
                        if (baseBean.code == 0) {
                            // The fixed text shown here is the same string whatever the endpoint
                            // did, since the reply's data is not read.
                            mView.onSuccess("窗帘闭合成功!");
                        } else {
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The same timeout-or-network choice as the other control methods.
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void getCorrectRail() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Sends the rail-correction command, with the same parameter, cache key and header as the
        // other commands.
        OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/curtain/correctRail")
                .tag(this).params("deviceId", mView.getDeviceId_2())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView == null) return;
                        BaseBean<String> baseBean = new Gson().fromJson(response, new TypeToken<BaseBean<String>>() {
                        }.getType());
                        if (baseBean.code == 0) {
                            // On code 0 the view gets a fixed calibration confirmation string
                            // through onSuccess.
                            mView.onSuccess("窗帘轨迹校准成功!");
                        } else {
                            // A non-zero code follows the shared failure path: LoginIn.tokenOut
                            // with the code, then onFile with the server msg.
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The same timeout test as the other methods; as elsewhere, the view is
                        // checked before either text is shown.
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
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
