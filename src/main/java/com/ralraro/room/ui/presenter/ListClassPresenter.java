/*
 * Requests one page of ListClassBean data from a scheduling route and passes it to the view. The
 * route depends on the login type stored in Hawk; if that value is null or empty, no request is
 * made and LoginIn.tokenOut gets 10001. The page number comes from the view's getPage(), and each
 * request asks for 15 items.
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
import com.ralraro.room.bean.ListClassBean;
import com.ralraro.room.ui.lnterface.ListClassListener;

import okhttp3.Call;
import okhttp3.Response;

public class ListClassPresenter extends ListClassListener.Presenter {

    public ListClassPresenter(ListClassListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // The token header falls back to an empty string, and tag(this) groups the request
            // under this presenter for cancellation by tag.
            OkGo.<String>get("https://server.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectControlRoom")
                    .tag(this)
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView != null) {
                                // The anonymous TypeToken keeps BaseBean<ListClassBean> at
                                // runtime, so data is built as a ListClassBean.
                                BaseBean<ListClassBean> bean = new Gson().fromJson(response, new TypeToken<BaseBean<ListClassBean>>() {
                                }.getType());
                                // Code 0 hands data to the view as it is; any other code calls
                                // tokenOut with that code, then shows msg.
                                if (bean.getCode() == 0) {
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
                            // The timeout text is chosen only when toString() equals the class
                            // name exactly, for the exception or its cause.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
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
