/*
 * Fetches the shift data for a user on a date and posts a prepared JSON body to insert a transfer
 * list, forwarding each result to the attached view. Both requests are refused before sending when
 * no usable login_type is stored, since it forms part of the endpoint path. A body with code 0
 * triggers the view's success callback. Any other code is passed to LoginIn.tokenOut before the
 * server message goes to onFile, and transport failures report either a timeout or a general
 * network message.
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
import com.ralraro.room.bean.SetClassBean;
import com.ralraro.room.ui.lnterface.ChangeClassDetailListener;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeClassDetailPresenter extends ChangeClassDetailListener.Presenter {
    public ChangeClassDetailPresenter(ChangeClassDetailListener.View view) {
        super(view);
    }

    @Override
    public void getData(int type,String userId,String date) {
        // A null login_type is handled separately because null + "" becomes "null" and would pass
        // the empty-string test; both branches pass 10001 to LoginIn.tokenOut.
        if (Hawk.get("login_type") == null) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if ("".equals(Hawk.get("login_type") + "")) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Only userId and date go to the server; type never leaves the client.
        OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/room/leave/selectShifts")
                .tag(this)
                .params("userId",userId)
                .params("date",date)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token")+"" : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            BaseBean<SetClassBean> bean = new Gson().fromJson(s,new TypeToken<BaseBean<SetClassBean>>(){}.getType());
                            if (bean.getCode()==0){
                                // type is handed back unchanged with the parsed SetClassBean, so
                                // the view can tell apart calls made with different type values
                                // that share this one callback.
                                mView.onSuccess(type,bean.getData());
                            }else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A SocketTimeoutException is matched by its toString text, which equals
                        // the class name only when it carries no message; the check applies both
                        // to the exception itself and to its cause.
                        if (mView!=null&&(("java.net.SocketTimeoutException").equals(e + "") || e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause() + ""))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView!=null) mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void putData(String json) {
        if (Hawk.get("login_type") == null) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if ("".equals(Hawk.get("login_type") + "")) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // json is uploaded as given, so the caller must supply the full request body already
        // serialized.
        OkGo.<String>post("https://service.example/app_new/" + Hawk.get("login_type") + "/room/leave/insertTransferList")
                .tag(this)
                .cacheKey("cacheGetKey")
                .upJson(json)
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token")+"" : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            // The raw BaseBean is enough because only code and msg are read;
                            // success carries no data to the view.
                            BaseBean bean = new Gson().fromJson(s,new TypeToken<BaseBean>(){}.getType());
                            if (bean.getCode()==0){
                                mView.onSuccess();
                            }else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView!=null&&(("java.net.SocketTimeoutException").equals(e + "") || e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause() + ""))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView!=null) mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
