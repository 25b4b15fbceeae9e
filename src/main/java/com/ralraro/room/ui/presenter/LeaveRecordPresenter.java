/*
 * Loads one page of leave records and hands the parsed LeaveListBean to the view. The request goes
 * out only when Hawk holds a non-empty login type; otherwise LoginIn.tokenOut is called with
 * 10001. The view supplies the page number, the page size is fixed at 15, and a BaseBean reply
 * with code 0 counts as success.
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
import com.ralraro.room.bean.LeaveListBean;
import com.ralraro.room.ui.lnterface.LeaveRecordListener;

import okhttp3.Call;
import okhttp3.Response;

public class LeaveRecordPresenter extends LeaveRecordListener.Presenter {

    public LeaveRecordPresenter(LeaveRecordListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // The stored login type becomes a path segment. The token header is sent even when
            // empty, and the request is tagged with this presenter.
            OkGo.<String>get("https://server.example/app_new/" + Hawk.get("login_type") + "/room/leave/selectLeaveList")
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
                                // The TypeToken subclass keeps the generic LeaveListBean type, so
                                // Gson fills data with that bean rather than a generic map.
                                BaseBean<LeaveListBean> bean = new Gson().fromJson(response, new TypeToken<BaseBean<LeaveListBean>>() {
                                }.getType());
                                // For any non-zero code, tokenOut receives the code before the
                                // view is shown the server's msg.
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
                            // Matches a timeout only when the exception or its cause prints as the
                            // bare class name; both branches require an attached view.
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
