/*
 * Submits and queries messages through two GET calls and reports the results to the bound
 * ChatListener.View. Both need a non-empty stored login_type, which forms the URL path, and both
 * send the stored token as a header. Each passes the view's remark with a fixed page size of 15.
 * Unlike the contact and version presenters, a non-zero reply code here only shows the server
 * message; it is not passed to LoginIn.tokenOut.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.ChatListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

//留言
public class ChatPresenter extends ChatListener.Presenter {


    public ChatPresenter(ChatListener.View view) {
        super(view);
    }


    /**
     * 留言提交
     */
    @Override
    public void putData() {
        // Without a login type no URL can be built, so LoginIn.tokenOut gets code 10001 and the
        // method returns before any request.
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/water/subtitle";
        OkGo.<String>get(url)
                // 请求方式和请求url
                .tag(this)
                .params("remark", mView.remark())
                .params("pageSize",Integer.parseInt("15"))
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                            if (mView!=null){
                                Gson gson=new Gson();
                                // The reply is parsed with the plain BaseBean type and only its
                                // code and msg are read; both branches hand msg to the view.
                                BaseBean<String> baseBean = gson.fromJson(response,new TypeToken<BaseBean>(){}.getType());
                                if (baseBean.getCode()==0){
                                    mView.onSuccess(baseBean.msg);
                                }else {

                                    mView.onFile(baseBean.msg);
                                }
                            }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Timeout detection matches only the exact toString text
                        // "java.net.SocketTimeoutException", that is, a message-less timeout
                        // thrown directly or as the immediate cause. Anything else shows the
                        // generic network-error text.
                        if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                            mView.onFile("请求超时");
                        }else {
                            if (mView!=null)mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 留言查询
     */
    @Override
    public void getData() {
        // Same login-type guard as putData, with the same code 10001 and no request.
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Same URL rule as putData, ending in the searchSubtitle path.
        String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/water/searchSubtitle";
        OkGo.<String>get(url)
                // 请求方式和请求url
                .tag(this)
                .params("remark", mView.remark())
                .params("pageSize",Integer.parseInt("15"))
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                            if (mView!=null){
                                Gson gson=new Gson();
                                // Here data is read as a String, and on code 0 that string, not
                                // msg, goes to onDataSuccess.
                                BaseBean<String> baseBean = gson.fromJson(response,new TypeToken<BaseBean<String>>(){}.getType());
                                if (baseBean.getCode()==0){
                                    mView.onDataSuccess(baseBean.getData());
                                }else {
                                    mView.onFile(baseBean.msg);
                                }
                            }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same error-to-text mapping as in putData.
                        if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                            mView.onFile("请求超时");
                        }else {
                            if (mView!=null)mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
