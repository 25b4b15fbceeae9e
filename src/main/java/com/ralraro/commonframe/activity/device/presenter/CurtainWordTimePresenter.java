/*
 * Loads, deletes and toggles a curtain device's time records on the cloud service for the curtain
 * time view. Every method first checks that a non-empty login type is stored in Hawk, uses it as a
 * path segment of the endpoint URL and sends the stored token as a header; with no login type it
 * calls LoginIn.tokenOut with 10001 and sends nothing. Replies arrive later through OkGo
 * StringCallbacks, which parse the JSON with Gson and hand the result or the server message to the
 * view. The delete and toggle calls look up a record id by list position and report the same
 * position back on success.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.CurtainWordTimeListener;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

/**
 * mView and mContext are not declared here and come from the superclass; the request builders read
 * mView synchronously, so the view must be set before any method is called.
 */
public class CurtainWordTimePresenter extends CurtainWordTimeListener.Presenter {
    public CurtainWordTimePresenter(CurtainWordTimeListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // A login type that is null or the empty string counts as logged out; the check has to
        // come first because the same value is spliced into the URL after app_new.
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            // Requests the time records for the view's device id; tag(this) marks the request with
            // this presenter, and a missing token is sent as an empty header value rather than
            // left out.
            OkGo.<String>get("https://iot-cloud.example/app_new/"+Hawk.get("login_type")+ "/curtain/getTimeRecord")
                    .params("id", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String)Hawk.get("token")!=null?(String) Hawk.get("token") :"")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The callback runs after the request completes, so the view is
                            // checked again before it is used.
                            if(mView !=null){
                                Gson gson=new Gson();
                                AirGuardRunTimeListModel model=gson.fromJson(s,AirGuardRunTimeListModel.class);
                                // Code 0 means success, but a success with null data reaches
                                // neither onSuccess nor onFile, so the view gets no callback at
                                // all in that case.
                                if (model.getCode()==0){
                                    if (model.getData()!=null){
                                        mView.onSuccess(model.getData());
                                    }
                                }else {

                                   // Non-zero codes are passed to LoginIn together with the server
                                   // message first, and only then is the message shown through
                                   // onFile.
                                   LoginIn.tokenOut(model.getCode(), model.getMsg(), mContext);
                                    mView.onFile(model.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Throwable.toString appends ": " and the message when one exists, so
                            // this matches only a SocketTimeoutException, itself or as the cause,
                            // whose message is null; every other failure, including a timeout that
                            // carries a message, gets the generic network error text.
                            if (mView !=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView !=null){
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            // No stored login type: 10001 is passed to LoginIn, no request is made and the view
            // receives no callback.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    @Override
    public void delRunTime(final int position) {
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            // Sent as an HTTP DELETE with the record id as its only parameter.
            OkGo.<String>delete("https://iot-cloud.example/app_new/"+Hawk.get("login_type")+ "/curtain/delTimeRecord")
                    .tag(this)
                    .params("id", mView.getListTime().get(position).getId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView !=null){
                                Gson gson=new Gson();
                                BaseBean bean=gson.fromJson(s,new TypeToken<BaseBean>(){}.getType());
                                // On code 0 the view is told which row was deleted, so deleting
                                // position 2 calls onDeleteSuccess(2); the presenter itself
                                // removes nothing from the list.
                                if (bean.code==0){
                                    mView.onDeleteSuccess(position);
                                }else {
                                    // Unlike getData, this uses the two-argument tokenOut, so the
                                    // server message is not passed to LoginIn.
                                    LoginIn.tokenOut(bean.code,mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView !=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView !=null){
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }

    @Override
    public void openCloseRunTime(final int position) {
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://iot-cloud.example/app_new/"+Hawk.get("login_type")+ "/curtain/openCloseRunTime")
                    .tag(this)
                    .params("id", mView.getListTime().get(position).getId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView !=null){
                                Gson gson=new Gson();
                                BaseBean bean=gson.fromJson(s,new TypeToken<BaseBean>(){}.getType());
                                if (bean.code==0){
                                    mView.onOpenSuccess(position);
                                }else {
                                    LoginIn.tokenOut(bean.code,mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView !=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView !=null){
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
