/*
 * Requests one page of device troubles filtered by a trouble type taken from the view, and returns
 * the parsed list to that view. The login_type from Hawk storage forms a path segment, and the
 * stored token, or an empty string, is sent as the token header. The reply is parsed as a
 * TroubleListBean, and its code chooses between onDevTroubleListSuccess and onFile.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.TroubleListBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.moni.Interface.MoniTroubleListener;

import okhttp3.Call;
import okhttp3.Response;

public class MoniTroublePresenter extends MoniTroubleListener.Presenter {

    public MoniTroublePresenter(MoniTroubleListener.View mView) {
        super(mView);
    }

    @Override
    public void getDevTroubleListByType() {
        OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/getDevTroubleListByType")
                .params("page", mView.getPage())
                .params("pageSize", Integer.valueOf("15").intValue())
                .params("troubleType", mView.getTroubleType())
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            TroubleListBean tb = gson.fromJson(body, TroubleListBean.class);
                            if (tb.getCode() == 0) {
                                mView.onDevTroubleListSuccess(tb.getData());
                            } else {
                                LoginIn.tokenOut(tb.getCode(), mContext);
                                mView.onFile(tb.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // When the view is set, a timeout without a message, thrown directly or
                        // given as the cause, shows the timeout text, and any other failure shows
                        // the network-error text.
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
