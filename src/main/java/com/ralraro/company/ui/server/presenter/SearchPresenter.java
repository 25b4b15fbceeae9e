/*
 * Fetches the device types that exist for the current login type so the search page can offer
 * them. The request carries no query parameters, only the token header. The parsed list goes to
 * onDevTypeSuccess, while a failed code or an empty data field goes to LoginIn.tokenOut and
 * onFile.
 */
package com.ralraro.company.ui.server.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ExistDevTypeBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.server.Interface.SearchListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Describe: 搜索页的已有设备类型
 */
public class SearchPresenter extends SearchListener.Presenter {
    public SearchPresenter(SearchListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // This endpoint sits directly under the login-type segment and uses a cache key of its
        // own, separate from the other presenters.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/existDevType")
                .tag(this)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<List<ExistDevTypeBean>> bb = new Gson().fromJson(s, new TypeToken<BaseBean<List<ExistDevTypeBean>>>() {
                            }.getType());
                            // Success needs both code 0 and a non-null data list, so a code-0
                            // response without data still takes the failure branch and passes code
                            // 0 to tokenOut.
                            if (bb.code == 0 && bb.data != null) {
                                mView.onDevTypeSuccess(bb.data);
                            } else {
                                // This overload of tokenOut also receives the server message. The
                                // text shown to the view starts with "没有数据" ("no data"), so a null
                                // msg appears as "没有数据null" through string concatenation.
                                LoginIn.tokenOut(bb.code, bb.msg, mContext);
                                mView.onFile("没有数据" + bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            // Only a message-less SocketTimeoutException, on the exception or its
                            // cause, counts as a timeout here.
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }
}
