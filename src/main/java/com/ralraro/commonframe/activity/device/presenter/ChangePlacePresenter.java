/*
 * Loads a page of places for the view and moves a device to a chosen place. getData sends a GET
 * with the user id, the page number and a fixed page size of 15, then passes the parsed
 * PalceListBean to mView.onSuccess. getChangePlace posts the device id and the chosen site id to
 * updateDevSite and reports success with no payload. Both methods need a non-empty stored login
 * type, send the stored token as a header and use NO_CACHE. On a non-zero code, both call the
 * three-argument LoginIn.tokenOut with the server message before calling mView.onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.ChangePlaceListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.PalceListBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ChangePlacePresenter extends ChangePlaceListener.Presenter {


    public ChangePlacePresenter(ChangePlaceListener.View mView) {
        super(mView);
    }


    @Override
    public void getData() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                // The page number is read from the view on each call, so this presenter keeps no
                // paging state. Only pageSize is fixed, as the string "15".
                GetRequest stringGetRequest = OkGo.get("https://device-service.example/app_api/" + Hawk.get("login_type") + "/getAListOfPlacesList")
                        .tag(this)
                        .params("userId", mView.getUserId_2(), new boolean[0])
                        .params("page", mView.getPage(), new boolean[0])
                        .params("pageSize", "15", new boolean[0])
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "");
                // NO_CACHE is set after the builder chain, so every list request goes to the
                // network.
                stringGetRequest.cacheMode(CacheMode.NO_CACHE);
                stringGetRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<PalceListBean> data = new Gson().fromJson(s, new TypeToken<BaseBean<PalceListBean>>() {
                            }.getType());
                            // A success code with null data is treated as a failure, so onSuccess
                            // never receives null.
                            if (data.code == 0 && data.data != null) {
                                mView.onSuccess(data.data);
                            } else {
                                // Here tokenOut also receives msg, unlike the two-argument call
                                // used by the edit presenter.
                                LoginIn.tokenOut(data.code, data.msg, mContext);
                                mView.onFile(data.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        ) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
                return;
            }
        }
        LoginIn.tokenOut(10001, mContext);
    }

    @Override
    public void getChangePlace() {
        if (Hawk.get("login_type") != null) {
            if (!"".equals(Hawk.get("login_type"))) {
                Map<String, Object> map = new HashMap<>();
                // The body carries only two keys: the device from getId and the target place from
                // getPlaceId.
                map.put("id", mView.getId());
                map.put("siteId", mView.getPlaceId());
                JSONObject jsonObject = new JSONObject(map);
                PostRequest stringPostRequest = OkGo.post("https://device-service.example/app_api/" + Hawk.get("login_type") + "/updateDevSite")
                        .tag(this)
                        .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")
                        .upJson(jsonObject);
                stringPostRequest.cacheMode(CacheMode.NO_CACHE);
                stringPostRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            BaseBean data = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            // Only code decides the outcome, because the BaseBean here is parsed
                            // with no type argument.
                            if (data.code == 0) {
                                mView.onSuccess();
                            } else {
                                LoginIn.tokenOut(data.code, data.msg, mContext);
                                mView.onFile(data.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        ) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
                return;
            }
        }
        // Without a non-empty login type, neither request is sent and the view gets no callback.
        // Code 10001 goes to tokenOut instead.
        LoginIn.tokenOut(10001, mContext);
    }

}
