/*
 * Loads the menu entries for the current member as a list of MainRoomBean and gives them to the
 * view. Unlike the paged lists, the request has no query parameters, only the token header. It is
 * sent only when Hawk holds a non-empty login type, which also picks the route; otherwise tokenOut
 * is called with 10001. A BaseBean reply with code 0 counts as success.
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
import com.ralraro.room.bean.MainRoomBean;
import com.ralraro.room.ui.lnterface.MainRoomListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainRoomPresenter extends MainRoomListener.Presenter {

    public MainRoomPresenter(MainRoomListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // tag(this) ties the request to this presenter; a missing token still sends an empty
            // token header.
            OkGo.<String>get("https://server.example/app_new/" + Hawk.get("login_type") + "/room/member/selectMenu")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView != null) {
                                // The TypeToken keeps List<MainRoomBean>, so each element is
                                // deserialised as a MainRoomBean rather than a map.
                                BaseBean<List<MainRoomBean>> bean = new Gson().fromJson(response, new TypeToken<BaseBean<List<MainRoomBean>>>() {
                                }.getType());
                                if (bean.getCode() == 0) {
                                    // data goes to the view as parsed; a non-zero code instead
                                    // calls tokenOut with that code, then shows msg.
                                    mView.onSuccess(bean.data);
                                } else {
                                    LoginIn.tokenOut(bean.getCode(), mContext);//统一处理 code异常
                                    mView.onFile(bean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Either the exception or its cause must print as the bare class name
                            // to count as a timeout; both checks are guarded by mView.
                            if (mView != null && ((e != null && "java.net.SocketTimeoutException".equals(e.toString())) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        } else LoginIn.tokenOut(10001, mContext);
    }

}
