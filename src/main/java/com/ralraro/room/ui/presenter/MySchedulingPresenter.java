/*
 * Drives a schedule screen with three server calls: the user's shifts for a date, the shift
 * matters for a date, and saving a remark. Each call runs only when Hawk holds a non-empty login
 * type; that value is part of the route, and if it is missing LoginIn.tokenOut gets 10001. Each
 * call sends the saved token as a header and unwraps a BaseBean reply in which code 0 means
 * success. Any other code goes to tokenOut, then the msg goes to onFile. The save call builds its
 * body from view getters, so the view must be attached when it is invoked.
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
import com.ralraro.room.bean.ShiftMaterBean;
import com.ralraro.room.ui.lnterface.MySchedulingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 我的排班
 *
 */
public class MySchedulingPresenter extends MySchedulingListener.Presenter {

    public MySchedulingPresenter(MySchedulingListener.View view) {
        super(view);
    }

    @Override
    public void getData(final String dataTime, final boolean isFirst) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // This uses the same shift route and reply shape as the leave screen's getData, so
            // both parse the reply as a List<LeaveBean>.
            OkGo.<String>get("https://server.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectMyShift")
                    .tag(this)
                    .params("date", dataTime)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView != null) {
                                // The TypeToken subclass keeps List<LeaveBean> at runtime for
                                // Gson.
                                BaseBean<List<LeaveBean>> bean = new Gson().fromJson(response, new TypeToken<BaseBean<List<LeaveBean>>>() {
                                }.getType());
                                if (bean.getCode() == 0) {
                                    // Success passes the list plus the original arguments, so the
                                    // view receives exactly the dataTime and isFirst that this
                                    // call was made with.
                                    mView.onSuccess(bean.data, dataTime, isFirst);
                                } else {
                                    LoginIn.tokenOut(bean.getCode(), mContext);//统一处理 code异常
                                    mView.onFile(bean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout test as in putScheduleRemarks below; anything that does
                            // not match falls through to the generic network message.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        } else LoginIn.tokenOut(10001, mContext);
    }

    @Override
    public void getShiftMater(final String date, final int week) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://server.example/app_new/" + Hawk.get("login_type") + "/scheduling/searchShiftMatter")
                    .tag(this)
                    .params("date", date)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView != null) {
                                // The TypeToken preserves BaseBean<ShiftMaterBean>, so getData()
                                // yields a typed ShiftMaterBean.
                                BaseBean<ShiftMaterBean> bean = new Gson().fromJson(response, new TypeToken<BaseBean<ShiftMaterBean>>() {
                                }.getType());
                                if (bean.getCode() == 0) {
                                    // When code is 0 but data is null, the view is not called at
                                    // all, neither onShiftSuccess nor onFile.
                                    if (bean.getData() != null)
                                        mView.onShiftSuccess(bean.getData(), week);
                                } else {
                                    // Non-zero codes go to tokenOut before the view is shown msg.
                                    LoginIn.tokenOut(bean.getCode(), mContext);//统一处理 code异常
                                    mView.onFile(bean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        } else LoginIn.tokenOut(10001, mContext);
    }

    @Override
    public void putScheduleRemarks(String date) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // The body has five keys: the view's remark as detail, its scheduling and watchkeeper
            // ids, the given date, and detailType fixed at the string "0".
            Map<String, Object> map = new HashMap<>();
            map.put("detail", mView.getRemarks());
            map.put("schedulingId", mView.getSchedulingId());
            map.put("detailType", "0");
            map.put("date", date);
            map.put("watchkeeperId", mView.getWatchkeeperId());
            // Wrapping the map in an org.json JSONObject lets upJson send it as the JSON request
            // body.
            JSONObject jsonObject = new JSONObject(map);
            OkGo.<String>post("https://server.example/app_new/" + Hawk.get("login_type") + "/scheduling/insertMatter")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .upJson(jsonObject)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView != null) {
                                // Only code and msg are read, so the envelope is parsed without a
                                // payload type; code 0 triggers onSaveRemarksSuccess.
                                BaseBean bean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                                }.getType());
                                if (bean.getCode() == 0) {
                                    mView.onSaveRemarksSuccess();
                                } else {
                                    LoginIn.tokenOut(bean.getCode(), mContext);//统一处理 code异常
                                    mView.onFile(bean.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout is detected by comparing toString() with the bare class
                            // name; both branches require mView.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView != null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        } else LoginIn.tokenOut(10001, mContext);
    }

}
