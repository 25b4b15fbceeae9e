/*
 * Fetches a paged list of items awaiting approval and submits an id and button value for one item,
 * both over HTTP to a path built from the "login_type" value stored in Hawk. Each method first
 * requires that value to be present and non-empty; otherwise it calls LoginIn.tokenOut with 10001
 * and sends nothing. Both requests send the stored token as a header, or an empty string when none
 * is stored. Gson parses each reply into a BaseBean: code 0 reaches the view's success callback,
 * and any other code goes to LoginIn.tokenOut and then onFile. Transport failures reach onFile as
 * a timeout or a generic network message.
 */
package com.ralraro.room.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.WaiteApprovalBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.room.ui.lnterface.WaiteApprovalListener;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 待审批  Presenter
 */

public class WaiteApprovalPresenter extends WaiteApprovalListener.Presenter{
    public WaiteApprovalPresenter(WaiteApprovalListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // The null check and the empty-string check are separate, and either failure logs out with
        // code 10001 instead of building a URL that contains "null" or an empty segment.
        if (Hawk.get("login_type") != null){
            if (!"".equals(Hawk.get("login_type"))){
                // The login type becomes a path segment, so the endpoint changes with it. The page
                // number comes from the view, and the page size is fixed at 15.
                OkGo.get("https://api.example/app/" + Hawk.get("login_type") + "/room/leave/selectCheckList")
                        .tag(this)
                        .params("page", mView.getPage(), new boolean[0])
                        .params("pageSize", "15", new boolean[0])
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The reply is parsed and reported only while a view is attached.
                                if (mView != null){
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken keeps the generic argument, so data
                                    // is deserialized as WaiteApprovalBean rather than as a
                                    // generic map.
                                    BaseBean<WaiteApprovalBean> bean = gson.fromJson(s, new TypeToken<BaseBean<WaiteApprovalBean>>() {}.getType());
                                    if (bean.getCode() == 0){
                                        mView.onSuccess(bean.data);
                                    }else {
                                        // Every non-zero code goes to LoginIn.tokenOut before the
                                        // server message is shown; tokenOut decides which codes
                                        // end the session.
                                        LoginIn.tokenOut(bean.getCode(), mContext);
                                        mView.onFile(bean.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // A timeout is found by comparing the toString of the exception,
                                // or of its cause, with the bare class name. Every other failure,
                                // including a null exception, shows the generic network message.
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                                    mView.onFile("请求超时");
                                else if (mView != null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        });
            }else LoginIn.tokenOut(10001, mContext);
        }else LoginIn.tokenOut(10001, mContext);
    }

    @Override
    public void putData(int id, int button) {
        if (Hawk.get("login_type") != null){
            if (!"".equals(Hawk.get("login_type"))){
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("button", button);
                // The map becomes a JSON object body, for example {"id":5,"button":1}.
                JSONObject json = new JSONObject(params);
                OkGo.post("https://api.example/app/" + Hawk.get("login_type") + "/room/leave/updateCheckStatus")
                        .tag(this)
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .upJson(json)
                        .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView != null){
                                    Gson gson = new Gson();
                                    // The raw BaseBean is used because only the code and the
                                    // message are read from this reply.
                                    BaseBean bean = gson.fromJson(s, new TypeToken<BaseBean>() {}.getType());
                                    if (bean.getCode() == 0){
                                        mView.onSuccess();
                                    }else {
                                        LoginIn.tokenOut(bean.getCode(), mContext);
                                        mView.onFile(bean.getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))
                                    mView.onFile("请求超时");
                                else if (mView != null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        });
            }else LoginIn.tokenOut(10001, mContext);
        }else LoginIn.tokenOut(10001, mContext);
    }
}
