/*
 * Fetches two sets of alarm data for the news-detail view over HTTP GET and passes the results to
 * that view. Both methods follow the same path. Each reads login_type from Hawk storage and builds
 * the request path from it, then sends the view's alarm id and the stored token as a header. It
 * parses the JSON reply with Gson and routes code 0 to a success callback, and any other code to
 * LoginIn.tokenOut followed by onFile. A missing or empty login_type skips the request and calls
 * LoginIn.tokenOut with 10001, while transport failures reach onFile with one of two fixed
 * messages.
 */
package com.ralraro.commonframe.activity.message.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.message.Interface.NewsDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.NewCheckBean;
import com.ralraro.commonframe.bean.RecheckMsgModel;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

/**
 * mView and mContext are not declared here, so they come from the base presenter that the
 * constructor hands the view to.
 */
public class NewsDetailPresenter extends NewsDetailListener.Presenter {
    public NewsDetailPresenter(NewsDetailListener.View view) {
        super(view);
    }

    @Override
    public void getRecheckMsg() {
        // login_type is read from Hawk in both tests and must be non-null and not the empty
        // string, because it becomes a segment of the request path and string concatenation would
        // otherwise insert the text "null".
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // tag(this) marks the request with this presenter as its OkGo tag. The id comes from
            // mView.getAlarmId(), so mView must be non-null when this runs even though the
            // callbacks check for null. The token header falls back to an empty string when Hawk
            // holds no token.
            OkGo.<String>get("https://backend.example/app_new/" + Hawk.get("login_type") + "/getRecheckMsg")
                    .tag(this)
                    .params("id", mView.getAlarmId())
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // When mView is null the reply is ignored and no callback runs.
                            if (mView != null) {
                                //这里得到以后，就可以解析数据了
                                RecheckMsgModel recheckMsgModel = new Gson().fromJson(s, RecheckMsgModel.class);

                                // A reply with code 0 delivers its data to onRecheckMsgSuccess.
                                // Any other code, for example 1, goes to tokenOut and then to
                                // onFile with the server's msg.
                                if (recheckMsgModel.getCode() == 0) {
                                    mView.onRecheckMsgSuccess(recheckMsgModel.getData());
                                } else {
                                    // The non-zero server code and mContext go to LoginIn.tokenOut
                                    // before the message is shown, so both happen for every
                                    // non-zero code.
                                    LoginIn.tokenOut(recheckMsgModel.getCode(), mContext);
                                    mView.onFile(recheckMsgModel.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The base callback runs first, and then the failure is turned into a
                            // message for the view.
                            super.onError(call, response, e);
                            if (mView != null) {
                                // A timeout is recognised by comparing toString() of the
                                // exception, or of its cause, with the bare class name. A
                                // SocketTimeoutException with a detail message, whose toString
                                // reads "java.net.SocketTimeoutException: timeout", does not match
                                // and gets the generic message.
                                if ((e != null && ("java.net.SocketTimeoutException").equals(e.toString()))
                                        || (e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause().toString()))) {
                                    // Timeout case: a fixed message goes to onFile.
                                    mView.onFile("\u8bf7\u6c42\u8d85\u65f6");
                                } else if (mView != null) {
                                    // Every other failure gets a second fixed message.
                                    mView.onFile("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                }
                            }
                        }


                    });
        }else{
            // With no login_type, no request is sent and tokenOut gets the fixed code 10001 in
            // place of a server code.
            LoginIn.tokenOut(10001, mContext);
        }

    }

    @Override
    public void getDeviceDetail() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // Same flow as getRecheckMsg, except that the alarm id is sent under the parameter
            // name alarmId.
            OkGo.<String>get("https://backend.example/app_new/" + Hawk.get("login_type")+ "/getAlarmDetailMessage")
                    .tag(this)
                    .params("alarmId", mView.getAlarmId())
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                //这里得到以后，就可以解析数据了
                                BaseBean<NewCheckBean> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<NewCheckBean>>() {
                                }.getType());

                                // The TypeToken above keeps the generic argument, so Gson fills
                                // data as a NewCheckBean rather than a generic map. Code 0 goes to
                                // onNewsDetailSuccess, and any other code goes to tokenOut and
                                // then onFile.
                                if (baseBean.getCode() == 0) {
                                    mView.onNewsDetailSuccess(baseBean.getData());
                                } else {
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                    mView.onFile(baseBean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null) {
                                // Timeout detection and both messages match the error handler in
                                // getRecheckMsg.
                                if ((e != null && ("java.net.SocketTimeoutException").equals(e.toString()))
                                        || (e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause().toString()))) {
                                    mView.onFile("\u8bf7\u6c42\u8d85\u65f6");
                                } else if (mView != null) {
                                    mView.onFile("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                }
                            }
                        }


                    });
        }else{
            // Same fallback as getRecheckMsg: tokenOut with 10001 and no request.
            LoginIn.tokenOut(10001, mContext);
        }

    }
}
