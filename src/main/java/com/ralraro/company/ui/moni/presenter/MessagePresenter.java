/*
 * Fetches the list of message types for the current login and reports them to a view, and
 * separately sends a message group's read status to the server. Both requests use the same guard:
 * a missing or empty stored login_type hands code 10001 to LoginIn.tokenOut and stops. Otherwise
 * login_type is placed in the URL path, and the stored token, or an empty string, is sent as a
 * header. getData parses a BaseBean wrapping a List of MessageTypeBean and, on code 0, passes the
 * list straight to the view.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.MessageTypeBean;
import com.ralraro.company.ui.moni.Interface.MessageListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MessagePresenter extends MessageListener.Presenter {
    public MessagePresenter(MessageListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Tagging the request with the presenter lets OkGo cancel pending calls by that tag; both
        // requests here share the cache key cacheGetKey under the DEFAULT cache mode.
        OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/deviceMessage/getMessageType").tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<List<MessageTypeBean>> bb = gson.fromJson(body, new TypeToken<BaseBean<List<MessageTypeBean>>>() {
                            }.getType());
                            if (bb.code == 0) {
                                mView.onSuccess(bb.getData());
                            } else {
                                // For any non-zero code, LoginIn.tokenOut receives the code before
                                // the view gets the server message through onFile.
                                LoginIn.tokenOut(bb.getCode(), mContext);
                                mView.onFile(bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout is recognised only when toString of the exception or its cause
                        // equals the bare class name, which happens when it has no message; every
                        // other failure shows the generic network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Sends the group code to the read-status endpoint as a plain GET with the same login guard,
     * headers and cache settings as getData; nothing is reported back to the view.
     */
    public void getRead(String groupCode) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/deviceMessage/updateMessageReadStatus").tag(this)
                .cacheKey("cacheGetKey")
                .params("groupCode", groupCode)
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
