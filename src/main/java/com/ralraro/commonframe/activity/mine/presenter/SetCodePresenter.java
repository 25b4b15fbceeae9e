/*
 * Requests a verification code for a phone number and then submits that code, reporting each
 * outcome to the attached view. Both methods send GET requests whose URL path includes the login
 * type stored in Hawk, with the stored token, or an empty string, as the token header. Responses
 * are parsed as a raw BaseBean, and only code and msg are used. Code 0 passes the server msg to
 * onCodeSuccess or onConsumeSuccess. Other codes call LoginIn.tokenOut before onFile, and network
 * errors go to onFile.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.SetCodeListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class SetCodePresenter extends SetCodeListener.Presenter{

    public SetCodePresenter(SetCodeListener.View view) {
        super(view);
    }

    @Override
    public void getCode(String phone) {
        // A missing or empty login type sends no request and calls LoginIn.tokenOut with 10001.
        if(Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // The phone number goes as a query parameter without any local checks, so an empty or
            // malformed number reaches the server as given.
            OkGo
                    .get("https://iot-api.example/app_new/" + String.valueOf((Object) Hawk.get("login_type")) + "/currency/phoneCodeVerify")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .params("phone" ,phone)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Parsing happens only while the view is still attached.
                            if(null != mView){
                                // The raw BaseBean type is enough because data is never read; only
                                // code and msg are used.
                                BaseBean baseBean = new Gson().fromJson(s,
                                        new TypeToken<BaseBean>(){}.getType());
                                if (baseBean.getCode()==0) {
                                    // On success the view gets the server's msg text, not any data
                                    // payload.
                                    mView.onCodeSuccess(baseBean.getMsg());
                                } else {
                                    // Unlike the push presenters, tokenOut runs before onFile
                                    // here, so the message is shown after that call returns.
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                    mView.onFile(baseBean.getMsg());
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The base StringCallback handler runs first, and then the view is
                            // told about the failure.
                            super.onError(call, response, e);
                            // Only a timeout without a message matches, because toString adds ":
                            // message" otherwise. "java.net.SocketTimeoutException: timeout" goes
                            // to the generic branch.
                            if(null!=mView && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(null!=mView) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * This must follow getCode: the code the user entered is sent along with the same phone number
     * so the server can check it.
     */
    @Override
    public void consumePhoneCode(String phone, String code) {
        if(Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // Phone and code are both sent as query parameters of a GET request, with the same
            // cache key as every other call here.
            OkGo
                    .get("https://iot-api.example/app_new/" + String.valueOf((Object) Hawk.get("login_type")) + "/currency/consumePhoneCode")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .params("phone" ,phone)
                    .params("code" ,code)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(null != mView){
                                // Only code and msg matter, so the raw BaseBean type is used.
                                BaseBean baseBean = new Gson().fromJson(s,
                                        new TypeToken<BaseBean>(){}.getType());
                                if (baseBean.getCode()==0) {
                                    // On code 0, onConsumeSuccess receives the server's message
                                    // text.
                                    mView.onConsumeSuccess(baseBean.getMsg());
                                } else {
                                    // LoginIn.tokenOut gets every non-zero code before the view
                                    // shows the message.
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                    mView.onFile(baseBean.getMsg());
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The base handler is called before the timeout-or-generic message is
                            // chosen, as in getCode.
                            super.onError(call, response, e);
                            if(null!=mView && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(null!=mView) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
