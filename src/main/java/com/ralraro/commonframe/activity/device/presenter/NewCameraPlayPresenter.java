/*
 * Fetches the detail of one camera device from the cloud app API and passes the parsed result to
 * the view. getCameraDetail reads the login type and token from Hawk storage and builds a GET
 * request whose path segment is the login type. It runs the request asynchronously, and the
 * StringCallback decodes the JSON envelope into a BaseBean holding a CameraDetailBean. The
 * callback then calls either onCameraSuccess or onFile on the view. When no login type is stored,
 * no request is sent and LoginIn.tokenOut is called with 10001 instead.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.NewCameraPlayListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.CameraDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class NewCameraPlayPresenter extends NewCameraPlayListener.Presenter {

    public NewCameraPlayPresenter(NewCameraPlayListener.View mView) {
        super(mView);
    }

    @Override
    public void getCameraDetail() {
        String token;
        // The login type forms part of the URL path, so a null or empty value cannot address any
        // endpoint and falls through to the else branches at the end.
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                // A missing token is still sent, as an empty token header, so the request goes out
                // and the server decides how to answer.
                if (Hawk.get("token")!=null){
                    token = Hawk.get("token");
                }else {
                    token = "";
                }
                // The device id is read from the view when the request is built, and tag(this)
                // groups the request under this presenter for OkGo.
                GetRequest request = OkGo.get("https://device-cloud.example/app_api/" + Hawk.get("login_type") + "/getCamDevDetail")
                        .tag(this)
                        .params("deviceId", mView.getDeviceId_2())
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", token);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        // The response arrives later on a callback, so the view is checked again
                        // in case mView has been cleared by then.
                        if (mView != null) {
                            Gson mGson = new Gson();
                            BaseBean mBean = mGson.fromJson(s, new TypeToken<BaseBean<CameraDetailBean>>() {
                            }.getType());
                            // Success needs both code 0 and non-null data, so code 0 with null
                            // data still takes the failure branch and shows msg.
                            if (mBean.code == 0 && mBean.data != null) {
                                mView.onCameraSuccess((CameraDetailBean) mBean.data);
                            } else {
                                LoginIn.tokenOut(mBean.code,mBean.msg,mContext);
                                mView.onFile(mBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            // The null check guards both the exception and its cause. The
                            // match is on toString(), so a timeout exception that
                            // carries a message is reported as a network error.
                            if (e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                    || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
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
