/*
 * Loads the shift detail list for the view's scheduling id and returns it to the SetClassListener
 * view. It uses the same guard, headers and response handling as the other presenters in this
 * package. Nothing is sent when the stored login_type is missing or empty.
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
import com.ralraro.room.ui.lnterface.SetClassListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SetClassPresenter extends SetClassListener.Presenter {
    public SetClassPresenter(SetClassListener.View view) {
        super(view);
    }

    /**
     * Sends the only request here; code 0 passes the parsed list to onSuccess, and other codes go
     * to LoginIn.tokenOut and onFile.
     */
    @Override
    public void getData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectShiftDetailsList")
                .tag(this)
                .params("schedulingId", mView.getSchedulingId())
                .cacheKey("cacheGetKey")
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A null mView drops the reply before parsing.
                        if (mView != null) {
                            BaseBean<List<SetClassBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<SetClassBean>>>() {
                            }.getType());
                            if (bean.getCode() == 0) {
                                // The list is passed on even when data is null, so onSuccess must
                                // accept null.
                                mView.onSuccess(bean.getData());
                            } else {
                                LoginIn.tokenOut(bean.getCode(), mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout counts only when the exception or its cause prints exactly the
                        // class name; anything else gets the generic network message.
                        if (mView != null && e != null && (e.toString().equals("java.net.SocketTimeoutException") || (e.getCause() != null && e.getCause().toString().equals("java.net.SocketTimeoutException")))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
