/*
 * Backs the new login screen's code request. getCode sends the view's registration phone with type
 * "1" to the same verification endpoint the other presenters use and reports through
 * NewLoginListener.View. A code-0 reply calls onCodeSuccess, any other code passes the server's
 * msg to onFile, and a failed call yields a timeout or network-error text.
 */
package com.ralraro.commonframe.activity.login.presenface;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.ralraro.commonframe.activity.login.Interface.NewLoginListener;
import com.ralraro.commonframe.bean.VerifyModel;

import okhttp3.Call;
import okhttp3.Response;

public class NewLoginPresenter extends NewLoginListener.Presenter {
    public NewLoginPresenter(NewLoginListener.View view) {
        super(view);
    }

    @Override
    public void getCode() {
        // Type "1" matches RegisterPresenter's code request, while the password-reset code request
        // uses "0".
        GetRequest request = OkGo.get("https://api-server.example/app_new//app/phoneCodeVerify")
                .params("phone", mView.getRegisterPhone())
                .params("type", "1");
        request.tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply that arrives after mView is cleared is ignored.
                        if (mView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        VerifyModel model = gson.fromJson(s, VerifyModel.class);
                        if (model.getCode() == 0) {
                            mView.onCodeSuccess();
                        } else {
                            mView.onFile(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout text appears only when the exception, or its direct cause,
                        // prints as the bare SocketTimeoutException class name.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getRegster() {

    }
}
