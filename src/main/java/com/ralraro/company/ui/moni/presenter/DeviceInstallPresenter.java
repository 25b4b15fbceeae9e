/*
 * Presenter for a device screen: it lists a user's devices, deletes a site, checks a device ID and
 * deletes all of a device's records, each through one OkGo GET request. Every method follows the
 * same path: it reads "login_type" from Hawk storage as the URL path segment and sends the stored
 * "token" as a header. It then parses the JSON reply into a BaseBean whose code field chooses
 * between the view's success callback and LoginIn.tokenOut plus onFile. When no login type is
 * stored, no request is sent and tokenOut receives code 10001.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.DeviceInstallBean;
import com.ralraro.company.ui.moni.Interface.DeviceInstallListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no state of its own; it uses the view and context supplied through the base presenter, so
 * each request's outcome reaches the UI only through mView callbacks.
 */
public class DeviceInstallPresenter extends DeviceInstallListener.Presenter {

    public DeviceInstallPresenter(DeviceInstallListener.View view) {
        super(view);
    }

    /**
     * Fetches the device list for the user ID the view supplies and hands the parsed
     * DeviceInstallBean to mView.onSuccess.
     */
    @Override
    public void getData() {
        // Requests need the login type because it is part of every URL; both null and "" count as
        // not logged in and go to the else branch.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/contacts/getDeviceList")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .params("userId",mView.getUserId_2())
                    .headers("token",Hawk.get("token") != null?  Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The callback runs after the request finishes, so the view is checked
                            // before anything is parsed or shown.
                            if (mView != null){
                                Gson gson = new Gson(); //得到gson对象
                                // The anonymous TypeToken subclass keeps the generic argument, so
                                // Gson fills data as a DeviceInstallBean and not as a plain map.
                                BaseBean<DeviceInstallBean> bean = gson.fromJson(s,  new TypeToken<BaseBean<DeviceInstallBean>>() {
                                }.getType());
                                // Only code 0 counts as success; any other code is passed to
                                // tokenOut first and the server's msg is then shown through
                                // onFile.
                                if (bean.getCode() == 0){
                                    mView.onSuccess(bean.getData());
                                }else{
                                    LoginIn.tokenOut(bean.getCode(),mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Throwable.toString() is just the class name only when the exception
                            // has no message, so a bare SocketTimeoutException, or one wrapped as
                            // the cause, gives "request timed out". One whose message is "timeout"
                            // prints "java.net.SocketTimeoutException: timeout", fails the match
                            // and gets the generic network error text.
                            if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // 10001 is the code this presenter hands to tokenOut when there is no login type to
            // build a URL from.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    @Override
    public void getDelete(String id) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/contacts/deleteSite")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .params("siteId",id)
                    .headers("token",Hawk.get("token") != null?  Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null){
                                Gson gson = new Gson(); //得到gson对象
                                BaseBean<String> bean = gson.fromJson(s,  new TypeToken<BaseBean<String>>() {
                                }.getType());
                                if (bean.getCode() == 0){
                                    // This is the one-argument onDeleteSuccess, which receives the
                                    // reply's data string.
                                    mView.onDeleteSuccess(bean.getData());
                                }else{
                                    LoginIn.tokenOut(bean.getCode(),mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            LoginIn.tokenOut(10001,mContext);
        }
    }
    @Override
    public void checkDeviceId(String id) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/checkDeviceId")
                    .tag(this)
                    .params("deviceId",id)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null?  Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null){
                                Gson gson = new Gson(); //得到gson对象
                                BaseBean<CheckDeviceBean> bean = gson.fromJson(s,  new TypeToken<BaseBean<CheckDeviceBean>>() {
                                }.getType());
                                if (bean.getCode() == 0){
                                    mView.onCheckSuccess(bean.getData());
                                }else{
                                    LoginIn.tokenOut(bean.getCode(),mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            LoginIn.tokenOut(10001,mContext);
        }
    }
    @Override
    public void getAllDeviceDelete(String deviceId) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") +  "/deleteAllDev")
                    .tag(this)
                    .params("deviceId",deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null?  Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null){
                                Gson gson = new Gson(); //得到gson对象
                                BaseBean bean = gson.fromJson(s,  new TypeToken<BaseBean>() {
                                }.getType());
                                if (bean.getCode() == 0){
                                    // Success here calls the no-argument onDeleteSuccess, since
                                    // the raw bean's data is never used.
                                    mView.onDeleteSuccess();
                                }else{
                                    // This branch uses the three-argument tokenOut, which also
                                    // receives the server's msg, where the other methods pass only
                                    // the code and context.
                                    LoginIn.tokenOut(bean.getCode(),bean.msg,mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
