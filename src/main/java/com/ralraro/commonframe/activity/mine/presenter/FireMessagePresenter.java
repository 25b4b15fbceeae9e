/*
 * Loads a page of the user's sites and pushes each site's phone-call and SMS alert settings back
 * to the server, forwarding results to the view. Both methods first need a non-empty "login_type"
 * in Hawk storage, which becomes a path segment of the endpoint. Without it they send nothing and
 * call LoginIn.tokenOut with 10001. Requests are asynchronous OkGo GETs that carry the stored
 * token as a header, and every callback reports only through mView after checking it for null.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.FireMessageListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.SiteModel;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 报警信息
 */
public class FireMessagePresenter extends FireMessageListener.Presenter {
    public FireMessagePresenter(FireMessageListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // Hawk.get is read twice here, and a null or empty login_type skips the request and goes
        // to the else branch.
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))){
            // The page comes from the view on each call, while page size is fixed at 15. Every
            // request in these presenters shares the cache key "cacheGetKey" under
            // CacheMode.DEFAULT, and tagging with this presenter lets OkGo cancel its requests by
            // tag. A missing token is sent as an empty header value.
            OkGo.<String>get("https://iot-platform.example/app_new/"+Hawk.get("login_type")+"/getSite")
                    .tag(this)
                    .params("page",mView.getPage())
                    .params("pageSize", Integer.valueOf("15"))
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token")==null?"":(String)Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView==null) return;
                            SiteModel bean = new Gson().fromJson(response,SiteModel.class);
                            // Code 0 hands only the inner data list to the view. Any other code
                            // goes to LoginIn.tokenOut with that code before the server message is
                            // shown.
                            if (bean.getCode() == 0) {
                                mView.onSuccess(bean.getData().getDataList());
                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Throwable.toString gives the bare class name only when the message
                            // is null, and the cause is checked the same way. A
                            // SocketTimeoutException with the message "timeout" prints
                            // "java.net.SocketTimeoutException: timeout", fails both checks and
                            // gets the general network-error text instead.
                            if (mView!=null&& e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||
                                    (e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if (mView!=null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * 修改请求
     */
    @Override
    public void updatePhonePush() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))){
            // Sends one independent request per list item and reads the list from the view again
            // on each pass. Three sites give three requests and up to three result messages, while
            // an empty list sends nothing and shows nothing.
            for (int i=0;i<mView.getListData().size();i++){
                OkGo.<String>get("https://iot-platform.example/app_new/"+Hawk.get("login_type")+"/updatePhonePush")
                        .tag(this)
                        .params("siteId",mView.getListData().get(i).getId())
                        .params("isTel",mView.getListData().get(i).getIsTel())
                        .params("isMsg",mView.getListData().get(i).getIsMsg())
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token", Hawk.get("token")==null?"":(String)Hawk.get("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String response, Call call, Response response1) {
                                if (mView==null) return;
                                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                                // Success is reported per site, so the view receives "设置成功" once
                                // for each request that returns code 0.
                                if (bean.getCode() == 0) {
                                    mView.onFile("设置成功");
                                } else {
                                    LoginIn.tokenOut(bean.getCode(),mContext);
                                    mView.onFile(bean.getMsg());
                                }
                            }
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView!=null&& e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||
                                        (e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                    mView.onFile("请求超时");
                                }else if (mView!=null){
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        });
            }
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
