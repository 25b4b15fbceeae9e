/*
 * Loads the two parts of a monthly report for the area the view reports: a count summary, and a
 * list of alarm counts for a chosen time that goes to the chart callback. Both methods follow the
 * same steps. They stop through LoginIn.tokenOut when no login type is stored, then send a GET
 * with the stored token to a path built from that login type. The parsed BaseBean data goes to
 * onSuccess or onChartSuccess, or the server message goes to onFile. The two requests are
 * independent and may be called in any order.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.AlarmCountBean;
import com.ralraro.company.bean.InsertCountBean;
import com.ralraro.company.ui.moni.Interface.MonthReportListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MonthReportPresenter extends MonthReportListener.Presenter {
    public MonthReportPresenter(MonthReportListener.View view) {
        super(view);
    }

    @Override
    public void getDataCount() {
        // no stored login type: treat the session as expired
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Only areaId from the view is sent. The view is read here, before any null check, so it
        // must be attached when getDataCount is called.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/MonthlyReport/getInsertCount")
                .tag(this)
                .params("areaId",mView.areaId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")!=null?(String) Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // A null view means the screen has gone; the reply is dropped before
                        // parsing.
                        if (mView==null)return;
                        BaseBean<InsertCountBean> bean=new Gson().fromJson(body, new TypeToken<BaseBean<InsertCountBean>>() {
                        }.getType());
                        // Any non-zero code is passed to LoginIn.tokenOut and its msg is shown;
                        // only 0 delivers data.
                        if (bean.code==0){
                            mView.onSuccess(bean.getData());
                        }else {
                            LoginIn.tokenOut(bean.getCode(),mContext);
                            mView.onFile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout text appears only when the exception or its cause prints
                        // exactly the class name, meaning it carries no message. Everything else,
                        // a null exception included, gets the generic network text.
                        if (mView != null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())
                                ||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                            mView.onFile("请求超时");
                        }else if (mView!=null){
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                });

    }

    @Override
    public void getDataChart() {
        // no stored login type: treat the session as expired
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Adds time next to areaId, both taken from the view as they stand when the request is
        // built; the reply is a list of AlarmCountBean.
        OkGo.<String>get("https://iot-service.example/app_new/" + Hawk.get("login_type") + "/MonthlyReport/getAlarmCount")
                .tag(this)
                .params("time",mView.time())
                .params("areaId",mView.areaId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")!=null?(String) Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView==null)return;
                        BaseBean<List<AlarmCountBean>> bean=new Gson().fromJson(body, new TypeToken<BaseBean<List<AlarmCountBean>>>() {
                        }.getType());
                        if (bean.code==0){
                            // The whole list goes to the chart callback as parsed, without sorting
                            // or filtering here.
                            mView.onChartSuccess(bean.getData());
                        }else {
                            LoginIn.tokenOut(bean.getCode(),mContext);
                            mView.onFile(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())
                                ||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                            mView.onFile("请求超时");
                        }else if (mView!=null){
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                });

    }




}
