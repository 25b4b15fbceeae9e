/*
 * Sends authenticated GET requests for a device detail screen and reports each parsed result or
 * failure back to a view. Every public method first checks the "login_type" value in Hawk storage
 * and places it as a path segment of the request URL. It then adds the device id and other
 * arguments read from the view or passed in, and sends the stored "token" as a header. Each
 * callback parses the JSON body with Gson into a BaseBean wrapper and calls a view method matching
 * the request when the code is 0, or the shared failure path otherwise. The view and context come
 * from the inherited mView and mContext fields.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.ArcDetailListener;
import com.ralraro.commonframe.bean.ArcDataChangeBean;
import com.ralraro.commonframe.bean.ArcDetailBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.SmartElectricChartBean;
import com.ralraro.commonframe.bean.SmartStateBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter bound to the ArcDetailListener contract. Each method is fire-and-forget: it returns at
 * once and delivers its outcome later through a view callback. Every request is tagged with this
 * presenter instance, so OkGo can cancel them together by that tag.
 */
public class ArcDetailPresenter extends ArcDetailListener.Presenter {


    /**
     * The view is handed to the base Presenter; the methods below reach it and the context through
     * the inherited mView and mContext fields.
     */
    public ArcDetailPresenter(ArcDetailListener.View view) {
        super(view);
    }

