/*
 * Fetches one leave record's detail for the view. getData reads login_type and token from Hawk and
 * sends a GET with login_type in the path and the view's leaveId as a parameter. It passes the
 * parsed LeaveDetailBean to mView.onSuccess when the code is 0. Other codes go to LoginIn.tokenOut
 * and mView.onFile with the server message, and network failures show a timeout or general text.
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
import com.ralraro.room.bean.LeaveDetailBean;
import com.ralraro.room.ui.lnterface.LeaveDetailListener;

import okhttp3.Call;
import okhttp3.Response;

public class LeaveDetailPresenter extends LeaveDetailListener.Presenter {

    public LeaveDetailPresenter(LeaveDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        String log_in = "";
        // A missing or empty login_type stops the call after LoginIn.tokenOut receives the fixed
        // code 10001. The cast to Object forces the String.valueOf(Object) overload.
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type")))
            log_in = String.valueOf((Object) Hawk.get("login_type"));
        else {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The request is tagged with this presenter and shares cacheKey cacheGetKey. The token
        // header falls back to an empty string when none is stored.
        OkGo.<String>get("https://iot-service.example/app_new/"+log_in+"/room/leave/selectLeaveDetail").tag(this).params("leaveId",mView.getLeaveId()).cacheKey("cacheGetKey").cacheMode(CacheMode.DEFAULT).headers("token", Hawk.get("token")!=null?(String)Hawk.get("token"):"")
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<LeaveDetailBean> bean = gson.fromJson(s, new TypeToken<BaseBean<LeaveDetailBean>>() {
                            }.getType());
                            // Code 0 is the sole success value. Other codes are handed to
                            // LoginIn.tokenOut before the message reaches the view.
                            if (bean.code == 0) {
                                mView.onSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // This matches only a message-less SocketTimeoutException, direct or as
                        // the cause, because toString adds the message when there is one.
                        // Everything else shows the generic network text.
                        if (mView != null&& e != null && ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        {
                            mView.onFile("请求超时");
                        }else if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                });
    }
}
