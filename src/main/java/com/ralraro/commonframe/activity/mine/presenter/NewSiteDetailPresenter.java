/*
 * Loads and edits the details of one site for a screen: basic site data, device-ID checks, duty
 * and ordinary contacts, adding and deleting contacts, the site's map location, and paged
 * alarm-history and pending-device lists. Each method follows the same path. It reads the login
 * type from Hawk storage and stops early through LoginIn.tokenOut if none is stored. It pulls its
 * inputs from the view, sends a GET or JSON POST through OkGo with the stored token as a header,
 * and parses the reply with Gson. It then calls the matching success callback when code is 0, or
 * reports the message through onFile.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.NewSiteDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.CheckDeviceBean;
import com.ralraro.commonframe.bean.LinkmanBean;
import com.ralraro.commonframe.bean.SiteDetailBean;
import com.ralraro.commonframe.bean.SiteHistoryBean;
import com.ralraro.commonframe.bean.SiteManagementBean;
import com.ralraro.commonframe.bean.SiteWaitBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Presenter bound to one view through the superclass constructor; mView and mContext are inherited
 * fields used by every request below, and mView is read again inside each asynchronous callback.
 */
public class NewSiteDetailPresenter extends NewSiteDetailListener.Presenter {
    /**
     * Passes the view up so the inherited mView refers to it for the presenter's lifetime.
     */
    public NewSiteDetailPresenter(NewSiteDetailListener.View view) {
        super(view);
    }


