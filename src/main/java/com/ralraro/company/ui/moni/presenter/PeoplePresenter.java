/*
 * Loads paged contact lists: one call for the user's own contacts and one for contacts in an area.
 * Both filter by a name-or-phone text taken from the view. Each call runs only when Hawk holds a
 * non-empty login_type; otherwise LoginIn.tokenOut gets 10001. The call builds a GET with the
 * page, a fixed page size of 15 and the search text, then adds the cache mode and token header
 * before executing. A code-0 reply with data passes the PhoneListBean to onSuccess. Other codes go
 * to LoginIn.tokenOut with only the code, and the server message is shown unchanged through
 * onFile.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.moni.Interface.PeopleListener;
import com.ralraro.room.bean.PhoneListBean;

import okhttp3.Call;
import okhttp3.Response;

public class PeoplePresenter extends PeopleListener.Presenter {
    public PeoplePresenter(PeopleListener.View view) {
        super(view);
    }

    @Override
    public void getMyUserData() {
        if (Hawk.get("login_type") != null) {
            Object s = Hawk.get("login_type");
            if (!"".equals(s)) {
                // The request is held in a GetRequest variable and finished in a second chain,
                // which sends the same request as one chain would. page comes from the view,
                // pageSize is fixed at "15", and nameOrPhone carries the search text.
                GetRequest request = OkGo.<String>get("https://app.example/app_new/" + Hawk.get("login_type") + "/contacts/getMyUserList")
                        .tag(this)
                        .params("page", mView.getPage())
                        .params("pageSize", "15")
                        .params("nameOrPhone", mView.getEdit())
                        .cacheKey("cacheGetKey");
                // Cache mode and token header are added here. The token falls back to an empty
                // string when none is stored.
                request
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", (String) (Hawk.get("token") != null ? Hawk.get("token") : ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The view is checked for null again because the reply arrives
                                // asynchronously.
                                if (mView != null) {
                                    Gson gson = new Gson();

                                    BaseBean<PhoneListBean> bean = gson.fromJson(s, new TypeToken<BaseBean<PhoneListBean>>() {
                                    }.getType());
                                    // Code 0 with null data still counts as a failure.
                                    if (bean.code == 0 && bean.getData() != null) {
                                        mView.onSuccess(bean.data);
                                    } else {
                                        // Unlike the monitor calls, tokenOut gets only the code,
                                        // and onFile gets bean.msg with no prefix; a missing
                                        // message reaches the view as null.
                                        LoginIn.tokenOut(bean.getCode(), mContext);
                                        mView.onFile(bean.msg);
                                    }
                                }

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // A message-less SocketTimeoutException, direct or as the cause,
                                // shows the timeout text; everything else shows the generic
                                // network text.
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
                // Empty login_type: no request, tokenOut with 10001.
                LoginIn.tokenOut(10001, mContext);
            }
        } else {
            LoginIn.tokenOut(10001, mContext);
        }

    }

    @Override
    public void getAreaUserData() {
        if (Hawk.get("login_type") != null) {
            Object s = Hawk.get("login_type");
            if (!"".equals(s)) {
                // Same request as getMyUserData, plus areaId from the view, which narrows the list
                // to that area.
                GetRequest request = OkGo.<String>get("https://app.example/app_new/" + Hawk.get("login_type") + "/contacts/getAreaList")
                        .tag(this)
                        .params("page", mView.getPage())
                        .params("pageSize", "15")
                        .params("areaId", mView.getAreaId())
                        .params("nameOrPhone", mView.getEdit())
                        .cacheKey("cacheGetKey");
                request
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", (String) (Hawk.get("token") != null ? Hawk.get("token") : ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null) {
                                    Gson gson = new Gson();
                                    BaseBean<PhoneListBean> bean = gson.fromJson(s, new TypeToken<BaseBean<PhoneListBean>>() {
                                    }.getType());
                                    // The same success rule applies: code 0 and non-null data.
                                    if (bean.code == 0 && bean.getData() != null) {
                                        mView.onSuccess(bean.data);
                                    } else {
                                        LoginIn.tokenOut(bean.getCode(), mContext);
                                        mView.onFile(bean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Same timeout test as getMyUserData.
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
}
