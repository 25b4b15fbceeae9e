/*
 * Loads one task's detail for its view. getTaskDetail queries by mView.getTaskIds() and decodes
 * the JSON reply into BaseBean<TaskDetailBean> with Gson. It reports data through mView.onSuccess
 * when code is 0, or msg through mView.onFile after LoginIn.tokenOut otherwise. Failed transport
 * maps to a timeout message or a generic network one.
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
import com.ralraro.inspection.bean.TaskDetailBean;
import com.ralraro.inspection.ui.desk.Interface.TaskDetailListener;

import okhttp3.Call;
import okhttp3.Response;

public class TaskDetailPresenter extends TaskDetailListener.Presenter {
    public TaskDetailPresenter(TaskDetailListener.View view) {
        super(view);
    }

    /**
     * The request is tagged with this presenter and sends the stored token, or an empty string
     * when Hawk holds none. mView must be non-null here, because getTaskIds is read before
     * sending.
     */
    @Override
    public void getTaskDetail() {
        OkGo.<String>get("https://inspection-api.example/service//app/company/task/searchTask").tag(this)
                .params("taskId",mView.getTaskIds())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<TaskDetailBean> bean = gson.fromJson(s, new TypeToken<BaseBean<TaskDetailBean>>() {
                            }.getType());
                            // A non-zero code still ends in onFile, so the view hears about every
                            // reply that arrives while it is attached.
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
                        // A timeout is recognised only when e or its cause has no message, so that
                        // toString is the bare class name.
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
