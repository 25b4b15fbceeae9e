/*
 * Posts a caller-built JSON string to the contacts insertUser endpoint and reports the result to
 * the bound CompanyRegisterListener.View. The URL path uses the login_type held in Hawk, and the
 * held token goes as a header. Code 0 hands the string data field to onSuccess. Other codes go to
 * LoginIn.tokenOut, and the message goes to onFile.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.moni.Interface.CompanyRegisterListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 @desc : 企业信息填报
 */

public class CompanyRegisterPresenter extends CompanyRegisterListener.Presenter {
    public CompanyRegisterPresenter(CompanyRegisterListener.View mView) {
        super(mView);
    }

    @Override
    public void getData(String info) {
        // Without a stored login type, nothing is posted and LoginIn.tokenOut gets 10001.
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))) {
            // info must already be JSON text, because upJson sends it unchanged and this presenter
            // builds no body of its own.
            OkGo.<String>post("https://service.example/app_new/" + Hawk.get("login_type") + "/contacts/insertUser")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .upJson(info)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // data is parsed as a String, so the view receives whatever text
                                // value the server puts there, or null if the field is absent.
                                BaseBean<String> bean = new Gson().fromJson(s, new TypeToken<BaseBean<String>>() {
                                }.getType());
                                if (bean.code == 0) {
                                    mView.onSuccess(bean.getData());
                                } else {
                                    LoginIn.tokenOut(bean.getCode(), mContext);

                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout text is shown only when the exception or its direct cause
                            // has no message; all other errors show the network text.
                            if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
