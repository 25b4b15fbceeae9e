/*
 * Sends the device-detail screen's server calls for a smart electric device and routes each JSON
 * reply back to the view. Every public method follows the same path. It checks that a login type
 * is stored in Hawk, builds a GET whose path includes that login type, and attaches the stored
 * token header plus parameters. Then it parses the reply with Gson into BaseBean and calls either
 * a call-specific success method on mView or onFile. A reply whose code fails the check is first
 * passed to LoginIn.tokenOut with its code and message, and transport failures end in onFile with
 * one of two fixed texts. Methods that send a deviceId read it from mView while building the
 * request, so the view must be non-null when they are called.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.SmartElectricDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.SmartElectricChartBean;
import com.ralraro.commonframe.bean.SmartElectricDetailBean;
import com.ralraro.commonframe.bean.SmartElectricListBean;
import com.ralraro.commonframe.bean.SmartStateBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Relies on mView and mContext from SmartElectricDetailListener.Presenter; the callbacks read
 * mView when the reply arrives, not when the request was sent.
 */
public class SmartElectricDetailPresenter extends SmartElectricDetailListener.Presenter {


    /**
     * Hands the view to the base presenter, where it becomes the mView that every request reads
     * parameters from and every callback reports to.
     */
    public SmartElectricDetailPresenter(SmartElectricDetailListener.View view) {
        super(view);
    }

