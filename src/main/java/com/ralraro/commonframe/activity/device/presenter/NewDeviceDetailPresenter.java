/*
 * Fetches fire, water, wisdom, manual-alarm and thd device details, connected devices and
 * smoke-silence state from a remote HTTP service, and hands the parsed results to a view. Every
 * public method follows the same path: check that Hawk holds a non-empty login_type, build a GET
 * URL with that value as a path segment, add the view's device id as deviceId plus a token header,
 * and run the request asynchronously through OkGo. The response text is parsed with Gson into a
 * BaseBean wrapper. A success code routes the data to a view callback; any other code goes through
 * LoginIn.tokenOut and then the view's onFile. The class has no fields of its own and works only
 * through the inherited mView and mContext.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.NewDeviceDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.bean.SmokeSilenceBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter side of the NewDeviceDetailListener contract: each overridden method starts one
 * request and returns nothing, and every result reaches the view only through its callbacks.
 */
public class NewDeviceDetailPresenter extends NewDeviceDetailListener.Presenter {


    /**
     * The view goes straight to the superclass; the callbacks below reach it again through the
     * inherited mView.
     */
    public NewDeviceDetailPresenter(NewDeviceDetailListener.View mView) {
        super(mView);
    }

    /**
     * Loads the fire-device detail. Precondition: Hawk must hold a non-empty login_type, because
     * it becomes a path segment of the URL. Without it no request is sent and tokenOut is called
     * with code 10001 instead.
     */
    @Override
    public void getData() {
        // Hawk.get is called again at each use instead of being read once, so the null check, the
        // empty check and the URL each read storage separately.
        if (Hawk.get("login_type") != null) {
            // Both checks are needed, because an empty string passes the null test and would give
            // a URL with an empty segment, such as app_new//getFireDeviceDetail.
            if (!"".equals(Hawk.get("login_type"))) {
                // tag(this) marks the request with this presenter so OkGo can cancel it by tag.
                // The token header falls back to an empty string when none is stored, so the
                // header is always present.
                OkGo.get("https://device-service.example/app_new/" + Hawk.get("login_type") + "/getFireDeviceDetail")
                        .params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            // Runs when a response body arrives; s holds the raw JSON text.
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The view may be gone by the time the reply arrives, so parsing
                                // and every callback are skipped when mView is null.
                                if (mView != null) {
                                    // The anonymous TypeToken subclass keeps the generic argument
                                    // at run time, so Gson fills bean.data as a DeviceDetailBean
                                    // rather than a generic map.
                                    BaseBean<DeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                    }.getType());
                                    // Success needs both code 0 and non-null data. A reply with
                                    // code 0 and data null falls to the else branch, so the view
                                    // gets onFile with the server message after the 没有数据 prefix: a
                                    // msg of ok gives 没有数据ok, and a null msg gives 没有数据null.
                                    if (bean.code == 0 && bean.data != null) {
                                        mView.onSuccess(bean.data);
                                    } else {
                                        // Every non-success reply goes through tokenOut with its
                                        // code, message and context first. onFile follows for
                                        // every code.
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        mView.onFile("没有数据" + bean.msg);
                                    }

                                }
                            }

