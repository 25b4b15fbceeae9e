/*
 * Fetches one page of room members and deletes a member over HTTP for a PeopleManageListener view,
 * then reports results back through that view's callbacks. Both getData and delPeople read
 * login_type and token from Hawk and build a GET request whose path includes login_type. They
 * parse the JSON reply into a BaseBean. A reply code of 0 goes to the view's success callback. Any
 * other code goes to LoginIn.tokenOut, with the message sent to onFile, and transport errors
 * become onFile messages.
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
import com.ralraro.room.bean.PeopleManageListBean;
import com.ralraro.room.ui.lnterface.PeopleManageListener;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class PeopleManagePresenter extends PeopleManageListener.Presenter {

    public PeopleManagePresenter(PeopleManageListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // The stored value is spliced into the URL path, so a null or empty login_type stops here:
        // code 10001 goes to LoginIn.tokenOut and no request is made.
        if (Hawk.get("login_type")==null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The page number comes from the view and the page size is fixed at 15. The request is
        // tagged with this presenter so OkGo can cancel it by tag. When no token is stored, an
        // empty token header is still sent.
        OkGo.<String>get("https://iot.example/app_new/" + Hawk.get("login_type") + "/room/member/selectViewMembers")
                .tag(this)
                .params("page",mView.getPage())
                .params("pageSize", "15")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"": (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reply arrives asynchronously, so the view is checked for null before
                        // the body is parsed.
                        if (mView != null) {
                            // The anonymous TypeToken keeps the generic argument, so Gson fills
                            // data as a PeopleManageListBean rather than a map.
                            Type type = new TypeToken<BaseBean<PeopleManageListBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            BaseBean<PeopleManageListBean> bean = gson.fromJson(s,type);
                            if (bean.code == 0 ) {

                                    mView.onSuccess(bean.data);


                            } else {
                                // A nonzero code reaches LoginIn.tokenOut first, and only then is
                                // the server message shown through onFile.
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Throwable.toString gives only the class name when the exception has no
                        // message, and that is the text matched here. The cause is checked too,
                        // for a timeout wrapped in another exception. Every other error, including
                        // a null exception, gets the generic network message.
                        if (mView != null && e!=null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause()!=null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        }else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void delPeople() {
        if (Hawk.get("login_type")==null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // This uses the same guards and token header as getData, and the member to remove is read
        // from the view's getUserId_2 when the call is made.
        OkGo.<String>get("https://iot.example/app_new/" + Hawk.get("login_type") + "/room/member/deleteUser")
                .tag(this)
                .params("userId",mView.getUserId_2())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"": (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // A deletion reply carries no payload the view uses, so the raw
                            // BaseBean type is enough and onDeleteSuccess takes no arguments.
                            Type type = new TypeToken<BaseBean>() {
                            }.getType();
                            Gson gson = new Gson();
                            BaseBean bean = gson.fromJson(s,type);
                            if (bean.code == 0 ) {

                                mView.onDeleteSuccess();


                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e!=null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause()!=null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        }else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