    /**
     * Loads the newest detail record for the device id the view supplies and delivers the parsed
     * SmartElectricDetailBean to onDetailSuccess.
     */
    @Override
    public void getDetailData() {
        // The stored login type becomes part of the request path, so a null or empty value ends
        // the call here: LoginIn.tokenOut gets code 10001 and no request is sent.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            // mContext is passed so tokenOut can act on the screen's context; this method reports
            // nothing to the view on this path.
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Hawk is read again here rather than reusing the value from the check, and the token
        // header falls back to an empty string, so a request still goes out without a stored token
        // and the server's reply code decides the outcome.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/wisdom/getNewestDeviceDetail") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId()) // 这里可以上传参数
                .execute(new StringCallback() {

                    // Runs asynchronously once the HTTP body has arrived as a string; when mView
                    // is null by then, the reply is dropped without being parsed.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // fills data as a SmartElectricDetailBean rather than a generic map.
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean<SmartElectricDetailBean> loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean<SmartElectricDetailBean>>() {
                            }.getType());
                            // Success needs both code 0 and non-null data; a reply with code 0 and
                            // data null falls to the else branch, so tokenOut receives code 0 and
                            // the view gets onFile with the server message.
                            if (loginBaseBean.getCode() == 0 && loginBaseBean.getData() != null) {
                                mView.onDetailSuccess(loginBaseBean.getData());
                            } else {
                                // Every failed reply goes through tokenOut before onFile; how each
                                // code is handled is decided inside LoginIn, and onFile is still
                                // called afterwards with the same message.
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    // Called for transport failures; the view only ever sees one of two messages
                    // from here, never the exception itself.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base StringCallback handling runs before the view is told anything.
                        super.onError(call, response, e);
                        // Because && binds tighter than ||, this reads: mView and e are non-null,
                        // and either e or its cause prints as exactly the class name.
                        // Throwable.toString adds ": message" when a message is set, so an
                        // exception built with the message "timeout" prints as
                        // "java.net.SocketTimeoutException: timeout", does not match, and takes
                        // the generic branch.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            // Chinese text meaning the request timed out.
                            mView.onFile("请求超时");
                        } else {
                            // Reached when e is null, when the exception is not a bare timeout, or
                            // when mView is null; in the last case nothing is reported.
                            if (mView != null) {
                                // Chinese text meaning a network error occurred and the user
                                // should try again later.
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the device's current status and hands the parsed SmartStateBean to onStateSuccess.
     */
    @Override
    public void getState() {
        // Same gate as in getDetailData: a missing or empty login type ends the call with tokenOut
        // code 10001 before any request.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Every request in this class is tagged with the presenter itself, so cancelling by that
        // tag through OkGo stops all of its pending calls together.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/wisdom/getStatus") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId()) // 这里可以上传参数
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parsing happens only when a view is still attached to receive the
                        // result.
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean<SmartStateBean> loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean<SmartStateBean>>() {
                            }.getType());
                            // Unlike getDetailData, only the code is checked here, so a code-0
                            // reply without data calls onStateSuccess with null and the view must
                            // accept that.
                            if (loginBaseBean.getCode() == 0) {
                                mView.onStateSuccess(loginBaseBean.getData());
                            } else {
                                // A non-zero code is reported to tokenOut first and then shown
                                // through onFile with the server's message.
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout test as in getDetailData: only an exception, or cause,
                        // whose toString is the bare class name counts as a timeout.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Calls the updateMute endpoint with the device id as its only parameter; no mute value is
     * sent from the client.
     */
    @Override
    public void getMute() {
        // Gate on the stored login type, as in the other request methods.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateMute") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId()) // 这里可以上传参数
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // The reply is read as a raw BaseBean because only code and msg are
                            // used; on code 0 the server's message text, not a data object, is
                            // passed to onMuteSuccess.
                            if (loginBaseBean.getCode() == 0) {
                                mView.onMuteSuccess(loginBaseBean.getMsg());
                            } else {
                                // Failure handling matches the other calls: tokenOut with code and
                                // message, then onFile.
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout shows the timeout text; every other failure shows the generic
                        // network text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Calls the updateReset endpoint with only the device id and reports the server message back
     * through onResetSuccess.
     */
    @Override
    public void getReset() {
        // No request leaves without a stored, non-empty login type.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateReset") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId()) // 这里可以上传参数
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // Only the code decides success; the reply's data part is never read.
                            if (loginBaseBean.getCode() == 0) {
                                // The view receives msg as the success payload, which may be null
                                // if the server omits it.
                                mView.onResetSuccess(loginBaseBean.getMsg());
                            } else {
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Timeout detection again compares toString text rather than the exception
                        // type.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Sends the device id plus the caller's status and relay values to updateTrip; relay is final
     * because the anonymous callback reads it after the method has returned.
     */
    @Override
    public void getTrip(String status, final String relay) {
        // A missing login type stops the call before status or relay are used.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateTrip") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId()) // 这里可以上传参数
                .params("status", status) // 这里可以上传参数
                .params("relay", relay) // 这里可以上传参数
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // The reply is parsed only for code and msg.
                            if (loginBaseBean.getCode() == 0) {
                                // On success the view gets back the same relay string the caller
                                // passed in, not a value from the server, so it can tell which
                                // relay the command was for.
                                mView.onTripSuccess(relay);
                            } else {
                                // On failure the relay value is not reported; only the server
                                // message reaches onFile.
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same two-way split of transport errors into the timeout text and the
                        // generic text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Requests one page of the device's detail list; the page size is fixed at 15 in the request,
     * and page, inputtime and id come from the view at call time.
     */
    @Override
    public void getDetailDataList() {
        // Gate on the stored login type before any view getter is called.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Paging state lives in the view: this method sends whatever getPageLog returns and does
        // not advance it, so the view must update the page before asking for the next one.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/wisdom/getDeviceDetailList") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId()) // 这里可以上传参数
                .params("page", mView.getPageLog()) // 这里可以上传参数
                .params("inputtime", mView.getInputtime()) // 这里可以上传参数
                .params("pageSize", "15") // 这里可以上传参数
                .params("id", mView.getId()) // 这里可以上传参数
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean<SmartElectricListBean> loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean<SmartElectricListBean>>() {
                            }.getType());
                            // As in getDetailData, a code-0 reply with null data is treated as a
                            // failure and shown through onFile.
                            if (loginBaseBean.getCode() == 0 && loginBaseBean.getData() != null) {
                                // The parsed SmartElectricListBean goes to onDetailListSuccess
                                // whole; splitting it into rows is left to the view.
                                mView.onDetailListSuccess(loginBaseBean.getData());
                            } else {
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Timeout or generic network text, depending on the exception's printed
                        // form.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Requests chart data for the device with a fixed page size of 25; times, page and dateType
     * are read from the view when the request is built.
     */
    @Override
    public void getChartData() {
        // Same login-type gate; without it none of the view getters below are called.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // getPage is a separate getter from getPageLog in getDetailDataList, so the chart and the
        // list keep independent paging.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/wisdom/getRealTimeWisdomDataChangedList") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId()) // 这里可以上传参数
                .params("times", mView.getTime()) // 这里可以上传参数
                .params("page", mView.getPage()) // 这里可以上传参数
                .params("pageSize", "25") // 这里可以上传参数
                .params("dateType", mView.dateType()) // 这里可以上传参数
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean<SmartElectricChartBean> loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean<SmartElectricChartBean>>() {
                            }.getType());
                            // Both code 0 and non-null data are required before onChartSuccess is
                            // called.
                            if (loginBaseBean.getCode() == 0 && loginBaseBean.getData() != null) {
                                // The view receives the parsed SmartElectricChartBean and does any
                                // plotting itself.
                                mView.onChartSuccess(loginBaseBean.getData());
                            } else {
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport errors are mapped to the same two messages as every other
                        // call.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Verifies a password with loginFromPassword, sending only the password parameter; no device
     * id is sent, and mView is not read while building the request.
     */
    @Override
    public void getPass(String pass, final String relayOn) {
        // The login-type gate applies here too, even though no device parameters are sent.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/loginFromPassword") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("password", pass) // 这里可以上传参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // Success depends only on the code; the reply's data is ignored.
                            if (loginBaseBean.getCode() == 0) {
                                // relayOn is passed through unchanged to the one-argument
                                // onPassSuccess, so the view learns which relay action the
                                // password check was for.
                                mView.onPassSuccess(relayOn);
                            } else {
                                // A wrong password or any other non-zero code goes through
                                // tokenOut and onFile like every other failure.
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout test matches only an exception whose printed form has no
                        // message text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Same password check as the two-argument overload; the difference is only in what is handed
     * back on success.
     */
    @Override
    public void getPass(String pass, final String change, final String time) {
        // A missing login type stops the check before the password is sent.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/loginFromPassword") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("password", pass) // 这里可以上传参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // Code 0 alone counts as a passed check.
                            if (loginBaseBean.getCode() == 0) {
                                // change and time are echoed to the two-argument onPassSuccess,
                                // letting the view continue with the values it supplied before the
                                // check.
                                mView.onPassSuccess(change, time);
                            } else {
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Errors produce the same two fixed messages as the other methods.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Sends the device id with the caller's time as effectTime and variation as alarmVariation to
     * updateFaultClearing.
     */
    @Override
    public void getRemoteSilence(String time, String variation) {
        // Gate on the stored login type, as in every request method here.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateFaultClearing") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId()) // 这里可以上传参数
                .params("effectTime", time) // 这里可以上传参数
                .params("alarmVariation", variation) // 这里可以上传参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // Only the reply code is checked; the message is not used on success.
                            if (loginBaseBean.getCode() == 0) {
                                // The no-argument onSuccess carries no result, so the view cannot
                                // tell from this call which values the server accepted.
                                mView.onSuccess();
                            } else {
                                // On failure the server's message is what the user sees through
                                // onFile.
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Timeout only when the exception or its cause prints as the bare class
                        // name.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    /**
     * Sends the device id and the caller's status to updateRelayType and returns the server's
     * message through onRelayTypeSuccess.
     */
    @Override
    public void getRelayType(String status) {
        // Without a stored login type the call stops here with tokenOut code 10001.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateRelayType") // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostRegister11")    // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .params("deviceId", mView.getDevId()) // 这里可以上传参数
                .params("status", status) // 这里可以上传参数
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            //此处是对象
                            BaseBean loginBaseBean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // Success is decided by code 0 alone.
                            if (loginBaseBean.getCode() == 0) {
                                // The success payload is the reply's message text, as with mute
                                // and reset.
                                mView.onRelayTypeSuccess(loginBaseBean.getMsg());
                            } else {
                                // Failure goes through tokenOut first, then onFile with the same
                                // message.
                                LoginIn.tokenOut(loginBaseBean.getCode(), loginBaseBean.getMsg(), mContext);
                                mView.onFile(loginBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout check and fallback as in the other callbacks.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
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
