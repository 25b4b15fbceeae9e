/*
 * Loads a page of alarm records and the details of one device through two GET requests that follow
 * one pattern. The stored login_type picks the URL path, the stored token is sent as a header, and
 * the view supplies the query values when each method is called. Here a nonzero code or an absent
 * data field is reported by passing the server's msg straight to onFile, with no call to
 * LoginIn.tokenOut. Both methods answer through the view's onSuccess, once with a list and once
 * with a single detail object.
 */
package com.ralraro.commonframe.activity.message.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.message.Interface.FireListListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.FireListBean;
import com.ralraro.commonframe.bean.FireListDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FireListPresenter extends FireListListener.Presenter {
    public FireListPresenter(FireListListener.View mView) {
        super(mView);
    }

    @Override
    public void getFireList() {
        // With login_type "A", the list comes from .../app_new/A/searchAlarmList; without a
        // non-empty value, nothing is requested.
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            // Page size is fixed at 15 while page, device id and group id come from the view, so
            // the view moves through pages by changing what getPage returns before calling again.
            OkGo.<String>get("https://api.service.example/app_new/"+Hawk.get("login_type")+"/searchAlarmList")
                    .tag(this)
                    .params("page",mView.getPage())
                    .params("pageSize","15")
                    .params("deviceId",mView.getDeviceId_2())
                    .params("groupId",mView.getGroupId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",(Hawk.get("token")!=null?Hawk.get("token"):""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                // The nested TypeToken keeps List<FireListBean>, so each element
                                // is built as a FireListBean.
                                BaseBean<List<FireListBean>> baseBean=gson.fromJson(s,new TypeToken<BaseBean<List<FireListBean>>>(){}.getType());
                                // A null data field is handled like an error code, so onFile gets
                                // whatever msg the server sent, which may itself be null.
                                if(baseBean.getCode()==0&&baseBean.data!=null){
                                    mView.onSuccess(baseBean.data);
                                }else{
                                    mView.onFile(baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The timeout branch matches only an exception, or cause, with no
                            // detail message; other failures get the generic network text.
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(mView!=null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // No request is sent and no view callback is made here.
            LoginIn.tokenOut(10001,mContext);
        }
    }


    @Override
    public void getDetail() {
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            // Only the device id is sent, with no paging values.
            OkGo.<String>get("https://api.service.example/app_new/"+Hawk.get("login_type")+"/searchDetailById")
                    .tag(this)
                    .params("deviceId",mView.getDeviceId_2())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",(Hawk.get("token")!=null?Hawk.get("token"):""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                BaseBean<FireListDetailBean> baseBean=gson.fromJson(s,new TypeToken<BaseBean<FireListDetailBean>>(){}.getType());
                                if(baseBean.getCode()==0&&baseBean.data!=null){
                                    // The same onSuccess name receives a list in getFireList and a
                                    // FireListDetailBean here, so the view tells the two apart by
                                    // argument type.
                                    mView.onSuccess(baseBean.data);
                                }else{
                                    mView.onFile(baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(mView!=null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
