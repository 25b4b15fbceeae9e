/*
 * Sends a curtain's timed-run records to a REST backend on behalf of the view: creating a record,
 * editing one, deleting one and toggling one. Each method first checks the login type held in Hawk
 * storage and hands code 10001 to LoginIn.tokenOut when it is missing or empty. Otherwise it
 * issues an OkGo request whose URL path contains that login type and carries the stored token as a
 * header. Replies are parsed into BaseBean: code 0 is reported to the view, and any other code
 * goes to LoginIn.tokenOut before the server message is shown.
 */
package com.ralraro.commonframe.activity.device.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.CurtainNewTimeListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Uses mView and mContext from the base presenter. Every method reads getters on mView before
 * sending, so the view must be attached when a method is called.
 */
public class CurtainNewTimePresenter extends CurtainNewTimeListener.Presenter {

    public CurtainNewTimePresenter(CurtainNewTimeListener.View view) {
        super(view);
    }

    @Override
    public void addTime() {
        // The login type is a path segment of every URL, so no request is built without it.
        // Hawk.get is called twice, and both reads must give a non-null, non-empty value to
        // continue.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // The getDevId() value goes under the key deviceId here, while updateTime and delRunTime
        // send the same getter under id.
        params.put("deviceId", mView.getDevId());
        params.put("startTime", mView.getStartTime());
        params.put("endTime", mView.getEndTime());
        // Sent as openState, as in updateTime; it comes from getSpeedType(), concatenated with ""
        // so the JSON carries a string.
        params.put("openState", mView.getSpeedType() + "");
        // Concatenating with "" sends these values as strings. A null getter result becomes the
        // four-letter text null rather than a missing key.
        params.put("weeks", mView.getWeeks() + "");
        params.put("name", mView.getName() + "");
        // The whole map becomes the JSON request body through upJson below, instead of form or
        // query parameters.
        JSONObject jsonObject = new JSONObject(params);
        // The URL is the base address, then the login type, then the endpoint path; a login type
        // of "user" gives .../app/user/curtain/addTimeRecord. With no stored token, an empty token
        // header is still sent. The cache key cacheGetKey is shared by all four methods in this
        // class.
        OkGo.<String>post("https://api.example/app/" + Hawk.get("login_type") + "/curtain/addTimeRecord")
                .tag(this).upJson(jsonObject)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        // The reply can arrive after the view is gone, so a null view ends the
                        // callback before any parsing.
                        if (mView == null) return;
                        BaseBean baseBean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                        }.getType());
                        // Only code 0 counts as success: a confirmation text is shown first, then
                        // onAddTimeSuccess runs.
                        if (baseBean.code == 0) {
                            mView.onFile("添加成功");
                            mView.onAddTimeSuccess();
                        } else {
                            // Every non-zero code, whatever its value, is passed to
                            // LoginIn.tokenOut before the server's msg is shown.
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Throwable.toString returns the bare class name only when the message is
                        // null. So only a message-less SocketTimeoutException, direct or as the
                        // cause, selects the timeout text. Every other failure, including a null
                        // exception, falls to the generic network text.
                        super.onError(call, response, e);
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            // Checked again because the condition above can fail on a null view.
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void updateTime() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Unlike addTime, the value from getDevId() is sent under the key id, with the same time,
        // weeks and name fields.
        params.put("id", mView.getDevId());
        params.put("startTime", mView.getStartTime());
        params.put("endTime", mView.getEndTime());
        // The same view value sent as openState by addTime, the key the record list reads.
        params.put("openState", mView.getSpeedType() + "");
        params.put("weeks", mView.getWeeks() + "");
        params.put("name", mView.getName() + "");
        JSONObject jsonObject = new JSONObject(params);
        // Uses the same header, cache and error handling as addTime; only the endpoint path and
        // the body key for the id differ.
        OkGo.<String>post("https://api.example/app/" + Hawk.get("login_type") + "/curtain/updateTimeRecord")
                .tag(this).upJson(jsonObject)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView == null) return;
                        BaseBean baseBean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                        }.getType());
                        // On code 0 the update confirmation is shown, then onUpdateTimeSuccess
                        // runs, in that order.
                        if (baseBean.code == 0) {
                            mView.onFile("修改成功");
                            mView.onUpdateTimeSuccess();
                        } else {
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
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
    public void delRunTime() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // A DELETE request that passes id as a request parameter instead of a JSON body. Only this
        // one value comes from the view.
        OkGo.<String>delete("https://api.example/app/" + Hawk.get("login_type") + "/curtain/delTimeRecord")
                .tag(this).params("id", mView.getDevId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView == null) return;
                        BaseBean baseBean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                        }.getType());
                        if (baseBean.code == 0) {
                            // Success calls onDeleteSuccess with no message, unlike add and
                            // update, which show a text first.
                            mView.onDeleteSuccess();
                        } else {
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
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
    public void openCloseRunTime() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // A GET carrying only id; no open or close value is sent with it.
        OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/curtain/openCloseRunTime")
                .tag(this).params("id", mView.getDevId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? ((String) Hawk.get("token")) : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView == null) return;
                        BaseBean baseBean = new Gson().fromJson(response, new TypeToken<BaseBean>() {
                        }.getType());
                        if (baseBean.code == 0) {
                            // On success the view is not notified, and the server msg is only
                            // written to the verbose log under the tag switch. Failure codes still
                            // reach the view through onFile.
                            Log.v("switch",baseBean.msg);
                        } else {
                            LoginIn.tokenOut(baseBean.code, mContext);
                            mView.onFile(baseBean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && (SocketTimeoutException.class.getName().equals(e.toString())
                                || e.getCause() != null && SocketTimeoutException.class.getName().equals(e.getCause().toString()))) {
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
