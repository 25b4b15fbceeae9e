/*
 * Sends the view's time-plan edits for an air guard device to the server: adding, updating,
 * deleting and toggling a plan, each as one asynchronous OkGo request. Every method first checks
 * the stored login_type, which becomes a segment of the URL path, then reads its inputs from mView
 * while the request is built, attaches the stored token header and reports back through mView from
 * the callback. Responses parse into BaseBean, where code 0 is success and any other code goes to
 * LoginIn.tokenOut and is shown as a message. The view must already hold the plan values when a
 * method is called, because they are read only once.
 */
package com.ralraro.commonframe.activity.device.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.AirGuardNewTimeListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Presenter bound to an AirGuardNewTimeListener.View; mView and mContext are inherited from the
 * superclass rather than declared here.
 */
public class AirGuardNewTimePresenter extends AirGuardNewTimeListener.Presenter {

    public AirGuardNewTimePresenter(AirGuardNewTimeListener.View mView) {
        super(mView);
    }

    /**
     * 添加时间计划
     */

    @Override
    public void addTime() {
        // A missing or empty login_type would leave a gap in the URL path, so the method calls
        // tokenOut with code 10001 and returns without sending anything.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Values joined with + "" are sent as strings, so speed 2 becomes "2" and a null name
        // becomes the text "null"; start and end times go in exactly as the view returns them.
        Map<String, Object> paramsUser = new HashMap<>();
        paramsUser.put("deviceId", mView.getDevId());
        paramsUser.put("startTime", mView.getStartTime());
        paramsUser.put("endTime", mView.getEndTime());
        paramsUser.put("speed", mView.getSpeedType() + "");
        paramsUser.put("weeks", mView.getWeeks() + "");
        paramsUser.put("name", mView.getName() + "");
        // The map becomes the JSON body that upJson sends.
        JSONObject json = new JSONObject(paramsUser);
        // tag(this) groups the request under this presenter so OkGo can cancel it by tag, and
        // every request in this class uses the cache key cacheGetKey. When no token is stored, the
        // header is sent as an empty string.
        OkGo.post("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/airGuard/addTimeRecord")
                .tag(this)
                .upJson(json)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // The response can arrive after the view reference is gone, so the
                        // callback returns early instead of calling into a null view.
                        if (mView == null) {
                            return;
                        }
                        BaseBean data = new Gson().fromJson(result, new TypeToken<BaseBean>() {
                        }.getType());
                        // Code 0 shows the success text and then notifies the view. Any other code
                        // is first handed to tokenOut, and then the server's message is shown.
                        if (data.code == 0) {
                            mView.onFile("添加成功");
                            mView.onAddTimeSuccess();
                        } else {
                            LoginIn.tokenOut(data.code, mContext);
                            mView.onFile(data.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        if (mView == null) {
                            return;
                        }
                        // A timeout is detected by comparing toString() of the exception or its
                        // cause with the class name. This matches only when that exception carries
                        // no message; every other failure shows the generic network error text.
                        if (exception != null && ("java.net.SocketTimeoutException".equals(exception.toString())
                                || exception.getCause() != null && "java.net.SocketTimeoutException".equals(exception.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            mView.onFile("网络异常，请稍后再试");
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
        Map<String, Object> paramsUser = new HashMap<>();
        // The record is identified by sending getDevId() under the key id, whereas addTime sends
        // it as deviceId; the remaining fields are built the same way as in addTime.
        paramsUser.put("id", mView.getDevId());
        paramsUser.put("startTime", mView.getStartTime());
        paramsUser.put("endTime", mView.getEndTime());
        paramsUser.put("speed", mView.getSpeedType() + "");
        paramsUser.put("weeks", mView.getWeeks() + "");
        paramsUser.put("name", mView.getName() + "");
        JSONObject json = new JSONObject(paramsUser);
        OkGo.post("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/airGuard/updateTimeRecord")
                .tag(this)
                .upJson(json)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String result, Call call, Response response) {

                        if (mView == null) {
                            return;
                        }
                        BaseBean data = new Gson().fromJson(result, new TypeToken<BaseBean>() {
                        }.getType());
                        // On code 0 the update shows its own success text and then calls
                        // onUpdateTimeSuccess; the failure handling matches addTime.
                        if (data.code == 0) {
                            mView.onFile("修改成功");
                            mView.onUpdateTimeSuccess();
                        } else {
                            LoginIn.tokenOut(data.code, mContext);
                            mView.onFile(data.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        if (mView == null) {
                            return;
                        }
                        if (exception != null && ("java.net.SocketTimeoutException".equals(exception.toString())
                                || exception.getCause() != null && "java.net.SocketTimeoutException".equals(exception.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 删除时间计划
     */

    @Override
    public void delRunTime() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }

        // Deletion is an HTTP DELETE that carries id as a request parameter instead of a JSON
        // body.
        OkGo.delete("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/airGuard/delTimeRecord")
                .tag(this)
                .params("id", mView.getDevId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String result, Call call, Response response) {

                        if (mView == null) {
                            return;
                        }
                        BaseBean data = new Gson().fromJson(result, new TypeToken<BaseBean>() {
                        }.getType());
                        if (data.code == 0) {
                            // Success notifies the view without showing any message, unlike add
                            // and update.
                            mView.onDeleteSuccess();
                        } else {
                            LoginIn.tokenOut(data.code, mContext);
                            mView.onFile(data.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        if (mView == null) {
                            return;
                        }
                        if (exception != null && ("java.net.SocketTimeoutException".equals(exception.toString())
                                || exception.getCause() != null && "java.net.SocketTimeoutException".equals(exception.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 切换时间计划的开关状态
     */

    @Override
    public void openCloseRunTime() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }

        // Toggling is a GET that sends only the id; no target on or off value goes with it.
        OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/airGuard/openCloseRunTime")
                .tag(this)
                .params("id", mView.getDevId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        if (mView == null) {
                            return;
                        }
                        BaseBean data = new Gson().fromJson(result, new TypeToken<BaseBean>() {
                        }.getType());
                        if (data.code == 0) {
                            // On success the view is not notified; the server message is only
                            // written to the verbose log.
                            Log.v("switch", data.msg);
                        } else {
                            LoginIn.tokenOut(data.code, mContext);
                            mView.onFile(data.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        if (mView == null) {
                            return;
                        }
                        if (exception != null && ("java.net.SocketTimeoutException".equals(exception.toString())
                                || exception.getCause() != null && "java.net.SocketTimeoutException".equals(exception.getCause().toString()))) {
                            mView.onFile("请求超时");
                        } else {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

}
