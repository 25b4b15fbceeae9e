/*
 * Loads paged monitoring details for a group and area, either for all devices or only for offline
 * ones, and hands the resulting list to one view. getData and getOffData differ only in their
 * endpoint. Both require a stored non-empty login_type, read page, groupId and areaId from the
 * view, and send the stored token header. Both parse the reply into a BaseBean wrapping a
 * BaseListBean of MonitorDetailListBean. Since both report through the same onSuccess, the view
 * receives no sign of which request a list came from.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.MonitorDetailListBean;
import com.ralraro.company.ui.moni.Interface.MonitorDetailListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MonitorDetailPresenter extends MonitorDetailListener.Presenter {
    public MonitorDetailPresenter(MonitorDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // With no login_type there is no URL path to build, so code 10001 goes to LoginIn.tokenOut
        // and the method returns before any request is made.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/inspTask/getMonitorDetail").tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("groupId", mView.getGroupId())
                .params("areaId", mView.getAreaId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The TypeToken subclass keeps the nested generic type for Gson; the
                            // rows are taken from data.dataList, and code 0 is the only value
                            // treated as success.
                            BaseBean<BaseListBean<List<MonitorDetailListBean>>> bb = gson.fromJson(body, new TypeToken<BaseBean<BaseListBean<List<MonitorDetailListBean>>>>() {
                            }.getType());
                            if (bb.code == 0) {
                                mView.onSuccess(bb.getData().getDataList());
                            } else {
                                LoginIn.tokenOut(bb.getCode(), mContext);
                                mView.onFile(bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout text appears only when toString of the exception or its
                        // cause equals the bare class name, meaning it had no message; otherwise,
                        // while the view is set, the network-error text is shown.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getOffData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Uses the same query, headers and cache key as getData, but calls the offline device list
        // endpoint.
        OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/inspTask/getOffLineDevList").tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("groupId", mView.getGroupId())
                .params("areaId", mView.getAreaId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<BaseListBean<List<MonitorDetailListBean>>> bb = gson.fromJson(body, new TypeToken<BaseBean<BaseListBean<List<MonitorDetailListBean>>>>() {
                            }.getType());
                            if (bb.code == 0) {
                                // Offline rows are parsed into the same MonitorDetailListBean type
                                // and delivered through the same onSuccess callback as in getData.
                                mView.onSuccess(bb.getData().getDataList());
                            } else {
                                LoginIn.tokenOut(bb.getCode(), mContext);
                                mView.onFile(bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
