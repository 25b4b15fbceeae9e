/*
 * Fetches an alarm's detail and submits a recheck for it through two GET requests built the same
 * way. The stored login_type becomes a path segment of the URL, the stored token goes in a header,
 * and the parsed reply is handed back to the view. Both methods read their parameters from mView
 * when called and report only through its callbacks: onSuccess or onRecheckSuccess on a zero code,
 * and onFile otherwise. When login_type is missing or empty, no request is sent and
 * LoginIn.tokenOut is called with 10001 instead.
 */
package com.ralraro.commonframe.activity.message.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.Interface.CheckListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.NewCheckBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class CheckPresenter extends CheckListener.Presenter {
    public CheckPresenter(CheckListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // The guard needs a non-null, non-empty login_type because that value forms the path
        // segment; with "A" stored, the request goes to .../app_new/A/getAlarmDetailMessage.
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            // Tagging with this presenter lets the request be cancelled by that tag. The token
            // header falls back to an empty string when none is stored, so the request is still
            // sent. CacheMode.DEFAULT leaves caching to the HTTP response headers under the key
            // cacheGetKey.
            OkGo.<String>get("https://api.service.example/app_new/"+Hawk.get("login_type")+"/getAlarmDetailMessage")
                    .tag(this)
                    .params("alarmId",mView.getAlarmId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",(Hawk.get("token")!=null?Hawk.get("token"):""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The reply is dropped if mView is null by the time it arrives.
                            if(mView!=null){
                                Gson gson=new Gson();
                                // The anonymous TypeToken subclass keeps the generic argument, so
                                // Gson builds data as a NewCheckBean rather than a map.
                                BaseBean<NewCheckBean> baseBean=gson.fromJson(s,new TypeToken<BaseBean<NewCheckBean>>(){}.getType());
                                if(baseBean.code==0){
                                    mView.onSuccess(baseBean.getData());
                                }else{
                                    // Any nonzero code goes to LoginIn.tokenOut together with the
                                    // server message, but the view gets the fixed recheck_error
                                    // resource text, not that message.
                                    LoginIn.tokenOut(baseBean.code,baseBean.msg,mContext);
                                    mView.onFile(mContext.getResources().getString(R.string.recheck_error));
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The timeout test compares strings, so it matches only when the
                            // exception or its direct cause has no detail message, because
                            // Throwable.toString then returns just the class name; every other
                            // failure, including a null exception, gets the generic network text.
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(mView!=null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // No request is made here, and the view receives no callback from this branch.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    @Override
    public void reCheckTrouble() {
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            // Same request shape as getData, except that the alarm id from the view is sent as
            // processId together with the recheck type.
            OkGo.<String>get("https://api.service.example/app_new/"+Hawk.get("login_type")+"/reCheckTrouble")
                    .tag(this)
                    .params("processId",mView.getAlarmId())
                    .params("recheckType",mView.getRecheckType())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",(Hawk.get("token")!=null?Hawk.get("token"):""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                // The data field is read as a plain string and passed unchanged to
                                // onRecheckSuccess.
                                BaseBean<String> baseBean=gson.fromJson(s,new TypeToken<BaseBean<String>>(){}.getType());
                                if(baseBean.code==0){
                                    mView.onRecheckSuccess(baseBean.getData());
                                }else{
                                    LoginIn.tokenOut(baseBean.code,baseBean.msg,mContext);
                                    mView.onFile(mContext.getResources().getString(R.string.recheck_error));
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same message-less timeout matching as in getData.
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
