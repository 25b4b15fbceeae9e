/*
 * Sends one edited text field of a record to the server and reports the outcome to the view. Each
 * of the six methods reads the new text and the record id from mView and puts them in a JSON body
 * under a field name of its own. It posts that body to an endpoint whose path includes the stored
 * login type. The reply is parsed as BaseBean: code 0 calls mView.onSuccess, any other code goes
 * to LoginIn.tokenOut and then to mView.onFile with the server message. Transport failures reach
 * onFile as either a timeout text or a generic network text. When no non-empty login type is
 * stored, no request is sent at all.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.ChangeEditListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Presenter for the edit screen. It declares no fields of its own and works only with mView and
 * mContext from ChangeEditListener.Presenter, so each method call is independent and can be
 * repeated.
 */
public class ChangeEditPresenter extends ChangeEditListener.Presenter {

    public ChangeEditPresenter(ChangeEditListener.View mView) {
        super(mView);
    }

    /**
     * Posts the edit text as deviceName, together with the id from getChangeId, to updateDevName.
     * The other five methods follow exactly these steps and differ only in the JSON key and the
     * endpoint, so a change to the flow here must be repeated in each of them.
     */
    @Override
    public void changeName() {
        // Hawk is read again on every call, so a login type stored or cleared between calls takes
        // effect at once. A null value and an empty string both count as absent and fall through
        // to the tokenOut call at the end of the method.
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                // Both values are read from the view before the request starts, so the body is
                // fixed at this point. The view must already be set when the method is called,
                // because it is used here without a null check.
                Map<String, Object> map = new HashMap<>();
                map.put("deviceName", mView.getContentEdit());
                map.put("id", mView.getChangeId());
                // For example, an edit text of "Pump 2" and a change id of "7" give the body
                // {"deviceName":"Pump 2","id":"7"}. Key order is not fixed, because neither
                // HashMap nor JSONObject keeps order.
                JSONObject jsonObject = new JSONObject(map);
                // The stored login type becomes a path segment, so a type of "abc" posts to
                // .../app_api/abc/updateDevName. All six posts use the same cacheKey literal. When
                // no token is stored, the token header falls back to an empty string and the
                // request is still sent.
                OkGo.<String>post("https://device-service.example/app_api/" + Hawk.get("login_type") + "/updateDevName")             //请求方式和请求url
                        .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                        .upJson(jsonObject)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            // Called once a response body arrives. The server's code field, not
                            // the HTTP status, decides between success and failure.
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The callback runs after the network round trip, so the view is
                                // checked again before use; if it is null, the reply is dropped
                                // silently.
                                if (mView != null) {
                                    // The body is parsed into a BaseBean with no type argument, so
                                    // only code and msg are read and any payload is ignored.
                                    BaseBean data = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                    }.getType());
                                    // Zero is the only success value; every other code, including
                                    // a negative one, takes the failure branch.
                                    if (data.code == 0) {
                                        mView.onSuccess();
                                    } else {
                                        // Every non-zero code goes to LoginIn.tokenOut with
                                        // mContext first, and only after that is the server
                                        // message shown through onFile.
                                        LoginIn.tokenOut(data.code, mContext);
                                        mView.onFile(data.msg);
                                    }
                                }
                            }

                            // Called on a transport failure, when there is no server code to
                            // inspect.
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // The superclass handler runs first, and only then is the view
                                // given a reason.
                                super.onError(call, response, e);
                                // Throwable.toString returns just the class name when the message
                                // is null. So this test matches only a SocketTimeoutException that
                                // has no message, whether it is the exception itself or its direct
                                // cause.
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                                ) {
                                    // "请求超时" is the request-timed-out text. Every other failure,
                                    // including a null exception, gets the generic network-error
                                    // text below.
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        });
                // Returning here stops the tokenOut fallback below from also running once a
                // request has been sent.
                return;
            }
        }
        // Reached only when no non-empty login type is stored. Code 10001 is passed to tokenOut,
        // and the view receives neither onSuccess nor onFile.
        LoginIn.tokenOut(10001, mContext);
    }


    /**
     * Same flow as changeName, but the text is sent as deviceLocation to updateDevLocation.
     */
    @Override
    public void changeLocation() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                Map<String, Object> map = new HashMap<>();
                // Only the key differs from changeName; the id still comes from getChangeId.
                map.put("deviceLocation", mView.getContentEdit());
                map.put("id", mView.getChangeId());
                JSONObject jsonObject = new JSONObject(map);
                OkGo.<String>post("https://device-service.example/app_api/" + Hawk.get("login_type") + "/updateDevLocation")             //请求方式和请求url
                        .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                        .upJson(jsonObject)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean data = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                    }.getType());
                                    if (data.code == 0) {
                                        mView.onSuccess();
                                    } else {
                                        LoginIn.tokenOut(data.code, mContext);
                                        mView.onFile(data.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                                ) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        });
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Same flow, but the text is sent as siteName to updateSiteName.
     */
    @Override
    public void updateSiteName() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                Map<String, Object> map = new HashMap<>();
                map.put("siteName", mView.getContentEdit());
                map.put("id", mView.getChangeId());
                JSONObject jsonObject = new JSONObject(map);
                OkGo.<String>post("https://device-service.example/app_api/" + Hawk.get("login_type") + "/updateSiteName")             //请求方式和请求url
                        .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                        .upJson(jsonObject)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean data = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                    }.getType());
                                    if (data.code == 0) {
                                        mView.onSuccess();
                                    } else {
                                        LoginIn.tokenOut(data.code, mContext);
                                        mView.onFile(data.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                                ) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        });
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Same flow, but the text is sent as detailLocation to updateSiteDetailLocation.
     */
    @Override
    public void updateSiteDetailLocation() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                Map<String, Object> map = new HashMap<>();
                map.put("detailLocation", mView.getContentEdit());
                map.put("id", mView.getChangeId());
                JSONObject jsonObject = new JSONObject(map);
                OkGo.<String>post("https://device-service.example/app_api/" + Hawk.get("login_type") + "/updateSiteDetailLocation")             //请求方式和请求url
                        .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                        .upJson(jsonObject)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean data = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                    }.getType());
                                    if (data.code == 0) {
                                        mView.onSuccess();
                                    } else {
                                        LoginIn.tokenOut(data.code, mContext);
                                        mView.onFile(data.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                                ) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        });
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Same flow, but the text is sent as name to updateLinkmanName.
     */
    @Override
    public void updateLinkmanName() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", mView.getContentEdit());
                map.put("id", mView.getChangeId());
                JSONObject jsonObject = new JSONObject(map);
                OkGo.<String>post("https://device-service.example/app_api/" + Hawk.get("login_type") + "/updateLinkmanName")             //请求方式和请求url
                        .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                        .upJson(jsonObject)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean data = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                    }.getType());
                                    if (data.code == 0) {
                                        mView.onSuccess();
                                    } else {
                                        LoginIn.tokenOut(data.code, mContext);
                                        mView.onFile(data.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                                ) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        });
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }

    /**
     * Same flow, but the text is sent as phone to updateLinkmanPhone.
     */
    @Override
    public void updateLinkmanPhone() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                Map<String, Object> map = new HashMap<>();
                // The edit text goes into the body as it is; this method applies no format check
                // to the phone value.
                map.put("phone", mView.getContentEdit());
                map.put("id", mView.getChangeId());
                JSONObject jsonObject = new JSONObject(map);
                OkGo.<String>post("https://device-service.example/app_api/" + Hawk.get("login_type") + "/updateLinkmanPhone")             //请求方式和请求url
                        .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                        .upJson(jsonObject)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    BaseBean data = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                    }.getType());
                                    if (data.code == 0) {
                                        mView.onSuccess();
                                    } else {
                                        LoginIn.tokenOut(data.code, mContext);
                                        mView.onFile(data.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                                ) {
                                    mView.onFile("请求超时");
                                } else if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        });
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }

}
