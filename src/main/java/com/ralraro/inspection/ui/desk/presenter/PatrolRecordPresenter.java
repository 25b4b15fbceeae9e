/*
 * Serves the patrol record screen with two independent GETs, both carrying the stored token.
 * getTaskList pages through records for a time value, and searchMonthTask fetches a month summary
 * for a month value. Each reads its reply into a BaseBean of its own type and routes a zero code
 * to a view callback: onSuccess for the record list and onMonthSuccess for the month data. Any
 * other code goes to LoginIn.tokenOut and then onFile. The two calls share no state in this
 * presenter, so they can be issued in any order.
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
import com.ralraro.inspection.bean.MonthTaskBean;
import com.ralraro.inspection.bean.PatrolRecordBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolRecordListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PatrolRecordPresenter extends PatrolRecordListener.Presenter{
    public PatrolRecordPresenter(PatrolRecordListener.View mView) {
        super(mView);
    }

    @Override
    public void getTaskList() {
        // page and pageSize are sent exactly as the view returns them; the presenter keeps no
        // paging position of its own, so the view must advance the page between calls.
        OkGo.<String>get("https://patrol.example/app_new//app/company/record/searchRecord")
                .tag(this)
                .params("time", mView.getTime())
                .params("page",mView.getPage())
                .params("pageSize", mView.getPageSize())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<List<PatrolRecordBean>> bean = new Gson().fromJson(data, new TypeToken<BaseBean<List<PatrolRecordBean>>>() {}.getType());
                            // Only the code is checked; a zero code with missing data gives the
                            // view a null list.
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
                        // The exception, or its cause, must print exactly as the
                        // SocketTimeoutException class name to get the timeout text; anything else
                        // gets the general network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });
    }

    @Override
    public void searchMonthTask() {
        // Uses getMonthTime rather than getTime, so the month query does not depend on the record
        // list's time filter.
        OkGo.<String>get("https://patrol.example/app_new//app/company/taskExecute/searchMonthTask")
                .tag(this)
                .params("time", mView.getMonthTime())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<MonthTaskBean> bean = new Gson().fromJson(data, new TypeToken<BaseBean<MonthTaskBean>>() {}.getType());
                            // Same rule as the record list: a zero code alone is enough, so the
                            // month data may be null.
                            if (bean.code == 0) {
                                mView.onMonthSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout test as getTaskList, with the same fallback to the general
                        // network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });
    }
}
