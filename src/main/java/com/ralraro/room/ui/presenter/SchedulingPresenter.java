/*
 * Runs the scheduling screen's HTTP calls and returns the parsed results to the view through
 * SchedulingListener.View callbacks. Each public method first reads login_type from Hawk. If it is
 * null or empty, the method calls LoginIn.tokenOut with 10001 and sends nothing; otherwise
 * login_type becomes a path segment of the URL. Request values such as scheduling id, watchkeeper
 * id, date and remarks are read from mView when the call is made. Responses are parsed by Gson
 * into BaseBean: code 0 goes to a success callback for that method, and any other code or
 * transport error ends in mView.onFile.
 */
package com.ralraro.room.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.SchedulingRemakeBean;
import com.ralraro.commonframe.bean.SchedulingTopBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.room.bean.DutyStatisticsBean;
import com.ralraro.room.bean.LeftRoomBean;
import com.ralraro.room.bean.PutSchedulingBean;
import com.ralraro.room.bean.SchedulingPeopleBean;
import com.ralraro.room.ui.lnterface.SchedulingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Bound to its view through the superclass constructor; mView and mContext used below come from
 * SchedulingListener.Presenter.
 */
public class SchedulingPresenter extends SchedulingListener.Presenter {
    public SchedulingPresenter(SchedulingListener.View view) {
        super(view);
    }


