/*
 * Loads and deletes the connections linked to a device through the cloud app API and reports the
 * results to a NewContextManagementListener view. getConnect and deleteDeviceConnect follow one
 * pattern: read login_type and token from Hawk, build a GET request addressed by login_type, and
 * decode the JSON envelope in an OkGo StringCallback. getConnect decodes data as a list of
 * ConnectDeviceBean and hands it to onSuccess. deleteDeviceConnect only checks the code and then
 * calls onDelSuccess. Server-side failures go to LoginIn.tokenOut and then onFile, while transport
 * errors map to one of two fixed messages.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.NewContextManagementListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ConnectDeviceBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewContextManagementPresenter extends NewContextManagementListener.Presenter {

    public NewContextManagementPresenter(NewContextManagementListener.View view) {
        super(view);
    }

    /**
     * Requests the connection list for the device id that the view supplies through getDevId.
     */
    @Override
    public void getConnect() {
        String token;
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                if (Hawk.get("token") != null) {
                    token = Hawk.get("token");
                } else {
                    token = "";
                }
                // Its cache key differs from the one used by the delete request and by the camera
                // detail request, so this response is cached separately.
                GetRequest request = OkGo.get("https://device-cloud.example/app_api/" + Hawk.get("login_type") + "/getConnectDevice")
                        .params("deviceId", mView.getDevId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", token);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        if (mView != null) {
                            Gson mGson = new Gson();
                            // The TypeToken keeps the List element type; without it, Gson would
                            // fill data with generic maps instead of ConnectDeviceBean objects.
                            BaseBean mBean = mGson.fromJson(s, new TypeToken<BaseBean<List<ConnectDeviceBean>>>() {
                            }.getType());
                            if (mBean.code == 0 && mBean.data != null) {
                                // The unchecked cast holds because the TypeToken above made Gson
                                // build a list of ConnectDeviceBean.
                                mView.onSuccess((List<ConnectDeviceBean>) mBean.data);
                            } else {
                                // A nonzero code, or code 0 with null data, passes code and msg to
                                // LoginIn.tokenOut before the view is shown msg.
                                LoginIn.tokenOut(mBean.code,mBean.msg,mContext);
                                mView.onFile(mBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            // The timeout message is shown only when toString of the exception or
                            // of its cause is exactly the class name. Every other error, including
                            // a timeout whose toString carries a message, gets the generic network
                            // message.
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString())
                                    || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
            } else {
                // With no usable login type, no request is sent and the view gets no callback;
                // only LoginIn.tokenOut runs, with 10001.
                LoginIn.tokenOut(10001,mContext);
            }
        } else {
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Removes one connection record, identified by the id argument sent as the id query parameter.
     */
    @Override
    public void deleteDeviceConnect(String id) {
        String token;
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                if (Hawk.get("token")!=null){
                    token = Hawk.get("token");
                }else {
                    token = "";
                }
                // This request shares the cacheGetKey key with the camera detail request.
                GetRequest request = OkGo.get("https://device-cloud.example/app_api/" + Hawk.get("login_type") + "/deleteDeviceConnect")
                        .tag(this)
                        .params("id", id)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", token);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        if (mView != null) {
                            Gson mGson = new Gson();

                            // The plain BaseBean class is enough here because only code and msg
                            // are read and data is ignored.
                            BaseBean mBean = mGson.fromJson(s, BaseBean.class);
                            // Unlike getConnect, success needs only code 0, so a reply with no
                            // data still counts as deleted.
                            if (mBean.code == 0) {
                                mView.onDelSuccess();
                            }else {
                                LoginIn.tokenOut(mBean.code,mBean.msg,mContext);
                                mView.onFile(mBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString())
                                    || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
            } else {
                LoginIn.tokenOut(10001,mContext);
            }
        }else{
            LoginIn.tokenOut(10001,mContext);
        }

    }
}
