/*
 * Drives a task-execution screen with two server calls that follow one pattern. getTaskDetail
 * loads the task's execution message as a TaskExecuteBean for mView.onSuccess. getTask sends the
 * same task ids to its own endpoint and only signals mView.onTaskSuccess, with no payload. Both
 * add the stored token header and treat code 0 as success; other codes go to LoginIn.tokenOut
 * before msg is shown, and transport failures become a timeout or generic message. Neither call
 * needs the other to have run first.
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
import com.ralraro.inspection.bean.TaskExecuteBean;
import com.ralraro.inspection.ui.desk.Interface.TaskExecuteDetailListener;

import okhttp3.Call;
import okhttp3.Response;

public class TaskExecuteDetailPresenter extends TaskExecuteDetailListener.Presenter {

    public TaskExecuteDetailPresenter(TaskExecuteDetailListener.View view) {
        super(view);
    }

    /**
     * Queries by mView.getTaskIds(), which is read at build time, so the view must be attached
     * when this is called.
     */
    @Override
    public void getTaskDetail() {
        OkGo.<String>get("https://inspection-api.example/service//app/company/taskExecute/searchTaskMessage").tag(this)
                .params("taskId",mView.getTaskIds())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The TypeToken carries BaseBean<TaskExecuteBean>, so Gson fills data
                            // with that class.
                            BaseBean<TaskExecuteBean> bean = gson.fromJson(s, new TypeToken<BaseBean<TaskExecuteBean>>() {
                            }.getType());
                            if (bean.code == 0){
                                mView.onSuccess(bean.data);
                            }else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Exact toString match on e or its cause: only a SocketTimeoutException
                        // without a message yields the timeout text.
                        if (mView != null && e != null && (("java.net.SocketTimeoutException").equals(e.toString())
                                || (e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if(mView != null){
                            mView.onFile("网络异常，请稍后再试");

                        }
                    }
                });
    }

    /**
     * Sends the task ids to the server and reports only the outcome. The caller learns it through
     * onTaskSuccess or onFile, never through returned data.
     */
    @Override
    public void getTask() {
        OkGo.<String>get("https://inspection-api.example/service//app/company/taskExecute/getTask").tag(this)
                .params("taskId",mView.getTaskIds())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // When the view is gone, the reply is ignored.
                        if (mView != null) {
                            Gson gson = new Gson();
                            // A raw BaseBean is enough because only code and msg are read; any
                            // data in the reply is left in Gson's generic form and never used.
                            BaseBean bean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            if (bean.code == 0){
                                mView.onTaskSuccess();
                            }else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Timeout is detected by an exact toString match on e or its cause, so
                        // only message-less SocketTimeoutExceptions qualify; everything else gets
                        // the generic message.
                        if (mView != null && e != null && (("java.net.SocketTimeoutException").equals(e.toString())
                                || (e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if(mView != null){
                            mView.onFile("网络异常，请稍后再试");

                        }
                    }
                });
    }

}
