/*
 * Reports how a device fault was handled by posting one JSON body. The body combines the picIds,
 * mvIds and auIds strings passed in with the explanation, handling type, device state and device
 * id read from the bound view. The URL path uses the login_type stored in Hawk, and the stored
 * token travels as a header; without a login type, only LoginIn.tokenOut(10001, mContext) runs.
 * The reply is read with org.json and judged by its msg text alone, so the response code is never
 * checked and LoginIn.tokenOut is not called on failure.
 */
package com.ralraro.company.ui.moni.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.moni.Interface.BatchNewSubmitListener;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 @desc : 批量上传处理设备故障报告
 */

public class BatchNewSubmitPresenter extends BatchNewSubmitListener.Presenter {
    public BatchNewSubmitPresenter(BatchNewSubmitListener.View mView) {
        super(mView);
    }

    @Override
    public void processDeviceTrouble(String picIds, String mvIds,String auIds) {
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))) {
            // The map is filled from the arguments and from mView getters, so mView must be
            // attached when this method is called. The keys are the JSON property names the
            // endpoint receives.
            HashMap<String, Object> map = new HashMap<>();
            map.put("auIds",auIds);
            map.put("explain", mView.getExplain());
            map.put("mvIds",mvIds);

            map.put("picIds",picIds);

            map.put("proType", mView.getProType());//处理情况
            map.put("deviceState", mView.getDeviceState());//设备状态
            map.put("deviceId", mView.getDeviceId_2());//设备id
            // org.json turns the map into the object that upJson sends as the request body.
            JSONObject jsonObject = new JSONObject(map);
            OkGo.<String>post("https://service.example/app_new/" + Hawk.get("login_type") + "/inspTask/allAlarmCheck")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .upJson(jsonObject)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                try {
                                    JSONObject object = new JSONObject(s);

                                    // JSONObject.get throws JSONException when msg is absent,
                                    // which lands in the catch below.
                                    String msg = object.get("msg").toString();

                                    // Success is decided by the msg text, compared ignoring case.
                                    // For example, "SUCCESS" counts as success, and the same text
                                    // is handed to onSuccess or onFile.
                                    if (msg.equalsIgnoreCase("success")) {
                                        mView.onSuccess(msg);
                                    } else {
                                        mView.onFile(msg);
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not JSON, or that lacks msg, is only
                                    // printed, so the view gets neither onSuccess nor onFile.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Only a timeout whose exception, or direct cause, prints as the bare
                            // class name gets the timeout text; every other error gets the generic
                            // network text.
                            if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
