/*
 * Requests one page of the transfer list, fifteen rows at a time, and hands the parsed
 * ChangeClassBean to the view or reports a failure. The page number is pulled from the view while
 * the request is built, so the view must hold the wanted page before getData is called. A stored
 * login_type is required to form the URL; without one, code 10001 goes to LoginIn.tokenOut and
 * nothing is sent.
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
import com.ralraro.room.bean.ChangeClassBean;
import com.ralraro.room.ui.lnterface.ChangeClassListListener;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeClassListPresenter extends ChangeClassListListener.Presenter {
    public ChangeClassListPresenter(ChangeClassListListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") == null) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if ("".equals(Hawk.get("login_type") + "")) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // pageSize is fixed at the string "15"; moving past the first page depends on the view
        // advancing getPage between calls.
        OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/room/leave/selectTransferList")
                .tag(this)
                .params("page",mView.getPage())
                .params("pageSize","15")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token")+"" : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            BaseBean<ChangeClassBean> bean = new Gson().fromJson(s,new TypeToken<BaseBean<ChangeClassBean>>(){}.getType());
                            // A nonzero code is first passed to LoginIn.tokenOut and its message
                            // is then shown through onFile; code 0 delivers the data.
                            if (bean.getCode()==0){
                                mView.onSuccess(bean.getData());
                            }else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a message-less SocketTimeoutException, either itself or as the
                        // cause, yields the timeout text; every other error gets the general
                        // network text.
                        if (mView!=null&&(("java.net.SocketTimeoutException").equals(e + "") || e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause() + ""))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView!=null) mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
