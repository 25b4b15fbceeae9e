/*
 * Submits the handling of a device trouble as a JSON POST and reports the server's msg back to the
 * view. The caller passes the picture, mv and au id strings, while explain, proType, processId and
 * recheckId are read from the view at call time. Success is decided only by the msg text, not by
 * any code field. The only path that calls LoginIn.tokenOut is the missing login_type check.
 */
package com.ralraro.commonframe.activity.message.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.message.Interface.NewSubmitListener;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSubmitPresenter extends NewSubmitListener.Presenter {
    public NewSubmitPresenter(NewSubmitListener.View mView) {
        super(mView);
    }
    @Override
    public void processDeviceTrouble(String picIds, String mvIds, String auIds) {
        // With login_type "A", the body goes to .../app_new/A/processDeviceTrouble; otherwise
        // nothing is sent.
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            HashMap<String,String> map=new HashMap<>();
            map.put("auIds",auIds);
            map.put("explain",mView.getExplain());
            map.put("mvIds",mvIds);
            map.put("picIds",picIds);
            map.put("proType",mView.getProType());
            map.put("processId",mView.getProcessId());
            map.put("recheckId",mView.getRecheckId());
            // All seven values, including the three id strings from the caller, go into one flat
            // JSON object.
            JSONObject jsonObject=new JSONObject(map);
            OkGo.<String>post("https://api.service.example/app_new/"+Hawk.get("login_type")+"/processDeviceTrouble")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .upJson(jsonObject)
                    .headers("token",(Hawk.get("token")!=null?Hawk.get("token"):""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(mView!=null){
                                try {
                                    // The reply is parsed as raw JSON rather than through Gson and
                                    // a bean.
                                    JSONObject jsonObject=new JSONObject(s);
                                    String msg=jsonObject.get("msg").toString();
                                    // The comparison ignores case, so a msg of "SUCCESS" or
                                    // "Success" also goes to onSuccess, which receives that text
                                    // as is.
                                    if(msg.equalsIgnoreCase("success")){
                                        mView.onSuccess(msg);
                                    }else{
                                        mView.onFile(msg);
                                    }
                                } catch (JSONException e) {
                                    // If the body is not JSON or has no msg key, get throws
                                    // JSONException and this catch only prints it, so the view
                                    // gets neither onSuccess nor onFile.
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout matching works as in the other presenters: only a
                            // message-less SocketTimeoutException, or cause, is reported as a
                            // timeout.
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
