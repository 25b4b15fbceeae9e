/*
 * Drives a device list screen through its view: it loads the device types in use, group
 * statistics, a site search and a paged device list, and it sends set-default and delete actions.
 * Every method checks that Hawk holds a non-empty login type and builds a URL with that type as a
 * path segment. Each request carries the stored token as a header and is sent with OkGo, tagged
 * with this presenter. Replies are parsed by Gson into BaseBean, where code 0 means success;
 * results go to a matching mView callback, and failures go to LoginIn.tokenOut and mView.onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.NewNewDeviceListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.bean.ExistDevTypeBean;
import com.ralraro.commonframe.bean.PutAddDevListBean;
import com.ralraro.commonframe.bean.SiteListBean;
import com.ralraro.commonframe.bean.StatisticsBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewNewDevicePresenter extends NewNewDeviceListener.Presenter{
    public NewNewDevicePresenter(NewNewDeviceListener.View view) {
        super(view);
    }
    //获取现有设备类型
    @Override
    public void getExistDevType() {
        // With no stored login type, nothing is sent and LoginIn.tokenOut gets the fixed code
        // 10001 without a message.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type")) ) {
            // The only input sent is the token header; the reply is a list of ExistDevTypeBean
            // handed to onDevTypeSuccess.
            OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/existDevType")
                    .tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The reply is dropped if the view was detached while the request was
                            // in flight.
                            if (mView!=null) {
                                BaseBean<List<ExistDevTypeBean>>bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<ExistDevTypeBean>>>() {
                                }.getType());
                                // A code 0 reply whose data is null still counts as a failure
                                // here. LoginIn.tokenOut sees the code, and the view gets "no
                                // data" plus the server message.
                                if (bean.code == 0 && bean.data != null ) {
                                    mView.onDevTypeSuccess(bean.data);
                                }else {
                                    LoginIn.tokenOut(bean.code,bean.msg,mContext);
                                    mView.onFile("没有数据"+bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Throwable.toString() is the bare class name only when the message is
                            // null, so only a message-less SocketTimeoutException, direct or as
                            // the cause, gives the timeout text. Anything else gives the generic
                            // network error.
                            if (mView!=null && e!= null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            }else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            //登录过期
            LoginIn.tokenOut(10001,mContext);
        }
    }

    //设备统计信息
    @Override
    public void getStatistics() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type")) ) {
            // The group comes from mView.getGroupId() at call time, so the view must be attached
            // when this is called.
            OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/statistics")
                    .params("groupId",mView.getGroupId())
                    .tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView!=null) {
                                BaseBean<StatisticsBean>bean = new Gson().fromJson(s, new TypeToken<BaseBean<StatisticsBean>>() {
                                }.getType());
                                if (bean.code == 0 && bean.data != null ) {
                                    mView.onStatisticsSuccess(bean.data);
                                }else {
                                    LoginIn.tokenOut(bean.code,bean.msg,mContext);
                                    mView.onFile("没有数据"+bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView!=null && e!= null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            }else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            //登录过期
            LoginIn.tokenOut(10001,mContext);
        }
    }

    //根据站点名称搜索站点
    @Override
    public void getSite() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type")) ) {
            // The search always asks for page 1 with 6 results, so only the first six matches for
            // the typed name can reach the view.
            OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/searchAllSite")
                    .params("siteName", mView.getSiteName())
                    .params("page", "1")
                    .params("pageSize", "6")
                    .tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView!=null) {
                                BaseBean<List<SiteListBean>>bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<SiteListBean>>>() {
                                }.getType());
                                // Unlike the other list calls, only the code is checked here. A
                                // code 0 reply with null data is still passed on, so onSiteSuccess
                                // may receive null.
                                if (bean.code == 0) {
                                    mView.onSiteSuccess(bean.data);
                                }else {
                                    LoginIn.tokenOut(bean.code,bean.msg,mContext);
                                    mView.onFile("没有数据"+bean.msg);
                                }

                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView!=null && e!= null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            }else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            //登录过期
            LoginIn.tokenOut(10001,mContext);
        }
    }

    //设备列表全部接口
    @Override
    public void getDevList() {
        // The request body is built from the view's current state: page, type, group id and search
        // text. This happens before the login check, so the view must be attached even when no
        // request goes out.
        PutAddDevListBean bean = new PutAddDevListBean();
        bean.setPage(mView.getPage());
        // Integer.valueOf("15") yields 15, so every page asks for 15 devices whatever the view
        // shows.
        bean.setPageSize(Integer.valueOf("15"));
        bean.setType(mView.getType());
        bean.setGroupId(mView.getGroupId());
        bean.setContentText(mView.getContentText());
        // Gson turns the bean into the JSON string that is posted below as the body.
        String josn = new Gson().toJson(bean);
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type")) ) {
            // This is the only call that uses POST, and its filters travel in the JSON body rather
            // than as query parameters.
            OkGo.post("https://api.example/app_new/" + Hawk.get("login_type") + "/getNewAllDev")
                    .tag(this).upJson(josn).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView!=null) {
                                BaseBean<DeviceListBean>bean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // Success needs code 0 and a non-null DeviceListBean; the whole
                                // bean goes to the view.
                                if (bean.code == 0 && bean.data != null ) {
                                    mView.onSuccess(bean.data);
                                }else {
                                    LoginIn.tokenOut(bean.code,bean.msg,mContext);
                                    mView.onFile("没有数据"+bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout test as the other callbacks: only a
                            // SocketTimeoutException with no message, direct or as the cause,
                            // gives the timeout text.
                            if (mView!=null && e!= null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            }else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            //登录过期
            LoginIn.tokenOut(10001,mContext);
        }
    }

    //设置默认设备
    @Override
    public void setDefaultDev(String id,final int position) {
        // Marks the given id as the default. position is final so the anonymous callback can read
        // it, and it is echoed to onSetDefaultSuccess so the view knows which row changed.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type")) ) {
            // The id passed in is sent under the groupId parameter.
            OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/defaultDev")
                    .tag(this).params("groupId",id).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView!=null) {
                                // Parsed as a raw BaseBean because only code and msg are read
                                // here; any data in the reply is ignored.
                                BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Code 0 alone is enough for success, since no payload is
                                // expected.
                                if (bean.code == 0) {
                                    mView.onSetDefaultSuccess(position);
                                }else {
                                    LoginIn.tokenOut(bean.code,bean.msg,mContext);
                                    mView.onFile("没有数据"+bean.msg);
                                }

                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView!=null && e!= null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            }else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            //登录过期
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one device by id and reports back the list position. No cacheKey is set on this
     * request, unlike the others in this class.
     */
    @Override
    public void getAllDeviceDelete(String id, final int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type")) ) {
            // The id is sent as deviceId on a GET request.
            OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/deleteAllDev")
                    .tag(this).params("deviceId",id).cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView!=null) {
                                BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Code 0 means the delete succeeded, and onDeleteSuccess gets the
                                // same position the caller supplied.
                                if (bean.code == 0) {
                                    mView.onDeleteSuccess(position);
                                }else {
                                    LoginIn.tokenOut(bean.code,bean.msg,mContext);
                                    // Here the server message alone goes to the view, without the
                                    // "no data" prefix used by the other methods.
                                    mView.onFile(bean.msg);
                                }

                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // As in the other callbacks, a timeout is recognised only when the
                            // exception, or its cause, prints as the bare SocketTimeoutException
                            // class name.
                            if (mView!=null && e!= null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            }else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            //登录过期
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
