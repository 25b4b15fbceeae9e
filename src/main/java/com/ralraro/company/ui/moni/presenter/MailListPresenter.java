/*
 * Presenter that loads one page of contacts, 15 per page, filtered by a name-or-phone search term
 * from the view. It can load from either of two endpoints, the contacts list or the contact list
 * under inspection tasks. Both methods build the URL from the Hawk "login_type", send the stored
 * token as a header and parse the reply into a BaseBean of PhoneListBean. A reply with code 0 and
 * non-null data goes to mView.onSuccess, and anything else goes to LoginIn.tokenOut and onFile.
 * Because both methods use the same success callback, the view cannot tell from the callback which
 * endpoint answered.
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
import com.ralraro.company.ui.moni.Interface.MailListListener;
import com.ralraro.room.bean.PhoneListBean;

import okhttp3.Call;
import okhttp3.Response;

public class MailListPresenter extends MailListListener.Presenter {
    public MailListPresenter(MailListListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/contacts/getContactsList")
                    .tag(this)
                    .params("page",mView.getPage())
                    .params("pageSize","15")
                    .params("nameOrPhone",mView.getEdit())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null?  Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null){
                                Gson gson = new Gson(); //得到gson对象
                                BaseBean<PhoneListBean> bean = gson.fromJson(s,  new TypeToken<BaseBean<PhoneListBean>>() {
                                }.getType());
                                // Code 0 with null data is treated as a failure, so tokenOut gets
                                // code 0 and the view is shown the server's msg.
                                if (bean.getCode() == 0 && bean.getData() != null){
                                    mView.onSuccess(bean.getData());
                                }else{
                                    LoginIn.tokenOut(bean.getCode(),mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A timeout message is shown only when the exception or its cause
                            // prints exactly as the SocketTimeoutException class name, meaning it
                            // has no message; all other errors show the generic network error
                            // text.
                            if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            LoginIn.tokenOut(10001,mContext);
        }
    }

    @Override
    public void getDataSelect() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/inspTask/getContactsList")
                    .tag(this)
                    .params("page",mView.getPage())
                    .params("pageSize","15")
                    .params("nameOrPhone",mView.getEdit())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null?  Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null){
                                Gson gson = new Gson(); //得到gson对象
                                BaseBean<PhoneListBean> bean = gson.fromJson(s,  new TypeToken<BaseBean<PhoneListBean>>() {
                                }.getType());
                                // Same rule as getData: a reply needs both code 0 and non-null
                                // data to count as a success.
                                if (bean.getCode() == 0 && bean.getData() != null){
                                    mView.onSuccess(bean.getData());
                                }else{
                                    LoginIn.tokenOut(bean.getCode(),mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // With no stored login type, the inspection-task list is not requested and tokenOut
            // receives 10001.
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