                            // Handles transport failures such as no connection or a timeout, as
                            // opposed to a reply carrying an error code.
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                //判断一下当前请求的报错类型是否是超时
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    // Matches only when e or its direct cause prints as the bare
                                    // class name. Throwable.toString appends a colon and the
                                    // message when one exists, so an exception whose message is
                                    // timeout prints as java.net.SocketTimeoutException: timeout,
                                    // fails both equals tests and falls to the generic message
                                    // below.
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    // Any other failure, including a null e, gets the generic
                                    // network-error text. Nothing is shown when mView is null.
                                    mView.onFile("网络异常，请稍后再试");
                                }

                            }
                        });
                // Returning here keeps the fallback tokenOut below from running once a request has
                // been sent.
                return;
            }
        }
        // Reached only when login_type is null or empty. Code 10001 is passed with no message
        // argument, unlike the reply-driven calls in the callbacks.
        LoginIn.tokenOut(10001, mContext);


    }

    /**
     * Same flow as getData against the water-device endpoint. The reply is parsed into the same
     * DeviceDetailBean and sent to the same onSuccess, so the view handles every detail type
     * through one callback.
     */
    @Override
    public void getDataWater() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                // deviceId comes from mView.getDevId() when the request is built, so the id in use
                // at call time is the one sent.
                OkGo.get("https://device-service.example/app_new/" + Hawk.get("login_type") + "/water/getWaterDeviceDetail")
                        .params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean<DeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                    }.getType());
                                    // Same rule as the fire-device loader: code 0 and non-null
                                    // data are both required before the view sees a result.
                                    if (bean.code == 0 && bean.data != null) {
                                        mView.onSuccess(bean.data);
                                    } else {
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        mView.onFile("没有数据" + bean.msg);
                                    }

                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                //判断一下当前请求的报错类型是否是超时
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    // Same timeout rule as above: only an exception, or its direct
                                    // cause, printed as the bare class name counts as a timeout.
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }

                            }
                        });
                return;
            }
        }
        // Fallback when login_type is missing or empty; no request is made.
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Loads the wisdom-device detail with the same handling as getData, including the
     * code-0-and-non-null-data test for success.
     */
    @Override
    public void getDataSmartElectric() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                OkGo.get("https://device-service.example/app_new/" + Hawk.get("login_type") + "/wisdom/getWisdomDeviceDetail")
                        .params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    // Parsed as DeviceDetailBean like the other detail loaders, so
                                    // fields this endpoint lacks are left at their Gson defaults.
                                    BaseBean<DeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                    }.getType());
                                    if (bean.code == 0 && bean.data != null) {
                                        mView.onSuccess(bean.data);
                                    } else {
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        // The failure text carries the 没有数据 prefix, as in the
                                        // other loaders that require non-null data.
                                        mView.onFile("没有数据" + bean.msg);
                                    }

                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                //判断一下当前请求的报错类型是否是超时
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }

                            }
                        });
                return;
            }
        }
        // Fallback when login_type is missing or empty.
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Loads the manual-alarm device detail, with the same request shape and reply handling as
     * getData.
     */
    @Override
    public void getManualAlarmData() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                OkGo.get("https://device-service.example/app_new/" + Hawk.get("login_type") + "/manualAlarm/getManualAlarmDeviceDetail")
                        .params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean<DeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                    }.getType());
                                    // Both code 0 and non-null data are required; otherwise
                                    // tokenOut runs and then onFile.
                                    if (bean.code == 0 && bean.data != null) {
                                        mView.onSuccess(bean.data);
                                    } else {
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        mView.onFile("没有数据" + bean.msg);
                                    }

                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                //判断一下当前请求的报错类型是否是超时
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }

                            }
                        });
                return;
            }
        }
        // Fallback when login_type is missing or empty.
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Loads the thd detail. It differs from the other detail loaders in how it judges success and
     * in the failure text it shows.
     */
    @Override
    public void getAHDData() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                // The builder calls are ordered differently here, but each one only sets a
                // property on the request before execute, so the request carries the same tag,
                // cache settings, deviceId and token as the others.
                OkGo.get("https://device-service.example/app_new/" + Hawk.get("login_type") + "/thd/getThdDetail")
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .params("deviceId", mView.getDevId())
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean<DeviceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceDetailBean>>() {
                                    }.getType());
                                    // Only code 0 is checked, so onSuccess can receive a null data
                                    // when the server sends none; the view must handle that case.
                                    if (bean.code == 0) {
                                        mView.onSuccess(bean.data);
                                    } else {
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        // The failure text is bean.msg alone with no 没有数据 prefix,
                                        // so a null msg reaches onFile as null itself.
                                        mView.onFile(bean.msg);
                                    }

                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                //判断一下当前请求的报错类型是否是超时
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }

                            }
                        });
                return;
            }
        }
        // Fallback when login_type is missing or empty.
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Fetches the devices connected to this one. The reply's data is a JSON array, delivered to
     * the view as a list.
     */
    @Override
    public void getConnect() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                OkGo.get("https://device-service.example/app_new/" + Hawk.get("login_type") + "/getConnectDevice")
                        .params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    // The TypeToken names List of ConnectDeviceBean, so Gson
                                    // builds a list of beans rather than raw maps.
                                    BaseBean<List<ConnectDeviceBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<ConnectDeviceBean>>>() {
                                    }.getType());
                                    // An empty array is not null, so a reply whose data is []
                                    // still counts as success and reaches onSuccess with zero
                                    // items.
                                    if (bean.code == 0 && bean.data != null) {
                                        mView.onSuccess(bean.data);
                                    } else {
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        mView.onFile("没有数据" + bean.msg);
                                    }

                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                //判断一下当前请求的报错类型是否是超时
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }

                            }
                        });
                return;
            }
        }
        // Fallback when login_type is missing or empty.
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Sends a silence setting for the device. silenceSet and effectTime travel as query parameters
     * beside deviceId on a GET request, and effectTime is added through OkGo's int overload as its
     * decimal text.
     */
    @Override
    public void setSilencingData(String silenceSet, int effectTime) {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                OkGo.get("https://device-service.example/app_new/" + Hawk.get("login_type") + "/smokeSilence")
                        .params("deviceId", mView.getDevId())
                        .params("silenceSet", silenceSet)
                        .params("effectTime", effectTime)
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean<SmokeSilenceBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<SmokeSilenceBean>>() {
                                    }.getType());
                                    // Only code 0 is checked here, so onSilencingSuccess can
                                    // receive a null result.
                                    if (bean.code == 0) {
                                        // true marks this result as the reply to a set request;
                                        // getSilencingData passes false for a status query, so
                                        // both share one view callback.
                                        mView.onSilencingSuccess(bean.getData(), true);
                                    } else {
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        // tokenOut still runs first for any non-zero code, as in
                                        // the detail loaders.
                                        mView.onFile("没有数据" + bean.msg);
                                    }

                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                //判断一下当前请求的报错类型是否是超时
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }

                            }
                        });
                return;
            }
        }
        // Fallback when login_type is missing or empty; the silence setting is not sent.
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Reads the device's current smoke-silence state. It uses the same reply type as
     * setSilencingData, so the view can render both through one path.
     */
    @Override
    public void getSilencingData() {
        if (Hawk.get("login_type") != null) {

            if (!"".equals(Hawk.get("login_type"))) {
                OkGo.get("https://device-service.example/app_new/" + Hawk.get("login_type") + "/smokeSilenceStatus")
                        .params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean<SmokeSilenceBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<SmokeSilenceBean>>() {
                                    }.getType());
                                    if (bean.code == 0) {
                                        // false tells the view this is a status read, not the
                                        // result of a change.
                                        mView.onSilencingSuccess(bean.getData(), false);
                                    } else {
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        mView.onFile("没有数据" + bean.msg);
                                    }

                                }

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                //判断一下当前请求的报错类型是否是超时
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    // Same timeout rule as the other handlers: only an exception,
                                    // or its direct cause, printed as the bare class name counts
                                    // as a timeout.
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }

                            }
                        });
                return;
            }
        }
        // Fallback when login_type is missing or empty; no status request is made.
        LoginIn.tokenOut(10001, mContext);
    }


}
