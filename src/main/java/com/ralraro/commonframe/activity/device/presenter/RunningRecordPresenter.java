/*
 * Loads one page of a device's change history from the backend, with one method per device route:
 * generic, water, hydrant, manual alarm, gas, electric, temperature and thd. Each method first
 * checks the stored login_type, then builds a GET whose path starts with that value. It sends the
 * view's device id and page with a fixed page size of 15, and parses the JSON into
 * BaseBean-wrapped DeviceDataChangedBean rows. Code 0 with non-null data hands the list to the
 * view's onSuccess, any other reply goes to LoginIn.tokenOut and then onFile, and network errors
 * become one of two onFile messages. With no login_type stored, no request is made.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.RunningRecordListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.DeviceDataChangedBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 运行记录 Presenter
 */

public class RunningRecordPresenter extends RunningRecordListener.Presenter {

    /**
     * The view given here is the one the request builders read for device id and page, and the one
     * the callbacks report to as mView.
     */
    public RunningRecordPresenter(RunningRecordListener.View view) {
        super(view);
    }

    /**
     * Fetches one page of change records for the generic device route. The other seven get methods
     * repeat this flow with a different endpoint, so a change to parameters, headers or result
     * handling here usually has to be made in all eight.
     */
    @Override
    public void getData() {
        // login_type is both the guard and the first path segment of the route, so a null or empty
        // value skips the request and runs the else branch instead.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // The device id and current page (page turned into text) go out as query values, with
            // the page size fixed at 15. The token header falls back to an empty string when none
            // is stored, and the tag lets OkGo cancel this presenter's pending requests by tag.
            // Every request in this class uses the same cache key with CacheMode.DEFAULT.
            OkGo.<String>get("https://backend.example/app_api/" + Hawk.get("login_type") + "/getDeviceDataChanged")
                    .params("devideid", mView.getDeviceId_2(), new boolean[0])
                    .params("page", mView.getPage() + "", new boolean[0])
                    .params("pageSize", "15", new boolean[0])
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        // If the view is null by the time the body arrives, nothing is parsed and
                        // no callback is made.
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the full generic type, so
                                // Gson builds DeviceDataChangedBean objects inside the list rather
                                // than plain maps.
                                BaseBean<List<DeviceDataChangedBean>> data = gson.fromJson(s, new TypeToken<BaseBean<List<DeviceDataChangedBean>>>() {
                                }.getType());
                                // A code of 0 alone is not enough: a null data field is treated as
                                // a failure and reported with the server's msg.
                                if (data.code == 0 && data.data != null) {
                                    mView.onSuccess(data.data);
                                } else {
                                    // Any code other than 0, or 0 with null data, goes to
                                    // LoginIn.tokenOut together with msg and mContext first, and
                                    // then to the view's onFile, in that order.
                                    LoginIn.tokenOut(data.code, data.msg, mContext);
                                    mView.onFile(data.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The base callback's handling runs first; after that the view gets
                            // one of two fixed messages.
                            super.onError(call, response, e);
                            // Picks the timeout message when the exception or its cause prints
                            // exactly as the SocketTimeoutException class name. Throwable.toString
                            // appends ": message" when a message is set, so a timeout carrying a
                            // message falls through to the general network message. Because &&
                            // binds tighter than ||, the cause test has its own null check inside
                            // the parentheses.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                mView.onFile("请求超时");
                            } else {
                                // Any other error, including a null exception, gets the general
                                // network message, again only when a view is attached.
                                if (mView != null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        } else {
            // With no login type stored, no request is sent and the view receives no callback;
            // only LoginIn.tokenOut runs, with the fixed code 10001 and the context.
            LoginIn.tokenOut(10001, mContext);
        }
    }
    /**
     * Same flow as getData against the water route, with the same devideid, page and pageSize 15
     * parameters and the same result type.
     */
    @Override
    public void getDataWater() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://backend.example/app_api/" + Hawk.get("login_type") + "/water/getWaterDataChanged")
                    .params("devideid", mView.getDeviceId_2(), new boolean[0])
                    .params("page", mView.getPage()+"", new boolean[0])
                    .params("pageSize", "15", new boolean[0])
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                BaseBean<List<DeviceDataChangedBean>> data = gson.fromJson(s, new TypeToken<BaseBean<List<DeviceDataChangedBean>>>() {}.getType());
                                if (data.code == 0&&data.data!=null) {
                                    mView.onSuccess(data.data);
                                } else {
                                    LoginIn.tokenOut(data.code,data.msg,mContext);
                                    mView.onFile(data.msg);
                                }
                            }
                        }
                        // Errors are mapped exactly as in getData: the timeout message or the
                        // general network message, each only when a view is attached.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView!=null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            // As in getData, a missing login type stops here without a request or a view callback.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Hydrant variant of the same paged request; only the path differs from getData.
     */
    @Override
    public void getDataHydrant() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://backend.example/app_api/" + Hawk.get("login_type") + "/hydrant/getHydrantDataChanged")
                    .params("devideid", mView.getDeviceId_2(), new boolean[0])
                    .params("page", mView.getPage()+"", new boolean[0])
                    .params("pageSize", "15", new boolean[0])
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                // Each response gets a new Gson instance. The element type is the
                                // same DeviceDataChangedBean that every route in this class
                                // returns, although getDataAHD unwraps one extra level to reach
                                // it.
                                BaseBean<List<DeviceDataChangedBean>> data = gson.fromJson(s, new TypeToken<BaseBean<List<DeviceDataChangedBean>>>() {}.getType());
                                if (data.code == 0&&data.data!=null) {
                                    mView.onSuccess(data.data);
                                } else {
                                    LoginIn.tokenOut(data.code,data.msg,mContext);
                                    mView.onFile(data.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView!=null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            // No login type: only the logout helper runs, with code 10001.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Manual alarm variant: the path adds the manualAlarm segment before the endpoint name, while
     * parameters and handling match getData.
     */
    @Override
    public void getDataManualAlarm() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://backend.example/app_api/" + Hawk.get("login_type") + "/manualAlarm/getManualAlarmDataChanged")
                    .params("devideid", mView.getDeviceId_2(), new boolean[0])
                    .params("page", mView.getPage()+"", new boolean[0])
                    .params("pageSize", "15", new boolean[0])
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                BaseBean<List<DeviceDataChangedBean>> data = gson.fromJson(s, new TypeToken<BaseBean<List<DeviceDataChangedBean>>>() {}.getType());
                                if (data.code == 0&&data.data!=null) {
                                    mView.onSuccess(data.data);
                                } else {
                                    LoginIn.tokenOut(data.code,data.msg,mContext);
                                    // The server's msg is shown as it stands; when msg is absent
                                    // the view receives null.
                                    mView.onFile(data.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView!=null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Gas variant. Its endpoint name getDataChanged is shared with the temperature route, and only
     * the gas segment in the path tells the two apart.
     */
    @Override
    public void getDataGas() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://backend.example/app_api/" + Hawk.get("login_type") + "/gas/getDataChanged")
                    .params("devideid", mView.getDeviceId_2(), new boolean[0])
                    .params("page", mView.getPage()+"", new boolean[0])
                    .params("pageSize", "15", new boolean[0])
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                BaseBean<List<DeviceDataChangedBean>> data = gson.fromJson(s, new TypeToken<BaseBean<List<DeviceDataChangedBean>>>() {}.getType());
                                if (data.code == 0&&data.data!=null) {
                                    mView.onSuccess(data.data);
                                } else {
                                    LoginIn.tokenOut(data.code,data.msg,mContext);
                                    mView.onFile(data.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView!=null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Electric variant of the same paged request.
     */
    @Override
    public void getDataElectric() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://backend.example/app_api/" + Hawk.get("login_type") + "/electric/getElectricDataChanged")
                    .params("devideid", mView.getDeviceId_2(), new boolean[0])
                    .params("page", mView.getPage()+"", new boolean[0])
                    .params("pageSize", "15", new boolean[0])
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                BaseBean<List<DeviceDataChangedBean>> data = gson.fromJson(s, new TypeToken<BaseBean<List<DeviceDataChangedBean>>>() {}.getType());
                                if (data.code == 0&&data.data!=null) {
                                    // The whole page list is handed over at once. An empty list
                                    // with code 0 still counts as success, so the view has to
                                    // handle a page with no rows.
                                    mView.onSuccess(data.data);
                                } else {
                                    LoginIn.tokenOut(data.code,data.msg,mContext);
                                    mView.onFile(data.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView!=null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Temperature variant, with the same parameters and parsing as getData under the temperature
     * segment.
     */
    @Override
    public void getDataTemp() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://backend.example/app_api/" + Hawk.get("login_type") + "/temperature/getDataChanged")
                    .params("devideid", mView.getDeviceId_2(), new boolean[0])
                    .params("page", mView.getPage()+"", new boolean[0])
                    .params("pageSize", "15", new boolean[0])
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                BaseBean<List<DeviceDataChangedBean>> data = gson.fromJson(s, new TypeToken<BaseBean<List<DeviceDataChangedBean>>>() {}.getType());
                                if (data.code == 0&&data.data!=null) {
                                    mView.onSuccess(data.data);
                                } else {
                                    LoginIn.tokenOut(data.code,data.msg,mContext);
                                    mView.onFile(data.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView!=null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Unlike the other seven methods, this route names the id parameter deviceId rather than
     * devideid and wraps the rows in a BaseListBean, so both the request and the parsing differ
     * here.
     */
    @Override
    public void getDataAHD() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://backend.example/app_api/" + Hawk.get("login_type") + "/thd/getThdDataChangeList")
                    .params("deviceId", mView.getDeviceId_2(), new boolean[0])
                    .params("page", mView.getPage()+"", new boolean[0])
                    .params("pageSize", "15", new boolean[0])
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                // Here data is a BaseListBean whose DeviceDataChangedBean rows are
                                // read through getDataList, which gives the view the same row type
                                // as the other routes.
                                BaseBean< BaseListBean<List<DeviceDataChangedBean>>> data = gson.fromJson(s, new TypeToken<BaseBean< BaseListBean<List<DeviceDataChangedBean>>>>() {}.getType());
                                if (data.code == 0&&data.data!=null) {
                                    // Only data itself is null-checked; the inner list from
                                    // getDataList goes to the view as returned.
                                    mView.onSuccess(data.getData().getDataList());
                                } else {
                                    LoginIn.tokenOut(data.code,data.msg,mContext);
                                    mView.onFile(data.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView!=null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            // A missing login type is handled the same way as in every other method of this class.
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
