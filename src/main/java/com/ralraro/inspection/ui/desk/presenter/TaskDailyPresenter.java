/*
 * Fetches the daily details of one task and passes them to its view. searchTaskDetails sends the
 * ids from mView.getTaskIds() with the stored token and decodes the reply into
 * BaseBean<TaskDailBean>. On code 0 it calls mView.onSuccess with data; otherwise it calls
 * LoginIn.tokenOut and then mView.onFile with msg. Network errors become a timeout or generic
 * message.
 */
package com.ralraro.inspection.ui.desk.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.TaskDailBean;
import com.ralraro.inspection.ui.desk.Interface.TaskDailyListener;

import okhttp3.Call;
import okhttp3.Response;

public class TaskDailyPresenter extends TaskDailyListener.Presenter {
    public TaskDailyPresenter(TaskDailyListener.View view) {
        super(view);
    }

    /**
     * Reads mView.getTaskIds() while building the request, so call this only while the view is
     * attached. The token header is an empty string when Hawk holds no token.
     */
    @Override
    public void searchTaskDetails() {
        OkGo.<String>get("https://inspection-api.example/service//app/company/taskExecute/searchTaskDetails").tag(this)
                .params("taskId", mView.getTaskIds())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply that arrives after the view is detached is dropped without
                        // parsing.
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<TaskDailBean> bean = gson.fromJson(s, new TypeToken<BaseBean<TaskDailBean>>() {
                            }.getType());
                            if (bean.code == 0) {
                                mView.onSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout message is used only when e or its cause has no detail
                        // message, so that toString is the bare class name; every other failure
                        // gets the generic message.
                        if (mView != null && e != null && (("java.net.SocketTimeoutException").equals(e.toString())
                                || (e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
