/*
 * Issues the network calls behind a site-management screen: loading a site's detail, its leader
 * contacts and its contact list, deleting and adding a contact, and saving the site's map
 * location. Each method first requires a non-empty "login_type" in Hawk storage, which also
 * becomes a path segment of the endpoint URL, and sends the stored token as a header. Responses
 * are parsed with Gson; code 0 routes the result to a view callback, any other code goes to
 * LoginIn.tokenOut and the view's onFile, and transport errors become a timeout or a generic
 * network message.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.SiteManagementListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.LinkmanBean;
import com.ralraro.commonframe.bean.SiteDetailBean;
import com.ralraro.commonframe.bean.SiteManagementBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Uses mView and mContext from the parent presenter. mView is read without a null check while each
 * request is built, so a method must only be called while a view is attached. Callbacks re-check
 * mView because they run later.
 */
public class SiteManagementPresenter extends SiteManagementListener.Presenter {


    public SiteManagementPresenter(SiteManagementListener.View view) {
        super(view);
    }

    @Override
    public void getSiteDetail() {
        // no login type stored: treat the session as expired
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            // 10001 goes through the same tokenOut call that receives server error codes in the
            // success callbacks, so tokenOut handles both cases.
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The URL is base + login_type + "/getSiteDetail", so a stored value abc targets
        // .../app_new/abc/getSiteDetail. Tagging with this groups every request of the presenter
        // under one OkGo tag for cancellation. The four GET methods share cache key "cacheGetKey".
        GetRequest request = OkGo.get("https://iot-platform.example/app_new/"+Hawk.get("login_type") + "/getSiteDetail")
                .tag(this)
                .params("id", mView.getSiteId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")!=null?Hawk.get("token"):"");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response can arrive after the view has been detached. Skipping on null
                // avoids calling into a view that is gone.
                if (mView!=null){
                    Gson gson=new Gson();
                    // The anonymous TypeToken subclass gives Gson the full generic type
                    // BaseBean<SiteDetailBean>, which a plain class literal cannot express because
                    // of type erasure.
                    BaseBean<SiteDetailBean> baseBean = gson.fromJson(s, new TypeToken<BaseBean<SiteDetailBean>>() {
                    }.getType());
                    if (baseBean.code==0){
                        mView.onSuccess(baseBean.data);
                    }else {
                        // A nonzero code reaches tokenOut before onFile shows the server message.
                        // The two POST methods below call them in the reverse order.
                        LoginIn.tokenOut(baseBean.getCode(),mContext);
                        mView.onFile(baseBean.getMsg());
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Throwable.toString() returns the bare class name only when the message is null,
                // so this matches a message-less SocketTimeoutException, directly or as the
                // immediate cause. One carrying message "timeout" prints
                // "java.net.SocketTimeoutException: timeout", fails the comparison and gets the
                // generic network text instead. The first text means request timed out; the second
                // means network error, try again later.
                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                    mView.onFile("请求超时");
                }else if (mView!=null){
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void getSiteDuty() {
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Same flow as getSiteDetail, but this endpoint takes the site id under "siteid" rather
        // than "id".
        GetRequest request = OkGo.get("https://iot-platform.example/app_new/"+Hawk.get("login_type") + "/getLeaderLinkman")
                .tag(this)
                .params("siteid", mView.getSiteId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")!=null?Hawk.get("token"):"");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView!=null){
                    Gson gson=new Gson();
                    // The data field is a list here, so the TypeToken nests
                    // List<SiteManagementBean>. The list goes to the same onSuccess callback that
                    // getSiteDetail uses for a single bean.
                    BaseBean<List<SiteManagementBean>> baseBean = gson.fromJson(s, new TypeToken<BaseBean<List<SiteManagementBean>>>() {
                    }.getType());
                    if (baseBean.code==0){
                        mView.onSuccess(baseBean.data);
                    }else {
                        LoginIn.tokenOut(baseBean.getCode(),mContext);
                        mView.onFile(baseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                    mView.onFile("请求超时");
                }else if (mView!=null){
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void getLinkMan() {
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Uses the same "siteid" parameter as getSiteDuty but a different endpoint and result
        // type.
        GetRequest request = OkGo.get("https://iot-platform.example/app_new/"+Hawk.get("login_type") + "/getLinkman")
                .tag(this)
                .params("siteid", mView.getSiteId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")!=null?Hawk.get("token"):"");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView!=null){
                    Gson gson=new Gson();
                    // LinkmanBean is parsed as a plain class rather than through BaseBean, so no
                    // TypeToken is needed. Its data is delivered through onLinkSuccess, keeping it
                    // apart from the onSuccess results.
                    LinkmanBean linkmanBean = gson.fromJson(s, LinkmanBean.class);
                    if (linkmanBean.getCode()==0){
                        mView.onLinkSuccess(linkmanBean.getData());
                    }else {
                        LoginIn.tokenOut(linkmanBean.getCode(),mContext);
                        mView.onFile(linkmanBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                    mView.onFile("请求超时");
                }else if (mView!=null){
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void delData() {
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Sends mView.getId() as "id", unlike the site-scoped methods, which send getSiteId(). The
        // delete is issued as a GET with the same cache settings as the reads.
        GetRequest request = OkGo.get("https://iot-platform.example/app_new/"+Hawk.get("login_type") + "/deleteLinkman")
                .tag(this)
                .params("id", mView.getId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")!=null?Hawk.get("token"):"");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView!=null){
                    Gson gson=new Gson();
                    // Parsed as a raw BaseBean because only code and msg are read. No data payload
                    // reaches the view.
                    BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                    if (baseBean.code==0){
                        mView.onDeleteSuccess();
                    }else {
                        LoginIn.tokenOut(baseBean.getCode(),mContext);
                        mView.onFile(baseBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                    mView.onFile("请求超时");
                }else if (mView!=null){
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void addLinkMan() {
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Collects the contact fields in a map and wraps them in an org.json JSONObject, which
        // upJson sends as the JSON request body.
        Map<String, Object> map=new HashMap<>();
        map.put("name",mView.getName());
        map.put("siteid",mView.getSiteId());
        map.put("phone",mView.getPhone());
        JSONObject jsonObject = new JSONObject(map);
        // The POST requests share cache key "cachePostRegister11" with getMap, in the same way the
        // GET requests share theirs.
        PostRequest request = OkGo.post("https://iot-platform.example/app_new/"+Hawk.get("login_type") + "/insertLinkMan")
                .tag(this)
                .upJson(jsonObject)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")!=null?Hawk.get("token"):"");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView!=null){
                    Gson gson=new Gson();
                    BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                    if (baseBean.code==0){
                        mView.onAddLinkManSuccess();
                    }else {
                        // Here onFile shows the message before tokenOut runs, the opposite of the
                        // GET methods.
                        mView.onFile(baseBean.getMsg());
                        LoginIn.tokenOut(baseBean.getCode(),mContext);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                    mView.onFile("请求超时");
                }else if (mView!=null){
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void getMap(String lag, String address, String lon, String citycode, String city) {
        if (Hawk.get("login_type")==null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The map keys are the server's field names. lag is sent as "latitude", lon as
        // "longtitude", address as "location", citycode as "regionCode" and city as "regionName".
        // The site id is sent as "id".
        Map<String, Object> map=new HashMap<>();
        map.put("id",mView.getSiteId());
        map.put("latitude",lag);
        map.put("location",address);
        map.put("longtitude",lon);
        map.put("regionCode",citycode);
        map.put("regionName",city);
        // The location update is posted as a JSON body, like addLinkMan, rather than as query
        // parameters.
        JSONObject jsonObject = new JSONObject(map);
        PostRequest request = OkGo.post("https://iot-platform.example/app_new/"+Hawk.get("login_type") + "/updateSiteLocation")
                .tag(this)
                .upJson(jsonObject)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")!=null?Hawk.get("token"):"");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView!=null){
                    Gson gson=new Gson();
                    BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                    if (baseBean.code==0){
                        // Success carries no data. The view is only told that the location was
                        // saved.
                        mView.onLocationSuccess();
                    }else {
                        mView.onFile(baseBean.getMsg());
                        LoginIn.tokenOut(baseBean.getCode(),mContext);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                    mView.onFile("请求超时");
                }else if (mView!=null){
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
