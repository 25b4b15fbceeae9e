/*
 * Fetches the detail of one scheduling record for the view. getData reads login_type and token
 * from Hawk and sends a GET with login_type as a path segment and the view's schedulingId. A
 * response with code 0 passes the parsed ClassDetailBean to mView.onSuccess. Any other code goes
 * to LoginIn.tokenOut and then to mView.onFile with the server message. Transport errors reach
 * mView.onFile as a timeout text or a general network text.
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
import com.ralraro.room.bean.ClassDetailBean;
import com.ralraro.room.ui.lnterface.ClassDetailListener;

import okhttp3.Call;
import okhttp3.Response;

public class ClassDetailPresenter extends ClassDetailListener.Presenter {

    public ClassDetailPresenter(ClassDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        String log_in = "";
        // No URL can be built without a non-empty login_type, so the method passes the fixed code
        // 10001 to LoginIn.tokenOut and returns without sending a request. The cast to Object
        // makes the call resolve to String.valueOf(Object).
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type")))
            log_in = String.valueOf((Object) Hawk.get("login_type"));
        else {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The request is tagged with this presenter and uses the shared cache key cacheGetKey. It
        // sends an empty token header when Hawk holds no token.
        OkGo.<String>get("https://iot-service.example/app_new/"+log_in+"/scheduling/selectSchedulingDetail").tag(this).params("schedulingId",mView.getSchedulingId()).cacheKey("cacheGetKey").cacheMode(CacheMode.DEFAULT).headers("token", Hawk.get("token")!=null?(String)Hawk.get("token"):"")
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<ClassDetailBean> bean = gson.fromJson(s, new TypeToken<BaseBean<ClassDetailBean>>() {
                            }.getType());
                            // Code 0 is the only value treated as success. Any other code is
                            // handed to LoginIn.tokenOut before its message is shown.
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
                        // Throwable.toString returns only the class name when the message is null.
                        // This test therefore matches only a message-less SocketTimeoutException,
                        // either thrown directly or as the cause. Every other error gets the
                        // generic network text.
                        if (mView != null&& e != null && ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        {
                            mView.onFile("请求超时");
                        }else if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                });
    }
}
