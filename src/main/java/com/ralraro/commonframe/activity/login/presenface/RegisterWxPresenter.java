/*
 * Handles phone sign-in with a WeChat code through two GET requests. getCode asks the server to
 * send a verification code to the phone number the view supplies. getRegisterWx then submits that
 * phone, the typed code, the WeChat code and a client id, and hands the decoded login data to the
 * view. Both methods read their inputs from mView when called and report back through mView from
 * the network callbacks. Server errors and network failures both end in onFile with a message.
 */
package com.ralraro.commonframe.activity.login.presenface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.ralraro.commonframe.activity.login.Interface.RegisterWxListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.LoginBean;
import com.ralraro.commonframe.bean.VerifyModel;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterWxPresenter extends RegisterWxListener.Presenter {

    public RegisterWxPresenter(RegisterWxListener.View view) {
        super(view);
    }

    @Override
    public void getCode() {
        // Type "0" is a fixed value on every code request. The cache key "cacheGetKey" is also
        // used by the version requests in the update and welcome presenters.
        GetRequest request = OkGo.get("https://api.example/app_new//app/phoneCodeVerify")
                .params("phone", mView.getPhone())  //手机号
                .params("type", "0")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT);

        // The request is tagged with the presenter, so OkGo can cancel it by that tag.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply arrives asynchronously, so the view is checked again before any use.
                if (mView != null) {
                    Gson gson = new Gson();
                    VerifyModel model = gson.fromJson(s, VerifyModel.class);
                    // Code 0 means the code was sent; any other code passes the server's msg text
                    // to the view.
                    if (model.getCode() == 0) {
                        mView.onCodeSuccess();
                    } else {
                        mView.onFile(model.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // The timeout message "请求超时" (request timed out) appears only when the exception's
                // string form, or its cause's, exactly equals the class name text. Any other
                // failure, including a null exception, gets the generic "network error, try again
                // later" message.
                if (mView != null &&
                        e != null &&
                        ("java.net.SocketTimeoutException".equals(e.toString())
                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void getRegisterWx() {
        // appType is always sent as "2", and the code from mView.getCode is sent next to the SMS
        // code in phoneCode.
        GetRequest request = OkGo.get("https://api.example/app_new//app/company/contacts/loginFromWx")
                .tag(this)
                .params("phone", mView.getPhone())  //手机号
                .params("phoneCode", mView.getPhoneCode())  //验证码
                .params("code", mView.getCode())
                .params("appType", "2")
                .params("clientId", mView.getClientId())
                .cacheKey("cachePostRegister")
                .cacheMode(CacheMode.DEFAULT);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken keeps the generic LoginBean argument, so Gson fills
                    // data with a LoginBean rather than a plain map.
                    BaseBean<LoginBean> baseBean = gson.fromJson(s, new TypeToken<BaseBean<LoginBean>>() {
                    }.getType());
                    // A nonzero code sends the server's msg to onFile and does not call onSuccess.
                    if (baseBean.code == 0) {
                        mView.onSuccess(baseBean.data);
                    } else {
                        mView.onFile(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // This is the same exact-string timeout check as in getCode; all other errors fall
                // through to the generic network message.
                if (mView != null &&
                        e != null &&
                        ("java.net.SocketTimeoutException".equals(e.toString())
                        || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }

            }
        });
    }
}
