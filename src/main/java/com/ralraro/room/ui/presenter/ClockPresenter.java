/*
 * Drives the attendance clock-in screen through five server calls that share one pattern. Each
 * reads login_type and token from Hawk, stops through LoginIn.tokenOut(10001, mContext) when
 * login_type is empty, and inserts login_type as a path segment after app_new. Three GETs load
 * punch times, attendance configuration entries and time-card data, and two POSTs send JSON built
 * by the caller. Each call reports code 0 to its own view callback, so the view can tell the calls
 * apart. Other codes and network errors all end in mView.onFile.
 */
package com.ralraro.room.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.room.bean.CheckSetBtnBean;
import com.ralraro.room.bean.ClockBean;
import com.ralraro.room.bean.PutCheckSetBean;
import com.ralraro.room.ui.lnterface.ClockListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ClockPresenter extends ClockListener.Presenter {


    public ClockPresenter(ClockListener.View mView) {
        super(mView);
    }

    /**
     * Loads the punch times. It is the only GET here that sends no schedulingId, and its parsed
     * ClockBean goes to the onSuccess overload that takes data.
     */
    @Override
    public void getData() {
        String log_in = "";
        // An empty or missing login_type means no request is sent. The cast to Object selects
        // String.valueOf(Object) for the generic Hawk result.
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type")))
            log_in = String.valueOf((Object) Hawk.get("login_type"));
        else {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Every call in this class uses the same cacheKey cacheGetKey and tags the request with
        // this presenter. When no token is stored, the token header is the empty string.
        OkGo.<String>get("https://iot-service.example/app_new/"+log_in+"/room/attendanceconf/selectPunchTime").tag(this).cacheKey("cacheGetKey").cacheMode(CacheMode.DEFAULT).headers("token", Hawk.get("token")!=null?(String)Hawk.get("token"):"")
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<ClockBean> bean = gson.fromJson(s, new TypeToken<BaseBean<ClockBean>>() {
                            }.getType());
                            // Only code 0 counts as success. Any other code is passed to
                            // LoginIn.tokenOut first and then shown through onFile.
                            if (bean.code == 0) {
                                mView.onSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Throwable.toString equals the bare class name only when the message is
                        // null. So this branch catches only a SocketTimeoutException without a
                        // message, either directly or as the cause. Anything else shows the
                        // generic network error.
                        if (mView != null&& e != null && ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        {
                            mView.onFile("请求超时");
                        } else if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Posts s unchanged as the JSON body, so the caller must pass text that is already serialised.
     * On code 0 the view receives onLastSuccess, which carries no data.
     */
    @Override
    public void putData(String s) {
        String log_in = "";
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type")))
            log_in = String.valueOf((Object) Hawk.get("login_type"));
        else {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>post("https://iot-service.example/app_new/"+log_in+"/room/attendanceconf/insertTimeAndAttendance").tag(this).cacheKey("cacheGetKey")
                .upJson(s).cacheMode(CacheMode.DEFAULT).headers("token", Hawk.get("token")!=null?(String)Hawk.get("token"):"")
                .execute(new StringCallback() {

                    // This s is the response body. It shadows the outgoing JSON parameter of the
                    // same name.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The raw BaseBean type is enough because only code and msg are read.
                            // Any data field in the response is ignored.
                            BaseBean bean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            if (bean.code == 0) {
                                mView.onLastSuccess();
                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null&& e != null && ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        {
                            mView.onFile("请求超时");
                        } else if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Posts the given JSON to the clock-in endpoint. On code 0 it calls the no-argument
     * mView.onSuccess(), not the ClockBean overload used by getData.
     */
    @Override
    public void putDataWifi(String data) {
        String log_in = "";
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type")))
            log_in = String.valueOf((Object) Hawk.get("login_type"));
        else {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>post("https://iot-service.example/app_new/"+log_in+"/room/attendanceconf/selectClockIn").tag(this).cacheKey("cacheGetKey")
                .upJson(data).cacheMode(CacheMode.DEFAULT).headers("token", Hawk.get("token")!=null?(String)Hawk.get("token"):"")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean bean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            if (bean.code == 0) {
                                mView.onSuccess();
                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null&& e != null && ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        {
                            mView.onFile("请求超时");
                        } else if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Loads the attendance configuration for the view's schedulingId and hands the resulting list
     * to mView.onWifiSuccess.
     */
    @Override
    public void getWifiData() {
        String log_in = "";
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type")))
            log_in = String.valueOf((Object) Hawk.get("login_type"));
        else {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>get("https://iot-service.example/app_new/"+log_in+"/room/attendanceconf/selelctAttendanceconf").tag(this).params("schedulingId",mView.getSchedulingId()).cacheKey("cacheGetKey").cacheMode(CacheMode.DEFAULT).headers("token", Hawk.get("token")!=null?(String)Hawk.get("token"):"")
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic List<PutCheckSetBean>, so Gson
                            // builds typed elements rather than plain maps.
                            BaseBean<List<PutCheckSetBean>> bean = gson.fromJson(s, new TypeToken<BaseBean<List<PutCheckSetBean>>>() {
                            }.getType());
                            if (bean.code == 0) {
                                mView.onWifiSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null&& e != null && ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        {
                            mView.onFile("请求超时");
                        }else if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                });
    }

    /**
     * Fetches the time-card state for the view's schedulingId and passes the CheckSetBtnBean to
     * mView.onBtnSuccess.
     */
    @Override
    public void getTimeCard() {
        String log_in = "";
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type")))
            log_in = String.valueOf((Object) Hawk.get("login_type"));
        else {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>get("https://iot-service.example/app_new/"+log_in+"/room/attendanceconf/getTimeCard").tag(this).params("schedulingId",mView.getSchedulingId()).cacheKey("cacheGetKey").cacheMode(CacheMode.DEFAULT).headers("token", Hawk.get("token")!=null?(String)Hawk.get("token"):"")
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<CheckSetBtnBean> bean = gson.fromJson(s, new TypeToken<BaseBean<CheckSetBtnBean>>() {
                            }.getType());
                            if (bean.code == 0) {
                                mView.onBtnSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null&& e != null && ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        {
                            mView.onFile("请求超时");
                        }else if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                });
    }
}
