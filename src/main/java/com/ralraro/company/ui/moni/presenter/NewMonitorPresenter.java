/*
 * Issues four authenticated HTTP calls for a monitoring screen: device types, trouble counts, a
 * paged device list, and setting a default device. Parsed results go back to the view. Each method
 * first reads login_type from Hawk storage. If it is null or empty, the method calls
 * LoginIn.tokenOut with 10001 and sends nothing. Otherwise the value becomes a path segment of the
 * URL, and the stored token goes into a "token" header. Replies are parsed with Gson into a
 * BaseBean whose code 0 means success; other codes go to LoginIn.tokenOut and then to the view's
 * onFile. Requests are asynchronous, so results reach the view only later, through the callbacks.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.bean.ExistDevTypeBean;
import com.ralraro.commonframe.bean.MonitorTopCountBean;
import com.ralraro.commonframe.bean.PutAddDevListBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.moni.Interface.NewMonitorListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewMonitorPresenter extends NewMonitorListener.Presenter {
    public NewMonitorPresenter(NewMonitorListener.View view) {
        super(view);
    }

    @Override
    public void getExistDevType() {
        // Hawk.get returns null for a key never stored. Together with the empty-string test below,
        // a request is built only for a non-empty login_type: for example, "a" gives
        // .../app_new/a/existDevType.
        if (Hawk.get("login_type") != null) {
            Object s = Hawk.get("login_type");
            if (!"".equals(s)) {
                // tag(this) groups the request under this presenter so OkGo can cancel it by tag.
                // The token header falls back to an empty string when no token is stored. The same
                // cacheKey string appears on every request in this file.
                OkGo.<String>get("https://app.example/app_new/" + Hawk.get("login_type") + "/existDevType")
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", (String) (Hawk.get("token") != null ? Hawk.get("token") : ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The callback runs after the network round trip, so the view is
                                // checked for null again before anything is parsed or shown.
                                if (mView != null) {
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the full generic
                                    // type, so Gson builds a List of ExistDevTypeBean inside
                                    // BaseBean rather than untyped maps.
                                    BaseBean<List<ExistDevTypeBean>> bean = gson.fromJson(s, new TypeToken<BaseBean<List<ExistDevTypeBean>>>() {
                                    }.getType());

                                    // Success needs both code 0 and non-null data. A reply with
                                    // code 0 but no data still takes the failure branch and shows
                                    // the no-data text.
                                    if (bean.code == 0 && bean.data != null) {
                                        mView.onDevTypeSuccess(bean.data);
                                    } else {
                                        // Every non-success reply is handed to LoginIn.tokenOut
                                        // with the server code and message. After that, onFile
                                        // shows "没有数据" ("no data") followed by the message; a msg
                                        // of "x" becomes "没有数据x".
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        mView.onFile("没有数据" + bean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // An exception's toString equals its bare class name only when it
                                // has no message. So this matches a message-less
                                // SocketTimeoutException, whether thrown directly or wrapped as
                                // the cause. Every other error, including a timeout that carries a
                                // message, gets the generic text below.
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    // "请求超时" means the request timed out.
                                    mView.onFile("请求超时");
                                } else {
                                    if (mView != null) {
                                        // Generic network-error text asking the user to try again
                                        // later.
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            } else {
                // login_type is stored but empty: no request is sent.
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            // No login_type stored at all takes the same path as an empty one.
            LoginIn.tokenOut(10001, mContext);
        }

    }

    @Override
    public void getTopCount() {
        if (Hawk.get("login_type") != null) {
            Object s = Hawk.get("login_type");
            if (!"".equals(s)) {
                // The group id is read from the view when the request is built and sent as the
                // groupId query parameter, so the counts belong to whichever group the view
                // reports at call time.
                OkGo.<String>get("https://app.example/app_new/" + Hawk.get("login_type") + "/troubleCount")
                        .params("groupId", mView.getGroupId())
                        .tag(this)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", (String) (Hawk.get("token") != null ? Hawk.get("token") : ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    Gson gson = new Gson();
                                    BaseBean<MonitorTopCountBean> bean = gson.fromJson(s, new TypeToken<BaseBean<MonitorTopCountBean>>() {
                                    }.getType());

                                    if (bean.code == 0 && bean.data != null) {
                                        // The whole MonitorTopCountBean goes to the view, under
                                        // the same code-0-and-non-null-data rule as the
                                        // device-type call.
                                        mView.onStatisticsSuccess(bean.data);
                                    } else {
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        mView.onFile("没有数据" + bean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Same timeout test as in getExistDevType: a bare
                                // SocketTimeoutException, direct or as the cause.
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    mView.onFile("请求超时");
                                } else {
                                    if (mView != null) {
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

    @Override
    public void getDevList() {
        // The request body is filled from the view's current page, trouble type, group and user id
        // before the login check runs. The page size is fixed at 15.
        PutAddDevListBean putAddDevListBeans = new PutAddDevListBean();
        putAddDevListBeans.setPage(mView.getPage());
        putAddDevListBeans.setPageSize(Integer.valueOf("15"));
        putAddDevListBeans.setTroubleType(mView.getType());
        putAddDevListBeans.setGroupId(mView.getGroupId());
        putAddDevListBeans.setUserId(mView.getUserId_2());
        Gson gson2 = new Gson();
        // Gson turns the bean into a JSON string, which upJson below sends as the POST body rather
        // than as query parameters.
        String s1 = gson2.toJson(putAddDevListBeans);
        if (Hawk.get("login_type") != null) {
            Object s = Hawk.get("login_type");
            if (!"".equals(s)) {
                OkGo.<String>post("https://app.example/app_new/" + Hawk.get("login_type") + "/devMonitoring")
                        .tag(this)
                        .upJson(s1)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", (String) (Hawk.get("token") != null ? Hawk.get("token") : ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    Gson gson = new Gson();
                                    BaseBean<DeviceListBean> bean = gson.fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                    }.getType());

                                    if (bean.code == 0 && bean.data != null) {
                                        // Which page of up to 15 devices arrives depends on
                                        // mView.getPage() at the moment getDevList was called.
                                        mView.onSuccess(bean.data);
                                    } else {
                                        LoginIn.tokenOut(bean.code, bean.msg, mContext);
                                        // Same failure reporting as the other calls: tokenOut with
                                        // code and message, then the prefixed no-data text.
                                        mView.onFile("没有数据" + bean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                    mView.onFile("请求超时");
                                } else {
                                    if (mView != null) {
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            } else {
                // Empty login_type: the prepared JSON body is discarded and nothing is sent.
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }


    }

    /**
     * Only groupId is sent to the server. position is never sent; it is captured by the callback
     * and handed back through onSetDefaultSuccess, so the view knows which row the result
     * concerns.
     */
    @Override
    public void setDefaultDev(String groupId, int position) {
        if (Hawk.get("login_type") != null) {
            Object s = Hawk.get("login_type");
            if (!"".equals(s)) {
                OkGo.<String>get("https://app.example/app_new/" + Hawk.get("login_type") + "/defaultDev")
                        .tag(this)
                        .params("groupId",groupId)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", (String) (Hawk.get("token") != null ? Hawk.get("token") : ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView!=null){
                                    Gson gson = new Gson();
                                    // Parsed as a raw BaseBean, so data is neither typed nor
                                    // checked, and code 0 alone decides success.
                                    BaseBean bean = gson.fromJson(s, new TypeToken<BaseBean>() {}.getType());
                                    if (bean.code==0){
                                        mView.onSetDefaultSuccess(position);
                                    }else{
                                        LoginIn.tokenOut(bean.code,bean.msg,mContext);
                                        mView.onFile("没有数据"+bean.msg);
                                    }
                                }
                            }
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Same timeout test as the other calls in this class.
                                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())
                                        ||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                    mView.onFile("请求超时");
                                }else{
                                    if (mView!=null){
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
