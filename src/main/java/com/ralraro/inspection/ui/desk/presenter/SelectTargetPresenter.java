/*
 * Loads the two lists a target-selection view needs: getRoute fetches one page of routes and
 * getGroup fetches every group. Each sends a GET carrying the stored token header and parses the
 * JSON reply with Gson into a BaseBean wrapper. When code is 0, data goes to mView.onSuccess; any
 * other code goes to LoginIn.tokenOut and the server's msg goes to mView.onFile. Transport
 * failures become either a timeout message or a generic network message. The two calls do not
 * depend on each other and may run in either order.
 */
package com.ralraro.inspection.ui.desk.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.GroupListBean;
import com.ralraro.inspection.bean.RouteListBean;
import com.ralraro.inspection.ui.desk.Interface.SelectTargetListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectTargetPresenter extends SelectTargetListener.Presenter {

    public SelectTargetPresenter(SelectTargetListener.View view) {
        super(view);
    }

    /**
     * Requests page mView.getPage() with a fixed size of 15, so the view advances its page number
     * to load the next 15 routes. The request is tagged with this presenter so it can be cancelled
     * by that tag. The view must be attached when this is called, because mView is read while the
     * request is built.
     */
    @Override
    public void getRoute() {
        OkGo.<String>get("https://inspection-api.example/service//app/company/task/searchRoute").tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply that arrives after the view is detached is dropped without being
                        // parsed.
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds data as a RouteListBean rather than a generic map.
                            BaseBean<RouteListBean> baseBean = gson.fromJson(s, new TypeToken<BaseBean<RouteListBean>>() {
                            }.getType());
                            // Only code 0 reaches onSuccess; any other code is passed to
                            // LoginIn.tokenOut before msg is shown.
                            if (baseBean.code == 0) {
                                mView.onSuccess(baseBean.data);
                            }else {
                                LoginIn.tokenOut(baseBean.code, mContext);
                                mView.onFile(baseBean.msg);

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // This counts as a timeout only when e, or its direct cause, prints as
                        // exactly the bare class name. Throwable.toString adds ': ' and the
                        // message when one exists, so a timeout carrying a message such as
                        // "timeout" takes the generic branch, and so does a null e.
                        if (mView != null && e != null && (("java.net.SocketTimeoutException").equals(e.toString())
                                || (e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if(mView != null){
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Sends no page parameters, so all groups come back in one reply whose data is a JSON array,
     * decoded as List<GroupListBean> and handed to mView.onSuccess.
     */
    @Override
    public void getGroup() {
        OkGo.<String>get("https://inspection-api.example/service//app/company/task/searchGroup").tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<List<GroupListBean>> baseBean = gson.fromJson(s, new TypeToken<BaseBean<List<GroupListBean>>>() {
                            }.getType());
                            if (baseBean.code == 0) {
                                mView.onSuccess(baseBean.data);
                            } else {
                                LoginIn.tokenOut(baseBean.code, mContext);
                                mView.onFile(baseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (("java.net.SocketTimeoutException").equals(e.toString())
                                || (e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }


}
