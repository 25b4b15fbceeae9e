/*
 * Loads a paged list of tasks for a task-management view. getSearchCorpTask reads page, task type,
 * start and end time, task status and corp id from the view. It adds a fixed page size of 15 and
 * the stored token, then decodes the reply into BaseBean<SearchCorpBean>. Code 0 passes data to
 * mView.onSuccess; other codes go to LoginIn.tokenOut, with msg sent to mView.onFile. Transport
 * failures give a timeout or generic message.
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
import com.ralraro.inspection.bean.SearchCorpBean;
import com.ralraro.inspection.ui.desk.Interface.TaskManageListener;

import okhttp3.Call;
import okhttp3.Response;

public class TaskManagePresenter extends TaskManageListener.Presenter {
    public TaskManagePresenter(TaskManageListener.View view) {
        super(view);
    }

    /**
     * Every query value is read from the view while the request is built, so the view must be
     * attached. A value changed afterwards only takes effect on the next call. Each call asks for
     * one batch of at most 15 tasks.
     */
    @Override
    public void getSearchCorpTask() {
        OkGo.<String>get("https://inspection-api.example/service//app/company/task/searchCorpTask").tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("taskType", mView.getTaskType())
                .params("startTime", mView.getStartTime())
                .params("endTime", mView.getEndTime())
                .params("taskStatus", mView.getTaskStatus())
                .params("corpId",mView.getCorpId())
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<SearchCorpBean> bean = gson.fromJson(s, new TypeToken<BaseBean<SearchCorpBean>>() {
                            }.getType());
                            // Only code 0 delivers data; any other code is passed to
                            // LoginIn.tokenOut first and then shown as msg.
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
                        // Exact toString comparison: a SocketTimeoutException with a message,
                        // whether on e or on its cause, is reported as the generic error.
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
