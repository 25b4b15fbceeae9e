/*
 * Sends detail, reset and Wi-Fi-close requests for one curtain device, each with the view's device
 * id as the deviceId parameter. Each method needs a non-empty login type in Hawk, which becomes a
 * path segment of the endpoint URL, and sends the stored token, or an empty string, as a header;
 * without a login type it calls LoginIn.tokenOut with 10001 and makes no request. OkGo hands each
 * reply to a StringCallback that parses it into BaseBean with Gson. Code 0 results go to a view
 * method chosen per request; other codes go to LoginIn and then to onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.CurtainsDetailListener;
import com.ralraro.commonframe.bean.AirDetailBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class CurtainsDetailPresenter extends CurtainsDetailListener.Presenter {
    public CurtainsDetailPresenter(CurtainsDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getDetail() {

        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://iot-cloud.example/app_new/"+Hawk.get("login_type")+ "/curtain/getDevDetail")
                    .tag(this)
                    .params("deviceId", mView.getDevId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView !=null){
                                Gson gson=new Gson();
                                // The TypeToken carries the AirDetailBean type argument, so Gson
                                // fills data with that bean instead of a generic map.
                                BaseBean<AirDetailBean> baseBean=gson.fromJson(s,new TypeToken<BaseBean<AirDetailBean>>(){}.getType());
                                if (baseBean.code==0){
                                    // data is passed on without a null check, so a code 0 reply
                                    // that has no data gives the view null.
                                    mView.getSuccess(baseBean.data);
                                }else{

                                    // Uses the two-argument tokenOut; the reset and Wi-Fi methods
                                    // below also pass the server message.
                                    LoginIn.tokenOut(baseBean.code,mContext);
                                    mView.onFile(baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // As in the other callbacks here, only a SocketTimeoutException with a
                            // null message, itself or as the cause, produces the timeout text.
                            if (mView !=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView !=null){
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }

    }

    @Override
    public void getCurtainRecetDev() {

        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://iot-cloud.example/app_new/"+Hawk.get("login_type")+ "/curtain/resetDev")
                    .params("deviceId", mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String)Hawk.get("token")!=null?(String) Hawk.get("token"):"")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView !=null){
                                Gson gson=new Gson();
                                BaseBean baseBean=gson.fromJson(s,new TypeToken<BaseBean>(){}.getType());
                                if (baseBean.code==0){
                                    mView.onSuccess(baseBean.msg);
                                }else{
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                    // Concatenating with an empty string turns a null msg into the
                                    // text "null" instead of passing null to onFile.
                                    mView.onFile(""+baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView !=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView !=null){
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else{
            LoginIn.tokenOut(10001,mContext);
        }
    }

    @Override
    public void getCurtainCloseWifi() {
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://iot-cloud.example/app_new/"+Hawk.get("login_type")+ "/curtain/closeWifi")
                    .params("deviceId",mView.getDevId())
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String)Hawk.get("token")!=null?(String) Hawk.get("token") :"")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView !=null){
                                Gson gson=new Gson();
                                BaseBean baseBean=gson.fromJson(s,new TypeToken<BaseBean>(){}.getType());
                                if (baseBean.code==0){
                                    mView.onCloseWifiSuccess();
                                }else{
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                    mView.onFile(""+baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView !=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView !=null){
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else{
            // No login type: 10001 goes to LoginIn and nothing is sent, so the view gets no
            // callback.
            LoginIn.tokenOut(10001,mContext);
        }

    }
}
