/*
 * Fetches a page of trouble devices filtered by type and time range through a JSON POST, then
 * hands the parsed data to the view. Every body value is sent as a string, the URL path takes the
 * stored login_type, and the token header comes from storage. A nonzero code goes to
 * LoginIn.tokenOut and the server msg goes to onFile. A missing login_type skips the request and
 * calls tokenOut with 10001.
 */
package com.ralraro.commonframe.activity.message.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.message.Interface.NewFindListener;
import com.ralraro.commonframe.bean.TroubleDeviceModel;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class NewFindPresenter extends NewFindListener.Presenter {
    public NewFindPresenter(NewFindListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))) {
            HashMap<String,String> map=new HashMap<>();
            map.put("pageSize","15");
            // The int page is turned into text, so page 3 is sent as "3" alongside
            // "pageSize":"15".
            map.put("page",String.valueOf(mView.getPage()));
            map.put("type",mView.getType());
            map.put("fromTime",mView.getFromTime());
            map.put("toTime",mView.getToTime());
            // The map is wrapped into a JSONObject once, before the request, so the view's values
            // are fixed at this point.
            final JSONObject jsonObject=new JSONObject(map);
            OkGo.<String>post("https://api.service.example/app_new/"+Hawk.get("login_type")+"/getTroubleDevice")
                    .tag(this)
                    .upJson(jsonObject)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",(Hawk.get("token")!=null?Hawk.get("token"):""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                Gson gson=new Gson();
                                // The reply is parsed straight into TroubleDeviceModel, and its
                                // getData result is passed to the view unchanged.
                                TroubleDeviceModel allCheckModel=gson.fromJson(s,TroubleDeviceModel.class);
                                if(allCheckModel.getCode()==0){
                                    mView.onSuccess(allCheckModel.getData());
                                }else{
                                    LoginIn.tokenOut(allCheckModel.getCode(),mContext);
                                    mView.onFile(allCheckModel.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Only a timeout exception, or cause, without a detail message gets
                            // the timeout text; anything else gets the generic network text.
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
