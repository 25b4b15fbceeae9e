/*
 * Fetches a page of fire alarm records and marks a single alarm as read, passing the outcomes to
 * the view. Both requests need a non-empty "login_type" from Hawk, used as a path segment, and
 * send the stored token as a header. Otherwise LoginIn.tokenOut is called with 10001 and nothing
 * is sent. Responses are parsed with Gson, where code 0 counts as success and any other code goes
 * to LoginIn.tokenOut before the server message is shown.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.HistoryListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.FireAlarmModel;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 历史报警
 */
public class HistoryPresenter extends HistoryListener.Presenter {
    public HistoryPresenter(HistoryListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))){
            // The page number is taken from the view at call time, and the page size is always 15.
            OkGo.<String>get("https://iot-platform.example/app_new/"+Hawk.get("login_type")+"/getFireAlarm")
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
                            FireAlarmModel  bean = new Gson().fromJson(response, FireAlarmModel.class);
                            if (bean.getCode() == 0) {
                                // Unlike the site list, the whole data object of the model is
                                // handed to the view rather than an inner list.
                                mView.onSuccess(bean.getData());
                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // This matches only a timeout whose toString is the bare class name,
                            // either on the exception itself or on its cause. A timeout that
                            // carries a message falls to the general network-error text.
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

    @Override
    public void getKnowMessage() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))){
            // The alarm is identified only by the view's processId, and the list position is not
            // sent to the server.
            OkGo.<String>get("https://iot-platform.example/app_new/"+ Hawk.get("login_type")+"/readFireAlarm")
                    .tag(this)
                    .params("processId",mView.getProcessId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token")==null?"":(String)Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView==null) return;
                            BaseBean  bean = new Gson().fromJson(response, BaseBean.class);
                            if (bean.getCode() == 0) {
                                // The position is read from the view when the response arrives,
                                // not when the request was made. If the view's position changes in
                                // between, the row reported as read is the new one.
                                mView.onReadSuccess(mView.getItemPosition());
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
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
