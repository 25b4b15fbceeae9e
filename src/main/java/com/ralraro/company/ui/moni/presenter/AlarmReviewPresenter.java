/*
 * Loads one page of AlarmReviewBean records for an AlarmReviewListener view and reports the result
 * back to it. getData sends a GET whose path contains the stored login_type, with page, a fixed
 * pageSize of 15, deviceState and deviceId taken from the view, and the stored token as a header.
 * The JSON reply is parsed into a BaseBean wrapping a BaseListBean, and the whole data object, not
 * its inner list, goes to onSuccess; any other code goes to LoginIn.tokenOut and then onFile.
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
import com.ralraro.company.bean.AlarmReviewBean;
import com.ralraro.company.ui.moni.Interface.AlarmReviewListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AlarmReviewPresenter extends AlarmReviewListener.Presenter {

    public AlarmReviewPresenter(AlarmReviewListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // login_type forms a path segment, so the request is only sent when it is stored and not
        // empty; otherwise tokenOut is called with code 10001 and nothing is sent.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {

            // Tagging with this presenter lets OkGo cancel the request by that tag.
            OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/inspTask/getAlarmList")
                    .tag(this)
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .params("deviceState", mView.getDeviceState())
                    .params("deviceId", mView.getDeviceId_2())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean<BaseListBean<List<AlarmReviewBean>>> baseBean =
                                        gson.fromJson(s, new TypeToken<BaseBean<BaseListBean<List<AlarmReviewBean>>>>() {
                                        }.getType());
                                // Only code 0 counts as success; tokenOut gets every other code
                                // before the view sees the message.
                                if (baseBean.code == 0) {
                                    mView.onSuccess(baseBean.getData());
                                } else {
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                    mView.onFile(baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A timeout is recognised when the exception, or its cause, has
                            // toString equal to the bare class name, which is what
                            // Throwable.toString gives when the message is null; every other error
                            // gets the general network message.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    });
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