    /**
     * Fetches the site's detail record for the site ID the view currently reports and hands the
     * parsed SiteDetailBean to the view's onSuccess.
     */
    @Override
    public void getSiteDetail() {
        // Hawk.get returns null when the key was never stored, so both a missing and an empty
        // login type abort the call before any URL is built, passing the fixed code 10001 to
        // LoginIn.tokenOut.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The stored login type becomes a path segment, so the same action hits a different
        // endpoint per login type; a missing token is sent as an empty header value rather than
        // omitted.
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") +"/getSiteDetail")
                .tag(this)
                .params("id",mView.getSiteId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ? Hawk.get("token"):"")
                .execute(new StringCallback() {
                    // Runs when the HTTP request completes; a non-zero application code still
                    // lands here, not in onError.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Response handling is skipped entirely when mView is null at callback
                        // time, so a cleared view gets no callback.
                        if (mView !=null){
                            // A TypeToken is required because Gson cannot recover the generic
                            // argument of BaseBean from a plain class literal; without it data
                            // would not be deserialized as SiteDetailBean.
                            BaseBean<SiteDetailBean> siteDetailBean = new Gson().fromJson(s,new TypeToken<BaseBean<SiteDetailBean>>(){}.getType());
                            // Code 0 is the only value treated as success; every other code goes
                            // to both LoginIn.tokenOut and onFile.
                            if (siteDetailBean.code == 0){
                                mView.onSuccess(siteDetailBean.data);
                            }else {
                                // tokenOut receives the server's code first, then the view gets
                                // the server message, so the view is notified for every non-zero
                                // code regardless of what tokenOut does with it.
                                LoginIn.tokenOut(siteDetailBean.getCode(),mContext);
                                mView.onFile(siteDetailBean.getMsg());
                            }

                        }
                    }

                    // Runs on transport-level failures; the superclass handler is invoked before
                    // the view is told anything.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Throwable.toString returns just the class name when the message is null,
                        // so this matches a message-less SocketTimeoutException thrown directly or
                        // as the immediate cause, and shows the timeout text; any other error,
                        // including a timeout with a message, falls to the generic network
                        // message.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            // Repeats the null check because the first condition can fail on mView
                            // being null as well as on e.
                            if (mView != null)
                                mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Asks the server whether the given device ID can be used in an area and passes the
     * CheckDeviceBean result to onCheckSuccess; the ID comes from the caller, not the view.
     */
    @Override
    public void checkDeviceId(String deviceId) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/area/checkAreaDeviceId")
                .tag(this)
                .params("deviceId",deviceId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ? Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView !=null){
                            // Same generic parsing pattern as the site-detail call, with
                            // CheckDeviceBean as the payload type.
                            BaseBean<CheckDeviceBean> checkDeviceBean = new Gson().fromJson(s,new TypeToken<BaseBean<CheckDeviceBean>>(){}.getType());
                            if (checkDeviceBean.code == 0){
                                mView.onCheckSuccess(checkDeviceBean.data);
                            }else {
                                LoginIn.tokenOut(checkDeviceBean.getCode(),mContext);
                                // Reads the msg field directly instead of getMsg, unlike the other
                                // callbacks.
                                mView.onFile(checkDeviceBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout classification as in getSiteDetail.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null)
                                mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Loads the site's leader contacts as a list and delivers it through onSuccess, the same view
     * method name used for the site detail, so the view's overload is chosen by argument type.
     */
    @Override
    public void getSiteDuty() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/getLeaderLinkman")
                .tag(this)
                .params("siteid",mView.getSiteId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ? Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView !=null){
                            // The payload is a JSON array, hence a List of SiteManagementBean
                            // inside the TypeToken.
                            BaseBean<List<SiteManagementBean>> siteManagementBean = new Gson().fromJson(s,new TypeToken<BaseBean<List<SiteManagementBean>>>(){}.getType());
                            if (siteManagementBean.code == 0){
                                mView.onSuccess(siteManagementBean.data);
                            }else {
                                LoginIn.tokenOut(siteManagementBean.getCode(),mContext);
                                mView.onFile(siteManagementBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout classification as in getSiteDetail.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null)
                                mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Loads the site's ordinary contacts and passes LinkmanBean.getData to onLinkSuccess.
     */
    @Override
    public void getLinkMan() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") +"/getLinkman")
                .tag(this)
                .params("siteid",mView.getSiteId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ? Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView !=null){
                            // Parsed straight to LinkmanBean with a class literal, so that type
                            // carries its own code, msg and data fields rather than being wrapped
                            // in BaseBean.
                            LinkmanBean linkmanBean = new Gson().fromJson(s,LinkmanBean.class);
                            if (linkmanBean.getCode() == 0){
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
                        // Same timeout classification as in getSiteDetail.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null)
                                mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Deletes one contact identified by mView.getId, not by the site ID, and reports completion
     * through onDeleteSuccess with no data.
     */
    @Override
    public void delData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") +  "/deleteLinkman")
                .tag(this)
                .params("id",mView.getId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ? Hawk.get("token"):"")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView !=null){
                                // Raw BaseBean is enough here because only code and msg are read;
                                // data is left untyped.
                                BaseBean baseBean = new Gson().fromJson(s,BaseBean.class);
                                if (baseBean.code == 0){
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
                            // Same timeout classification as in getSiteDetail.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView != null)
                                    mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
    }

    /**
     * Creates a contact for the current site from the name, phone and user ID the view currently
     * holds, sending them as a JSON body.
     */
    @Override
    public void addLinkMan() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // Values are read from the view at call time; a null getter result still becomes a key in
        // the map.
        Map<String,String> map = new HashMap<>();
        map.put("name", mView.getName());
        map.put("siteid",mView.getSiteId());
        map.put("phone",mView.getPhone());
        map.put("userId",mView.getUserId_2());
        // JSONObject(Map) copies the map's entries into the JSON body that upJson sends as the
        // POST body.
        JSONObject jsonObject = new JSONObject(map);
        // POST requests here use their own cacheKey, distinct from the one shared by the GET
        // calls.
        OkGo.<String>post("https://iot-platform.example/app_new/" + Hawk.get("login_type") +  "/insertLinkMan")
                .tag(this)
                .upJson(jsonObject)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ? Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null){
                            BaseBean baseBean = new Gson().fromJson(s,BaseBean.class);
                            if (baseBean.code == 0){
                                mView.onAddLinkManSuccess();
                            }else {
                                // Unlike the GET handlers, the view is shown the message before
                                // tokenOut is called.
                                mView.onFile(baseBean.getMsg());
                                LoginIn.tokenOut(baseBean.getCode(),mContext);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout classification as in getSiteDetail.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null)
                                mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Updates the current site's map location; the five strings are forwarded unchanged into the
     * JSON body and success is reported through onLocationSuccess.
     */
    @Override
    public void getMap(String latitude, String location, String longtitude, String regionCode, String regionName) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        Map<String,String> map = new HashMap<>();
        // The site is identified by the key id here, while the contact insert uses siteid.
        map.put("id", mView.getSiteId());
        map.put("latitude",latitude);
        map.put("location",location);
        // The key is spelled longtitude, matching the parameter name.
        map.put("longtitude",longtitude);
        map.put("regionCode",regionCode);
        map.put("regionName",regionName);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/updateSiteLocation")
                .tag(this)
                .upJson(jsonObject)
                .cacheKey("cachePostRegister11")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ? Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null){
                            BaseBean baseBean = new Gson().fromJson(s,BaseBean.class);
                            if (baseBean.code == 0){
                                mView.onLocationSuccess();
                            }else {
                                // As in addLinkMan, onFile runs before tokenOut.
                                mView.onFile(baseBean.getMsg());
                                LoginIn.tokenOut(baseBean.getCode(),mContext);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout classification as in getSiteDetail.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null)
                                mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Requests one page of the site's historical alarms, with the page number taken from the view
     * and the page size fixed at 15, and passes the SiteHistoryBean to onHistorySuccess.
     */
    @Override
    public void getHistory() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/getHistoricalAlarmList")
                .tag(this)
                .params("siteId",mView.getSiteId())
                .params("page",mView.getPageHistory())
                .params("pageSize","15")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ? Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView !=null){
                            // The whole page object, not a bare list, is parsed, so any paging
                            // fields inside SiteHistoryBean reach the view.
                            BaseBean<SiteHistoryBean> siteHistoryBeanBaseBean = new Gson().fromJson(s,new TypeToken<BaseBean<SiteHistoryBean>>(){}.getType());
                            if (siteHistoryBeanBaseBean.code == 0){
                                mView.onHistorySuccess(siteHistoryBeanBaseBean.data);
                            }else {
                                LoginIn.tokenOut(siteHistoryBeanBaseBean.getCode(),mContext);
                                mView.onFile(siteHistoryBeanBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout classification as in getSiteDetail.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null)
                                mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });


    }

    /**
     * Same paging request as getHistory but for pending devices, with its own page counter from
     * getPageWait, so the two lists can be at different pages.
     */
    @Override
    public void getWait() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/getListOfPendingDevices")
                .tag(this)
                .params("siteId",mView.getSiteId())
                .params("page",mView.getPageWait())
                .params("pageSize","15")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token") != null ? Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView !=null){
                            // Parses the reply into SiteWaitBean and, on code 0, hands that bean
                            // to onWaitSuccess.
                            BaseBean<SiteWaitBean> siteWaitBeanBaseBean = new Gson().fromJson(s,new TypeToken<BaseBean<SiteWaitBean>>(){}.getType());
                            if (siteWaitBeanBaseBean.code == 0){
                                mView.onWaitSuccess(siteWaitBeanBaseBean.data);
                            }else {
                                LoginIn.tokenOut(siteWaitBeanBaseBean.getCode(),mContext);
                                mView.onFile(siteWaitBeanBaseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout classification as in getSiteDetail.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null)
                                mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
