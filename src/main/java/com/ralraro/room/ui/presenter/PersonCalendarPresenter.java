/*
 * Loads attendance data for a person's calendar view: calendar entries for a date, the shift
 * matter for a date, and attendance statistics. Each of the three methods checks the stored
 * login_type and sends a GET to a scheduling path built from it, with the date as the only query
 * parameter. It then parses the JSON into a BaseBean with the matching payload type. The other
 * arguments (isFirst and week) are never sent. The callback captures them and hands them back with
 * the result, so the view can tell which request answered. Nonzero reply codes and transport
 * errors end in onFile.
 */
package com.ralraro.room.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.LeaveBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.room.bean.CheckStatisticsBean;
import com.ralraro.room.bean.ShiftMaterBean;
import com.ralraro.room.ui.lnterface.PersonCalendarListener;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonCalendarPresenter extends PersonCalendarListener.Presenter {

    public PersonCalendarPresenter(PersonCalendarListener.View mView) {
        super(mView);
    }

    @Override
    public void getData(String dataTime, boolean isFirst) {
        // A null or empty login_type would leave a broken path, so code 10001 goes to
        // LoginIn.tokenOut and the method returns without a request.
        if (Hawk.get("login_type")==null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Only the date string goes to the server as "date". isFirst stays local to this call.
        OkGo.<String>get("https://iot.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectAttendanceCalendar")
                .tag(this)
                .params("date",dataTime)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"": (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The payload is a list of LeaveBean. Unlike the other two methods,
                            // there is no null check on data here, so onSuccess can receive null
                            // when the server answers code 0 without data.
                            Type type = new TypeToken<BaseBean<List<LeaveBean>>>() {
                            }.getType();
                            Gson gson = new Gson();
                            BaseBean<List<LeaveBean>> bean = gson.fromJson(s,type);
                            if (bean.code == 0 ) {
                                // dataTime and isFirst are the arguments captured when the request
                                // was made, so a reply that arrives after a later call still
                                // reports its own date and flag.
                                mView.onSuccess(bean.data,dataTime, isFirst);
                            } else {
                                // The nonzero code reaches LoginIn.tokenOut before the server
                                // message is shown through onFile.
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The match is on the exact toString text of the exception or its cause,
                        // which equals the class name only when there is no message. Anything
                        // else, including a null exception, falls to the generic network message.
                        if (mView != null && e!=null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause()!=null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        }else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getShiftMater(String date, int week) {
        if (Hawk.get("login_type")==null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // week is not sent. It only rides along to the view: calling with some date and week 3
        // ends, on success, in onShiftSuccess(data, 3).
        OkGo.<String>get("https://iot.example/app_new/" + Hawk.get("login_type") + "/scheduling/searchShiftMatter")
                .tag(this)
                .params("date",date)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"": (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Type type = new TypeToken<BaseBean<ShiftMaterBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            BaseBean<ShiftMaterBean> bean = gson.fromJson(s,type);
                            if (bean.code == 0 ) {
                                // A code-0 reply with null data is dropped. Neither onShiftSuccess
                                // nor onFile is called, so the view gets no callback at all.
                                if(bean.getData()!=null){
                                    mView.onShiftSuccess(bean.getData(),week);
                                }
                            } else {
                                // As elsewhere, the failure code reaches LoginIn.tokenOut before
                                // the message is shown.
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // This is the same timeout test as in getData: a bare timeout gets the
                        // timeout text, and every other error gets the generic one.
                        if (mView != null && e!=null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause()!=null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        }else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getCheckStatistics(String date) {
        if (Hawk.get("login_type")==null){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if("".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Statistics use the same date parameter name, token header and cache settings as the
        // other two requests.
        OkGo.<String>get("https://iot.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectAttendanceStatistics")
                .tag(this)
                .params("date",date)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"": (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The payload is a list, one CheckStatisticsBean per entry the server
                            // returns.
                            Type type = new TypeToken<BaseBean<List<CheckStatisticsBean>>>() {
                            }.getType();
                            Gson gson = new Gson();
                            BaseBean<List<CheckStatisticsBean>> bean = gson.fromJson(s,type);
                            if (bean.code == 0 ) {
                                // As with shifts, a successful reply without data produces no view
                                // callback.
                                if(bean.getData()!=null){
                                    mView.onStatisticsSuccess(bean.getData());
                                }
                            } else {
                                // The failure code goes to LoginIn.tokenOut, and the server
                                // message then goes to onFile.
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Timeouts, whether bare or wrapped as the cause, get their own message,
                        // and all other errors get the generic network text.
                        if (mView != null && e!=null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause()!=null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        }else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
