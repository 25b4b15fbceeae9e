/*
 * Loads one page of device messages for a message group and passes the rows to its view. getData
 * first needs a non-empty login_type stored in Hawk, because that value becomes a path segment of
 * the URL. The page number and group code come from the view, and the token header comes from Hawk
 * storage. The reply arrives asynchronously and is parsed into a wrapped list; while the view is
 * set, the success, server-refusal and transport-failure cases each end in one view callback.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.MessageDetailBean;
import com.ralraro.company.ui.moni.Interface.MessageDetailListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MessageDetailPresenter extends MessageDetailListener.Presenter {
    public MessageDetailPresenter(MessageDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // Without a login_type no URL can be built, so code 10001 is passed to LoginIn.tokenOut
        // and no request is sent.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/deviceMessage/getDevMessageList").tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("groupCode", mView.getGroupCode())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken keeps the nested generic type at runtime, so
                            // Gson builds MessageDetailBean items instead of plain maps; the rows
                            // sit two levels deep, inside data and then dataList.
                            BaseBean<BaseListBean<List<MessageDetailBean>>> bb = gson.fromJson(body, new TypeToken<BaseBean<BaseListBean<List<MessageDetailBean>>>>() {
                            }.getType());
                            if (bb.code == 0) {
                                mView.onSuccess(bb.getData().getDataList());
                            } else {
                                LoginIn.tokenOut(bb.getCode(), mContext);
                                mView.onFile(bb.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout test matches only when the exception, or its direct cause,
                        // has no message, because Throwable.toString then returns just the class
                        // name; any other failure gets the generic network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
