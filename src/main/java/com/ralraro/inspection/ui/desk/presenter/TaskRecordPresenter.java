/*
 * Fetches the history records of a task for its view. getHistoryTask sends mView.getTaskIds() with
 * the stored token and decodes the JSON array in data as List<HistoryTaskBean>. On code 0 it hands
 * the list to mView.onSuccess; otherwise it reports msg through mView.onFile after
 * LoginIn.tokenOut. Network failures become a timeout or generic message.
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
import com.ralraro.inspection.bean.HistoryTaskBean;
import com.ralraro.inspection.ui.desk.Interface.TaskRecordListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TaskRecordPresenter extends TaskRecordListener.Presenter {
    public TaskRecordPresenter(TaskRecordListener.View view) {
        super(view);
    }

    /**
     * Not paged: every history entry for the given task ids arrives in one reply. The view must be
     * attached when this is called, since getTaskIds is read before sending.
     */
    @Override
    public void getHistoryTask() {
        OkGo.<String>get("https://inspection-api.example/service//app/company/taskExecute/searchHistoryTask").tag(this)
                .params("taskId", mView.getTaskIds())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // Nesting List<HistoryTaskBean> in the TypeToken makes Gson build each
                            // array element as a HistoryTaskBean. An empty array gives an empty
                            // list, which still goes to onSuccess.
                            BaseBean<List<HistoryTaskBean>> bean = gson.fromJson(s, new TypeToken<BaseBean<List<HistoryTaskBean>>>() {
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
                        // Timeout only when e or its cause prints as the bare class name, meaning
                        // it carries no message.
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
