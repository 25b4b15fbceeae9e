/*
 * Fetches the devices of one site and submits a push configuration per device, reporting the
 * outcome to the attached view. Both methods use the login type from Hawk storage as a URL path
 * segment and send the stored token, or an empty string, as the token header. They run
 * asynchronously through OkGo callbacks that parse a BaseBean envelope with Gson. getData reads
 * the site id from the view at call time, while putData posts a JSON string it receives
 * ready-made. Code 0 leads to onNameSuccess or onSuccess; other codes go to onFile and
 * LoginIn.tokenOut.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.PushDeviceListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DeviceNameBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PushDevicePresenter extends PushDeviceListener.Presenter{

    public PushDevicePresenter(PushDeviceListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // If the login type is missing or equals "", no request is made and LoginIn.tokenOut gets
        // 10001.
        if(Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // siteId comes from mView at call time, so the view must be attached. Every request in
            // these presenters uses the same cache key, "cacheGetKey".
            OkGo
                    .get("https://iot-api.example/app_new/" + String.valueOf((Object) Hawk.get("login_type")) + "/messageSetup/getDeviceFromSite")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .params("siteId" ,mView.siteId())
                    .headers("token",Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // This skips parsing when the view has been detached before the
                            // response arrives.
                            if(null != mView){
                                // The TypeToken preserves the List<DeviceNameBean> type through
                                // Gson's type erasure.
                                BaseBean<List<DeviceNameBean>> baseBean = new Gson().fromJson(s,
                                        new TypeToken<BaseBean<List<DeviceNameBean>>>(){}.getType());
                                if (baseBean.getCode()==0) {
                                    // The list is handed over as parsed and is null when the
                                    // server sends no data.
                                    mView.onNameSuccess(baseBean.getData());
                                } else {
                                    mView.onFile(baseBean.getMsg());
                                    // LoginIn.tokenOut receives every non-zero code, right after
                                    // the server message is shown.
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The timeout text is chosen only when toString of the exception or
                            // its cause is exactly the class name, which means the exception has
                            // no message.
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
     * requestDate is sent unchanged as the JSON body, so the caller must pass JSON that is already
     * serialised.
     */
    @Override
    public void putData(String requestDate) {
        if(Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo
                    .post("https://iot-api.example/app_new/" + String.valueOf((Object) Hawk.get("login_type")) + "/messageSetup/configMessageByDev")
                    .tag(this)
                    .upJson(requestDate)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(null != mView){
                                // Here data is read as a String and passed to onSuccess on code 0,
                                // possibly as null.
                                BaseBean<String> baseBean = new Gson().fromJson(s,
                                        new TypeToken<BaseBean<String>>(){}.getType());
                                if (baseBean.getCode()==0) {
                                    mView.onSuccess(baseBean.getData());
                                } else {
                                    mView.onFile(baseBean.getMsg());
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if(null!=mView && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if(null!=mView) {
                                // Any failure other than a bare timeout, including a null
                                // exception, shows this generic text.
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
