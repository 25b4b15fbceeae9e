/*
 * Loads, deletes and adds contacts for a site through three server calls and reports each outcome
 * to the bound AddLinkManListener.View. Each call first requires a non-empty stored login_type,
 * which becomes a path segment of the URL, and sends the stored token as a header. Request inputs
 * are read from the view at call time: site id, contact id, name, phone and user id. Replies are
 * parsed with Gson, and code 0 means success. Failures go to the view's onFile, and non-zero reply
 * codes are also passed to LoginIn.tokenOut.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.AddLinkManListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.LinkmanBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddLinkmanPresenter extends AddLinkManListener.Presenter {


    public AddLinkmanPresenter(AddLinkManListener.View view) {
        super(view);

    }

    /**
     * 获取联系人列表
     */
    @Override
    public void getData() {
        // Without a login type no URL can be formed, so LoginIn.tokenOut is called with code 10001
        // and no request is sent.
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/getLinkman";
        OkGo.<String>get(url)
                // 请求方式和请求url
                .tag(this)
                .params("siteid",mView.getSiteId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView!=null){
                            Gson gson = new Gson();
                            LinkmanBean linkmanBean = gson.fromJson(response, LinkmanBean.class);
                            // On code 0 the parsed contact data goes to the view as a whole.
                            // Otherwise tokenOut runs before the message is shown, the reverse of
                            // addLinkMan's order.
                            if (linkmanBean.getCode() == 0) {
                                mView.onSuccess(linkmanBean.getData());
                            } else {
                                LoginIn.tokenOut(linkmanBean.getCode(), mContext);
                                mView.onFile(linkmanBean.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a SocketTimeoutException with a null message, directly or as the
                        // immediate cause, matches the exact toString text and gets the timeout
                        // text. Any other error, or a null e, gets the generic network-error text.
                        if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                            mView.onFile("请求超时");
                        }else {
                            if (mView!=null)mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 删除联系人
     */
    @Override
    public void delData() {
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Deletion is sent as a GET, with the contact id from the view as a query parameter; mView
        // must be attached here too.
        String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/deleteLinkman";
        OkGo.<String>get(url)
                // 请求方式和请求url
                .tag(this)
                .params("id",mView.getId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        if (mView!=null){
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                            // The reply is parsed as a plain BaseBean because only its code and
                            // message are read; success carries no data and just calls
                            // onDeleteSuccess.
                            if (baseBean.getCode() == 0) {
                                mView.onDeleteSuccess();
                            } else {
                                LoginIn.tokenOut(baseBean.getCode(), mContext);
                                mView.onFile(baseBean.getMsg());
                            }
                        }

                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same error-to-text mapping as in getData.
                        if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                            mView.onFile("请求超时");
                        }else {
                            if (mView!=null)mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 添加联系人
     */
    @Override
    public void addLinkMan() {
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        String url = "https://api.example/app_new/" + Hawk.get("login_type") + "/insertLinkMan";
        // The contact fields, including getUserId_2, are read from the view at call time and
        // posted as one JSON body.
        HashMap<String, String> map = new HashMap<>();
        map.put("name",mView.getName());
        map.put("siteid",mView.getSiteId());
        map.put("phone",mView.getPhone());
        map.put("userId",mView.getUserId_2());
        JSONObject jsonObject=new JSONObject(map);
        // Unlike the other two calls this one is a POST with a JSON body and its own cache key.
        PostRequest request = OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonObject)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(String response, Call call, Response response1) {
                if (mView!=null){
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                    // Success carries no data. Any other code shows the message first and then
                    // hands the code to LoginIn.tokenOut.
                    if (baseBean.getCode() == 0) {
                        mView.onAddLinkManSuccess();
                    } else {
                        mView.onFile(baseBean.getMsg());
                        LoginIn.tokenOut(baseBean.getCode(), mContext);
                    }
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Same timeout test as the other calls; every other failure shows the generic
                // network-error text.
                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                    mView.onFile("请求超时");
                }else {
                    if (mView!=null)mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