    /**
     * Loads the newest detail record for the view's device and delivers it through
     * onDetailSuccess.
     */
    @Override
    public void getDetailData() {
        // Requests go out only when a non-empty login type is stored, because that value forms
        // part of the URL path. Hawk.get is read separately for the null test, the empty test and
        // the URL, so all three see the stored value as it is at that moment.
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // With a stored login type of "x", the path becomes
            // /app_new/x/arc/getNewestDeviceDetail. The device id comes from the view at call
            // time. Every request in this class reuses the same cache key. A missing token is sent
            // as an empty header value rather than leaving the header out.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/arc/getNewestDeviceDetail")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The view may be null by the time the response arrives; this guard
                            // skips all view calls in that case.
                            if (mView != null) {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the full generic type, so
                                // Gson builds the data field as an ArcDetailBean instead of a
                                // generic map.
                                BaseBean<ArcDetailBean> p = gson.fromJson(s, new TypeToken<BaseBean<ArcDetailBean>>() {
                                }.getType());
                                // Success needs both code 0 and a present data object. A code-0
                                // reply without data is treated as a failure and goes to the else
                                // branch.
                                if (p.code == 0 && p.data != null) {
                                    mView.onDetailSuccess(p.data);
                                } else {
                                    // On a non-zero code, LoginIn.tokenOut receives the server
                                    // code and message first. The view then gets the server
                                    // message through onFile. Both calls run for every failing
                                    // code, not only for token-related ones.
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);

                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The base handler runs first; the view message is chosen afterwards.
                            super.onError(call, response, e);
                            // A timeout is detected by comparing the text of the exception, or of
                            // its cause, with the class name. Throwable.toString appends ":
                            // message" when a message exists. So only a SocketTimeoutException
                            // without a message matches here, and any other error falls to the
                            // generic network message below.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // Without a login type, no request is made and the view gets no callback.
            // LoginIn.tokenOut is instead called with the fixed code 10001.
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Fetches the device's current status and delivers it through onStateSuccess.
     */
    @Override
    public void getState() {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // Same login-type gate, header and shared cache key as the detail request; only the
            // path and the expected data type differ.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/arc/getStatus")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean<SmartStateBean> p = gson.fromJson(s, new TypeToken<BaseBean<SmartStateBean>>() {
                                }.getType());
                                // Only the code is tested here, so onStateSuccess can receive null
                                // when the reply carries no data field.
                                if (p.code == 0) {
                                    mView.onStateSuccess(p.data);
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout test as the detail request: the exception text must
                            // equal the class name exactly.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // Same fallback: tokenOut with 10001 and no network call.
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Asks the server to mute the device and hands the server's message text to onMuteSuccess.
     */
    @Override
    public void getMute() {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // Only the device id is sent; the mute command has no other parameters.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateMute")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                // A raw BaseBean type is used because only code and msg are read
                                // from this reply. Any data field is left untyped.
                                BaseBean p = gson.fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (p.code == 0) {
                                    // The view receives the server's message string, not a parsed
                                    // object.
                                    mView.onMuteSuccess(p.msg);
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout check as above: the exception or its cause must print
                            // exactly as the class name.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // Missing login type: tokenOut(10001) and no callback to the view.
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Sends a reset command for the device and passes the server message to onResetSuccess.
     */
    @Override
    public void getReset() {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // Same shape as the mute request; only the path and the view callback differ.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateReset")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                // Raw BaseBean again, since only code and msg matter for a command
                                // reply.
                                BaseBean p = gson.fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (p.code == 0) {
                                    // For code 0, the server's msg is forwarded as the result
                                    // text.
                                    mView.onResetSuccess(p.msg);
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout versus generic network message, decided by the same string
                            // comparison.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // No stored login type: tokenOut(10001) instead of a request.
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Sends a trip command carrying a status and a relay value for the device, then reports
     * success with the caller's own relay argument.
     */
    @Override
    public void getTrip(String status, String relay) {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // status and relay are passed through unchanged as query parameters next to the device
            // id.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateTrip")
                    .params("deviceId", mView.getDevId())
                    .params("status", status)
                    .params("relay", relay)
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean p = gson.fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (p.code == 0) {
                                    // The view gets back the relay value captured from the method
                                    // argument, not anything from the reply. For example,
                                    // getTrip("1", "2") reports onTripSuccess("2") once the server
                                    // answers with code 0.
                                    mView.onTripSuccess(relay);
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout detection as in the other callbacks.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // No request without a login type; tokenOut(10001) is called instead.
            LoginIn.tokenOut(10001, mContext);
        }
    }


    /**
     * Loads one page of the device's detail history and delivers its list to onDetailListSuccess.
     */
    @Override
    public void getDetailDataList() {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // Page number and inputtime are read from the view when the call is made, and the page
            // size is fixed at 15. The caller must update the view's page before calling again to
            // fetch the next page.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/arc/getDeviceDetailList")
                    .params("deviceId", mView.getDevId())
                    .params("page", mView.getPageLog())
                    .params("inputtime", mView.getInputtime())
                    .params("pageSize", "15")
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                // The reply nests a paged wrapper inside the standard wrapper. The
                                // full nested type is given so Gson builds the inner list as
                                // ArcDataChangeBean items.
                                BaseBean<BaseListBean<List<ArcDataChangeBean>>> p = gson.fromJson(s, new TypeToken<BaseBean<BaseListBean<List<ArcDataChangeBean>>>>() {
                                }.getType());
                                // The outer data must be present before getDataList is read from
                                // it. The list itself is passed on as returned, which may be empty
                                // or null.
                                if (p.code == 0 && p.data != null) {
                                    mView.onDetailListSuccess(p.getData().getDataList());
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout string check.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // Missing login type: tokenOut(10001) and no request.
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Loads chart data for the device and delivers it through onChartSuccess.
     */
    @Override
    public void getChartData() {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // times, page and dateType are all read from the view at call time. The page size is
            // fixed at 25, unlike the 15 used for the history list.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/arc/getRealTimeWisdomDataChangedList")
                    .params("deviceId", mView.getDevId())
                    .params("times", mView.getTime())
                    .params("page", mView.getPage())
                    .params("pageSize", "25")
                    .params("dateType", mView.dateType())
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean<SmartElectricChartBean> p = gson.fromJson(s, new TypeToken<BaseBean<SmartElectricChartBean>>() {
                                }.getType());
                                // As with the detail request, both code 0 and non-null data are
                                // required before the view receives the chart bean.
                                if (p.code == 0 && p.data != null) {
                                    mView.onChartSuccess(p.data);
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout message only when the exception or its cause prints exactly
                            // as the class name.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // No login type stored: tokenOut(10001) and the view is not told.
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Checks a password against the server and, on success, passes the caller's relayOn value back
     * through onPassSuccess.
     */
    @Override
    public void getPass(String password, String relayOn) {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // Only the password is sent; unlike most requests here, no device id is attached.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/loginFromPassword")
                    .params("password", password)
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean p = gson.fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (p.code == 0) {
                                    // relayOn comes from the method argument and is returned
                                    // unchanged, so the view can resume the action that needed the
                                    // password.
                                    mView.onPassSuccess(relayOn);
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout detection as the other requests.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // Missing login type: tokenOut(10001), no request.
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Overload that uses the same password endpoint but carries a change value and a time value
     * back to the view instead of a relay value.
     */
    @Override
    public void getPass(String password, String change, String time) {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // The request is the same as the two-argument overload; change and time never reach
            // the server.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/loginFromPassword")
                    .params("password", password)
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean p = gson.fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (p.code == 0) {
                                    // The two-argument onPassSuccess receives the caller's change
                                    // and time untouched once the password is accepted.
                                    mView.onPassSuccess(change, time);
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout versus generic error, by the same exact-text comparison.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // tokenOut(10001) replaces the request when no login type is stored.
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Sends an effect time and an alarm variation for the device and reports success through the
     * argument-free onSuccess.
     */
    @Override
    public void getRemoteSilence(String effectTime, String alarmVariation) {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            // Both arguments are forwarded as query parameters beside the device id.
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateFaultClearing")
                    .params("deviceId", mView.getDevId())
                    .params("effectTime", effectTime)
                    .params("alarmVariation", alarmVariation)
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean p = gson.fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (p.code == 0) {
                                    // No reply content is forwarded; the view learns only that the
                                    // server returned code 0.
                                    mView.onSuccess();
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout string check as every other callback.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // No login type: tokenOut(10001) and no request.
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Sends a relay-type status for the device and passes the server message to
     * onRelayTypeSuccess.
     */
    @Override
    public void getRelayType(String status) {
        if (Hawk.get("login_type") != null &&
                !"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/efdRemoteConfigure/updateRelayType")
                    .params("deviceId", mView.getDevId())
                    .params("status", status)
                    .tag(this)
                    .cacheKey("cachePostRegister11")            //设置此请求的缓存key
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean p = gson.fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (p.code == 0) {
                                    // getMsg reads the same msg field that the failure path
                                    // accesses directly.
                                    mView.onRelayTypeSuccess(p.getMsg());
                                } else {
                                    LoginIn.tokenOut(p.code, p.msg, mContext);
                                    mView.onFile(p.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout detection as elsewhere.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }

                    });
        } else {
            // Missing login type again leads to tokenOut(10001) with no request.
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
