/*
 * Presenter for editing a contact: it deletes the person whose ID the view supplies and saves
 * edited details from a JSON string the caller builds. Both methods send a JSON POST to a URL
 * built from the Hawk "login_type", with the stored token as a header, and parse the reply into a
 * BaseBean of String. Code 0 sends the data string to the view's matching success callback. Any
 * other code goes to LoginIn.tokenOut and then onFile, and a missing login type calls tokenOut
 * with 10001 without any request.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.UserIdForm;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.moni.Interface.EditPeopleListener;

import okhttp3.Call;
import okhttp3.Response;

public class EditPeoplePresenter extends EditPeopleListener.Presenter {

    public EditPeoplePresenter(EditPeopleListener.View view) {
        super(view);
    }

    @Override
    public void deletePeople() {
        UserIdForm userIdForm = new UserIdForm();
        userIdForm.setUserId(mView.userId());
        Gson gson = new Gson();
        String json = gson.toJson(userIdForm);
        // The body is built before this check, so with no login type the JSON is made but never
        // sent.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.post("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/contacts/deletePeople")
                    .tag(this)
                    .upJson(json)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null?  Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null){
                                Gson gson = new Gson(); //得到gson对象
                                BaseBean<String> bean = gson.fromJson(s,  new TypeToken<BaseBean<String>>() {
                                }.getType());
                                if (bean.getCode() == 0){
                                    // A successful delete passes the server's data string to
                                    // onDeleteSuccess, which keeps it apart from the save result
                                    // in editPeopleInfo.
                                    mView.onDeleteSuccess(bean.getData());
                                }else{
                                    LoginIn.tokenOut(bean.getCode(),mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Both the exception and its cause are checked because the timeout may
                            // be wrapped; a match needs the exact class-name text, which
                            // Throwable.toString() gives only for an exception with no message.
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
    public void editPeopleInfo(String json) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.post("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/contacts/editPeopleInfo")
                    .tag(this)
                    .upJson(json)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null?  Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null){
                                Gson gson = new Gson(); //得到gson对象
                                BaseBean<String> bean = gson.fromJson(s,  new TypeToken<BaseBean<String>>() {
                                }.getType());
                                if (bean.getCode() == 0){
                                    // A save with code 0 reports through onSuccess, while
                                    // deletePeople reports through onDeleteSuccess, so the view
                                    // can tell the two results apart.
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
            // Any stored login type that is null or empty ends here with code 10001, and no POST
            // is made.
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
