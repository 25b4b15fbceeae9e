/*
 * Loads the choices for adding a device and checks a device id through three authenticated GET
 * requests to a platform API. The three lookups are device groups, device types within the group
 * the view reports through getGroupId, and a check of a given device id. A request is sent only
 * when Hawk holds a non-empty "login_type", which becomes a path segment, and it carries the
 * stored "token" as a header, empty when absent. Gson parses each reply into a BaseBean wrapper.
 * Code 0 routes the data to that request's own view callback, and any other code goes to
 * LoginIn.tokenOut and then to onFile with the server message. Network failures are reported as
 * either a timeout or a general network error.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.NewNewAddDeviceListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.DevTypeBean;
import com.ralraro.commonframe.bean.DevTypeDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewNewAddDevicePresenter extends NewNewAddDeviceListener.Presenter {

    public NewNewAddDevicePresenter(NewNewAddDeviceListener.View view) {
        super(view);
    }

    /**
     * Fetches the device groups and passes the parsed list to onSuccess exactly as Gson produced
     * it. Only the code is checked, so the list is null when the reply has no data field.
     */
    @Override
    public void getSearchDevGroup() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                // All three requests here use the cache key "cacheGetKey" under CacheMode.DEFAULT.
                // tag(this) lets pending requests be cancelled with this presenter as the tag.
                OkGo.<String>get("https://iot-platform.example/api/" + Hawk.get("login_type") + "/searchDevGroup")
                        .tag(this)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                if (null != mView) {
                                    BaseBean<List<DevTypeBean>> baseBean = new Gson().fromJson(body, new TypeToken<BaseBean<List<DevTypeBean>>>() {
                                    }.getType());
                                    if (baseBean.getCode() == 0) {
                                        mView.onSuccess(baseBean.getData());
                                    } else {
                                        // Only the code is passed to tokenOut here; the server
                                        // message reaches the user through onFile alone.
                                        LoginIn.tokenOut(baseBean.getCode(), mContext);
                                        mView.onFile(baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // A timeout is recognised only when the exception, or its cause,
                                // prints exactly the class name, which means it has no message.
                                // Every other failure shows the general network error.
                                if (null != mView && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                    //网络连接超时
                                    mView.onFile("请求超时");
                                } else {
                                    // The null check is repeated because the branch above is also
                                    // reached when mView is null.
                                    if (null != mView) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });

            } else {
                // An empty stored login type is handled like a missing one: no request is made,
                // and tokenOut receives the fixed code 10001.
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Fetches the device types for a group and passes them to onTypeSuccess. The group id is read
     * from mView while the request is built, so the selection the view holds at call time decides
     * which types come back.
     */
    @Override
    public void getSearchDevType() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                OkGo.<String>get("https://iot-platform.example/api/" + Hawk.get("login_type") + "/searchDevType")
                        .tag(this)
                        .params("groupId", mView.getGroupId())
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                if (null != mView) {
                                    BaseBean<List<DevTypeDetailBean>> baseBean = new Gson().fromJson(body, new TypeToken<BaseBean<List<DevTypeDetailBean>>>() {
                                    }.getType());
                                    if (baseBean.getCode() == 0) {
                                        mView.onTypeSuccess(baseBean.getData());
                                    } else {
                                        LoginIn.tokenOut(baseBean.getCode(), mContext);
                                        mView.onFile(baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (null != mView && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                    //网络连接超时
                                    mView.onFile("请求超时");
                                } else {
                                    if (null != mView) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            } else {
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Sends deviceId to the server and, on code 0, passes the parsed CheckDeviceBean to
     * onCheckSuccess without inspecting it. Whether the id is accepted is therefore decided by the
     * view from the server's reply.
     */
    @Override
    public void checkDeviceId(String deviceId) {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                OkGo.<String>get("https://iot-platform.example/api/" + Hawk.get("login_type") + "/checkDeviceId")
                        .tag(this)
                        .params("deviceId", deviceId)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                if (null != mView) {
                                    BaseBean<CheckDeviceBean> baseBean = new Gson().fromJson(body, new TypeToken<BaseBean<CheckDeviceBean>>() {
                                    }.getType());
                                    if (baseBean.getCode() == 0) {
                                        mView.onCheckSuccess(baseBean.getData());
                                    } else {
                                        LoginIn.tokenOut(baseBean.getCode(), mContext);
                                        mView.onFile(baseBean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (null != mView && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                    //网络连接超时
                                    mView.onFile("请求超时");
                                } else {
                                    if (null != mView) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            } else {
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
