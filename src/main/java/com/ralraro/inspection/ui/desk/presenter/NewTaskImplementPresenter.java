/*
 * Loads task-execution data for a NewTaskImplementListener view: a task list, a month summary, and
 * a request for a single task by id. The query times come from the view itself, through getTime
 * and getMonthTime, at the moment each request is built. Each reply is parsed into a BaseBean
 * envelope. Code 0 goes to the matching view callback, and any other code goes to LoginIn.tokenOut
 * and then onFile.
 */
package com.ralraro.inspection.ui.desk.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.MonthTaskBean;
import com.ralraro.inspection.bean.SearchTaskBean;
import com.ralraro.inspection.ui.desk.Interface.NewTaskImplementListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewTaskImplementPresenter extends NewTaskImplementListener.Presenter {
    public NewTaskImplementPresenter(NewTaskImplementListener.View view) {
        super(view);
    }

    @Override
    public void getTaskList() {
        // An attached view is required, because mView.getTime() is read while the request is
        // built, before any null check.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/taskExecute/searchTask")
                .tag(this)
                .params("time", mView.getTime())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean<List<SearchTaskBean>> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<List<SearchTaskBean>>>(){}.getType());
                    // Only the code is checked here, unlike the group presenters, so a reply with
                    // code 0 and null data reaches onSuccess as null.
                    if (baseBean.code == 0) {
                        mView.onSuccess(baseBean.data);
                    } else {
                        LoginIn.tokenOut(baseBean.code, mContext);
                        mView.onFile(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void searchMonthTask() {
        // The month value comes from getMonthTime, which is separate from the getTime value used
        // by getTaskList.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/taskExecute/searchMonthTask")
                .tag(this)
                .params("time", mView.getMonthTime())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean<MonthTaskBean> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<MonthTaskBean>>(){}.getType());
                    if (baseBean.code == 0) {
                        // The month summary goes to its own onMonthSuccess callback and never
                        // travels through the list's onSuccess.
                        mView.onMonthSuccess(baseBean.data);
                    } else {
                        LoginIn.tokenOut(baseBean.code, mContext);
                        mView.onFile(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void getTask(String id, int position) {
        // position is not sent to the server. The callback captures it so that, once the server
        // accepts taskId, the view learns which row that id belonged to.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/taskExecute/getTask")
                .tag(this)
                .params("taskId", id)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    // The envelope is parsed raw because only code and msg are used for this call.
                    BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>(){}.getType());
                    if (baseBean.code == 0) {
                        // onSuccess(int) reports the row index, a different overload from the list
                        // one used by getTaskList.
                        mView.onSuccess(position);
                    } else {
                        LoginIn.tokenOut(baseBean.code, mContext);
                        mView.onFile(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A message-less SocketTimeoutException, direct or as the cause, gives the timeout
                // text; anything else gives the network-error text.
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
