/*
 * Reads the list of push cycles and saves push settings either per area or per site, reporting
 * each result to the attached view. All three methods share one pattern. They check that Hawk
 * holds a non-empty login type, build the URL with it as a path segment, and send the stored token
 * or an empty string in the token header. They then parse a BaseBean envelope with Gson inside an
 * asynchronous OkGo callback. getData delivers a typed list to onCycleSuccess. putData and
 * putSiteData post caller-built JSON and pass the String data to onSuccess. Non-zero codes reach
 * onFile and LoginIn.tokenOut, and network failures reach onFile only.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.PushSetListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.CycleListBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PushSetPresenter extends PushSetListener.Presenter{
    public PushSetPresenter(PushSetListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // When the login type is absent or "", no request is sent and LoginIn.tokenOut is called
        // with 10001.
        if(Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // This request takes no parameters; only the login type in the path and the token
            // header vary. Tagging with this presenter allows cancelling all of its calls by tag.
            OkGo
                    .get("https://iot-api.example/app_new/" + String.valueOf((Object) Hawk.get("login_type")) + "/messageSetup/getCycleList")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The body is parsed only while a view is still attached, so late
                            // responses after detaching are ignored.
                            if(null != mView){
                                 // The TypeToken keeps List<CycleListBean> so Gson creates typed
                                 // items instead of maps.
                                 BaseBean<List<CycleListBean>> baseBean = new Gson().fromJson(s,
                                        new TypeToken<BaseBean<List<CycleListBean>>>(){}.getType());
                                if (baseBean.getCode()==0) {
                                    // The list reaches the view as parsed and is null if data is
                                    // absent.
                                    mView.onCycleSuccess(baseBean.getData());
                                } else {
                                    mView.onFile(baseBean.getMsg());
                                    // Every non-zero code is forwarded here after the message is
                                    // shown, whatever its value.
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The match uses the exact text of toString. An exception with a
                            // message, such as "java.net.SocketTimeoutException: timeout", fails
                            // both comparisons and is shown as a generic network error.
                            if(null!=mView && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(null!=mView) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * data goes out unchanged as the JSON body, so the caller is responsible for its format.
     */
    @Override
    public void putData(String data) {
        if(Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // This is the per-area save. It differs from putSiteData only in the endpoint name.
            OkGo
                    .post("https://iot-api.example/app_new/" + String.valueOf((Object) Hawk.get("login_type")) + "/messageSetup/configMessageByArea")
                    .tag(this)
                    .upJson(data)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(null != mView){
                                // The envelope's data is typed as String, and on code 0 it is
                                // passed to onSuccess as is, possibly null.
                                BaseBean<String> baseBean = new Gson().fromJson(s,
                                        new TypeToken<BaseBean<String>>(){}.getType());
                                if (baseBean.getCode()==0) {
                                    mView.onSuccess(baseBean.getData());
                                } else {
                                    mView.onFile(baseBean.getMsg());
                                    // As in getData, any non-zero code is forwarded after onFile.
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Timeouts are recognised by the same exact-string comparison on the
                            // exception and its cause.
                            if(null!=mView && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(null!=mView) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    /**
     * This is the per-site save. Its body, parsing and callbacks match putData, so both report
     * through the same onSuccess and onFile.
     */
    @Override
    public void putSiteData(String data) {
        if(Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // Only the path segment configMessageBySite differs from putData. The login type and
            // token are read again at call time.
            OkGo
                    .post("https://iot-api.example/app_new/" + String.valueOf((Object) Hawk.get("login_type")) + "/messageSetup/configMessageBySite")
                    .tag(this)
                    .upJson(data)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(null != mView){
                                // Only code, msg and the String data of the envelope are used.
                                BaseBean<String> baseBean = new Gson().fromJson(s,
                                        new TypeToken<BaseBean<String>>(){}.getType());
                                if (baseBean.getCode()==0) {
                                    mView.onSuccess(baseBean.getData());
                                } else {
                                    mView.onFile(baseBean.getMsg());
                                    // The non-zero code goes to LoginIn.tokenOut after the message
                                    // has been reported.
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if(null!=mView && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(null!=mView) {
                                // A null exception or any non-timeout failure shows this generic
                                // text.
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
