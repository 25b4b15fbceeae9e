/*
 * Requests the detail of one recheck message by id with a single GET and passes the parsed data to
 * the view. The URL path uses the stored login_type and the stored token is sent as a header.
 * Without a non-empty login_type, nothing is requested and LoginIn.tokenOut gets 10001.
 */
package com.ralraro.commonframe.activity.message.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.message.Interface.NewDetailShowListener;
import com.ralraro.commonframe.bean.RecheckMsgDetailModel;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class NewDetailShowPresenter extends NewDetailShowListener.Presenter {
    public NewDetailShowPresenter(NewDetailShowListener.View mView) {
        super(mView);
    }

    @Override
    public void getRecheckMsgDetail() {
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            // The id is read from the view when the call is made; with login_type "A" the endpoint
            // is .../app_new/A/getRecheckMsgDetail1.
            OkGo.<String>get("https://api.service.example/app_new/"+Hawk.get("login_type")+"/getRecheckMsgDetail1")
                    .tag(this)
                    .params("id",mView.getId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",(Hawk.get("token")!=null?Hawk.get("token"):""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                // The reply maps directly onto RecheckMsgDetailModel, which
                                // carries code, msg and data itself instead of using a BaseBean
                                // wrapper.
                                RecheckMsgDetailModel recheckMsgDetailModel=gson.fromJson(s, RecheckMsgDetailModel.class);
                                if(recheckMsgDetailModel.getCode()==0){
                                    mView.onSuccess(recheckMsgDetailModel.getData());
                                }else{
                                    // On a nonzero code, tokenOut receives only the code, and the
                                    // server msg, not a fixed string, is shown through onFile.
                                    LoginIn.tokenOut(recheckMsgDetailModel.getCode(),mContext);
                                    mView.onFile(recheckMsgDetailModel.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The string comparison matches only an exception, or cause, without a
                            // detail message; other failures get the generic network text.
                            if(mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(mView!=null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