    /**
     * Fetches the default control room list; on code 0 the data goes to onLeftSuccess even when it
     * is null, unlike the later getters, which check it first.
     */
    @Override
    public void getLeftRoom() {
        // Hawk.get is called again for the empty check and again when building the URL, so all
        // three reads must see the same stored value for the URL to match what was checked.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Tagging with this presenter lets OkGo cancel all of its pending requests by tag; a
        // missing token is sent as an empty header rather than leaving the header out.
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectDefaultControlRoom")
                .tag(this)
                .cacheKey("cacheGetKey")
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // When mView is null the response body is not even parsed, so nothing
                        // reaches the UI.
                        if (mView != null) {
                            BaseBean<List<LeftRoomBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<LeftRoomBean>>>() {
                            }.getType());
                            // Only code 0 counts as success; the response's HTTP status is not
                            // consulted here, only the code inside the JSON body.
                            if (bean.getCode() == 0) {
                                mView.onLeftSuccess(bean.getData());
                            } else {
                                // Every non-zero code is handed to LoginIn.tokenOut with the
                                // context first, and then the server's msg is shown through
                                // onFile; both steps run for every failure code.
                                LoginIn.tokenOut(bean.getCode(), mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The match is on the exact string form of the exception or its direct
                        // cause. Throwable.toString yields just the class name only when there is
                        // no detail message, so a SocketTimeoutException with a message such as
                        // "timeout" gives "java.net.SocketTimeoutException: timeout" and falls to
                        // the generic branch.
                        if (mView != null && e != null && (e.toString().equals("java.net.SocketTimeoutException") || (e.getCause() != null && e.getCause().toString().equals("java.net.SocketTimeoutException")))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Loads the duty staff detail for one date; mView is used here to fill watchkeeperId before
     * any null check, and the id is sent as its int value.
     */
    @Override
    public void getSchedulingPeople(String mGetSchedulingTime) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectStaffOnDutyDetail")
                .tag(this)
                .params("watchkeeperId", mView.getWatchkeeperId().intValue())
                .params("schedulingId", mView.getSchedulingId())
                .params("date", mGetSchedulingTime)
                .cacheKey("cacheGetKey")
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Same result routing as getLeftRoom: code 0 passes the
                        // SchedulingPeopleBean to onPeopleSuccess without a null check on the
                        // data.
                        if (mView != null) {
                            BaseBean<SchedulingPeopleBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<SchedulingPeopleBean>>() {
                            }.getType());
                            if (bean.getCode() == 0) {
                                mView.onPeopleSuccess(bean.getData());
                            } else {
                                LoginIn.tokenOut(bean.getCode(), mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (e.toString().equals("java.net.SocketTimeoutException") || (e.getCause() != null && e.getCause().toString().equals("java.net.SocketTimeoutException")))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Saves the edited member list; the date comes from mView.date() and not from a parameter, so
     * the caller must keep the view's date in step with the list being saved.
     */
    @Override
    public void setSchedulingPeople(List<SchedulingPeopleBean.ShiftListBean.MemberListBean> mSchedulingPeopleBeans) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Scheduling id and watchkeeper id are copied from the view into the bean so the body
        // identifies the same schedule that getSchedulingPeople loaded.
        PutSchedulingBean mBean = new PutSchedulingBean();
        mBean.setDate(mView.date());
        mBean.setSchedulingId(mView.getSchedulingId());
        mBean.setWatchkeeperId(mView.getWatchkeeperId());
        mBean.setMemberList(mSchedulingPeopleBeans);
        // Gson serializes the whole bean, including the nested member beans, and upJson sends that
        // string as the JSON request body.
        String Jsons = new Gson().toJson(mBean);
        OkGo.<String>post("https://api.example/app_new/" + Hawk.get("login_type") + "/scheduling/insertStaffOnDutyDetail")
                .tag(this)
                .cacheKey("cacheGetKey")
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .cacheMode(CacheMode.DEFAULT)
                .upJson(Jsons)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // A raw BaseBean is enough because only code and msg are read; the
                            // reply's data field is ignored.
                            BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            if (bean.getCode() == 0) {
                                // onAddPeopleSuccess carries no data, so the view has to request
                                // the list again if it needs the saved state.
                                mView.onAddPeopleSuccess();
                            } else {
                                LoginIn.tokenOut(bean.getCode(), mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (e.toString().equals("java.net.SocketTimeoutException") || (e.getCause() != null && e.getCause().toString().equals("java.net.SocketTimeoutException")))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Sends a POST with no query parameters and no body; the only request-specific inputs are the
     * login_type path segment and the token header.
     */
    @Override
    public void setDefaultRoom() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>post("https://api.example/app_new/" + Hawk.get("login_type") + "/scheduling/updateDefaultControlRoom")
                .tag(this)
                .cacheKey("cacheGetKey")
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            if (bean.getCode() == 0) {
                                // On code 0 only a bare callback is made; no room data is parsed
                                // from the reply.
                                mView.onDefaultSuccess();
                            } else {
                                LoginIn.tokenOut(bean.getCode(), mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (e.toString().equals("java.net.SocketTimeoutException") || (e.getCause() != null && e.getCause().toString().equals("java.net.SocketTimeoutException")))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });

    }

    /**
     * Loads the schedule list shown at the top of the screen for the given date and the view's
     * scheduling id.
     */
    @Override
    public void topScheduleDetail(String mGetSchedulingTime) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectScheduleList")
                .tag(this)
                .params("schedulingId", mView.getSchedulingId())
                .params("date", mGetSchedulingTime)
                .cacheKey("cacheGetKey")
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<List<SchedulingTopBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<SchedulingTopBean>>>() {
                            }.getType());
                            if (bean.getCode() == 0) {
                                // With code 0 and null data neither onTopSuccess nor onFile is
                                // called, so the view gets no signal at all in that case.
                                if (bean.getData() != null) {
                                    mView.onTopSuccess(bean.getData());
                                }
                            } else {
                                LoginIn.tokenOut(bean.getCode(), mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (e.toString().equals("java.net.SocketTimeoutException") || (e.getCause() != null && e.getCause().toString().equals("java.net.SocketTimeoutException")))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Fetches duty statistics for the date passed in, keyed by the view's scheduling id.
     */
    @Override
    public void getStatistics(String date) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectOnDutyStatistics")
                .tag(this)
                .params("schedulingId", mView.getSchedulingId())
                .params("date", date)
                .cacheKey("cacheGetKey")
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<List<DutyStatisticsBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<DutyStatisticsBean>>>() {
                            }.getType());
                            if (bean.getCode() == 0) {
                                // As in topScheduleDetail, a successful reply without data
                                // triggers no callback.
                                if (bean.getData() != null) {
                                    mView.onStatisticsSuccess(bean.getData());
                                }
                            } else {
                                LoginIn.tokenOut(bean.getCode(), mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (e.toString().equals("java.net.SocketTimeoutException") || (e.getCause() != null && e.getCause().toString().equals("java.net.SocketTimeoutException")))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Reads the remark for a date; detailType "0" is the same value putScheduleRemarks writes, so
     * the two calls address the same kind of remark.
     */
    @Override
    public void getScheduleRemarks(String mGetSchedulingTime) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectMatter")
                .tag(this)
                .params("schedulingId", mView.getSchedulingId())
                .params("date", mGetSchedulingTime)
                .params("detailType", "0")
                .cacheKey("cacheGetKey")
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<SchedulingRemakeBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<SchedulingRemakeBean>>() {
                            }.getType());
                            if (bean.getCode() == 0) {
                                // A null remark on success is skipped, so the view keeps whatever
                                // remark text it already shows.
                                if (bean.getData() != null) {
                                    mView.onRemakeSuccess(bean.getData());
                                }
                            } else {
                                LoginIn.tokenOut(bean.getCode(), mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (e.toString().equals("java.net.SocketTimeoutException") || (e.getCause() != null && e.getCause().toString().equals("java.net.SocketTimeoutException")))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Saves the remark text from mView.getRemarks() for the given date; unlike the read query,
     * watchkeeperId is part of this payload.
     */
    @Override
    public void putScheduleRemarks(String mGetSchedulingTime) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The map holds mixed value types: detailType is the string "0", while the ids keep
        // whatever types the view getters return.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("detail", mView.getRemarks());
        mMap.put("schedulingId", mView.getSchedulingId());
        mMap.put("detailType", "0");
        mMap.put("date", mGetSchedulingTime);
        mMap.put("watchkeeperId", mView.getWatchkeeperId());
        // This body is built with org.json's JSONObject from the map, not with Gson as in
        // setSchedulingPeople; OkGo's upJson accepts the JSONObject directly as the request body.
        JSONObject mO = new JSONObject(mMap);
        OkGo.<String>post("https://api.example/app_new/" + Hawk.get("login_type") + "/scheduling/insertMatter")
                .tag(this)
                .cacheKey("cacheGetKey")
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .cacheMode(CacheMode.DEFAULT)
                .upJson(mO)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            if (bean.getCode() == 0) {
                                // Saving gives no data back; onSaveRemarksSuccess only confirms
                                // the server accepted the remark.
                                mView.onSaveRemarksSuccess();
                            } else {
                                LoginIn.tokenOut(bean.getCode(), mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response
                            response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (e.toString().equals("java.net.SocketTimeoutException") || (e.getCause() != null && e.getCause().toString().equals("java.net.SocketTimeoutException")))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
