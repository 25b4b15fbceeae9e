/*
 * Presents an air guard's time records to a view through three authenticated calls to a remote
 * API: fetching the list for the device, deleting one entry, and toggling one entry on or off.
 * Each call builds its URL from the stored login_type, sends the stored token as a header, parses
 * the JSON reply and reports back to the view through its callbacks. Delete and toggle take a list
 * index and read the record id from the view's current list. On success they hand the same index
 * back so the view can update that row. Without a login_type no request is sent.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.AirGuardWordTimeListener;
import com.ralraro.commonframe.bean.AirGuardRunTimeListModel;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class AirGuardWordTimePresenter extends AirGuardWordTimeListener.Presenter {

    public AirGuardWordTimePresenter(AirGuardWordTimeListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // The stored login_type becomes a path segment of the URL. So a null or empty value stops
        // here, and LoginIn.tokenOut is called with code 10001 instead of sending a request.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {

            // The device id comes from the view, and the token header falls back to an empty
            // string when none is stored. Tagging with the presenter ties this request to the
            // others sent from it, so they can be cancelled together by tag.
            GetRequest request =
                    OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/airGuard/getTimeRecord")
                            .params("id", mView.getDevId())
                            .tag(this)
                            .cacheKey("cachePostRegister11")
                            .cacheMode(CacheMode.DEFAULT)
                            .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (mView != null) {
                        AirGuardRunTimeListModel model = new Gson().fromJson(s, AirGuardRunTimeListModel.class);
                        // A code of 0 in the reply body means success. Any other code is passed
                        // with its message to LoginIn.tokenOut, and the message is also shown
                        // through onFile.
                        if (model.getCode() == 0) {
                            mView.onSuccess(model.getData());
                        } else {
                            LoginIn.tokenOut(model.getCode(), model.getMsg(), mContext);
                            mView.onFile(model.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Throwable.toString gives just the class name only when the exception has no
                    // message. So this matches a message-less SocketTimeoutException, thrown
                    // either directly or as the cause, and shows the timeout text. Every other
                    // error, a null one included, gets the generic network-error text while a view
                    // is attached.
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                            || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                        mView.onFile("请求超时");
                    } else {
                        if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                }
            });
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    @Override
    public void delRunTime(final int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {

            // The position must be a valid index into the view's time list when the request is
            // built. The record id is taken from that entry, but only the index, not the id, is
            // later handed to onDeleteSuccess.
            DeleteRequest request =
                    OkGo.delete("https://api.example/app_new/" + Hawk.get("login_type") + "/airGuard/delTimeRecord")
                            .tag(this)
                            .params("id", mView.getListTime().get(position).getId())
                            .cacheKey("cacheGetKey")
                            .cacheMode(CacheMode.DEFAULT)
                            .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (mView != null) {
                        // The TypeToken captures the raw BaseBean type, so this parse is the same
                        // as passing BaseBean.class.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = new Gson().fromJson(s, type);
                        // Unlike getData, a failure code goes to the two-argument LoginIn.tokenOut
                        // without the message, and then the message is shown.
                        if (bean.code == 0)
                            mView.onDeleteSuccess(position);
                        else {
                            LoginIn.tokenOut(bean.code, mContext);
                            mView.onFile(bean.msg);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                            || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                        mView.onFile("请求超时");
                    } else {
                        if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                }
            });
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * Follows the same flow as delRunTime but calls the openCloseRunTime endpoint as a GET. It
     * shares the cacheGetKey cache key with the delete request, and a 0 code hands the index to
     * onOpenSuccess.
     */
    @Override
    public void openCloseRunTime(final int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {

            GetRequest request =
                    OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/airGuard/openCloseRunTime")
                            .tag(this)
                            .params("id", mView.getListTime().get(position).getId())
                            .cacheKey("cacheGetKey")
                            .cacheMode(CacheMode.DEFAULT)
                            .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");

            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (mView != null) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = new Gson().fromJson(s, type);
                        if (bean.code == 0)
                            mView.onOpenSuccess(position);
                        else {
                            LoginIn.tokenOut(bean.code, mContext);
                            mView.onFile(bean.msg);
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                            || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                        mView.onFile("请求超时");
                    } else {
                        if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                }
            });
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

}
