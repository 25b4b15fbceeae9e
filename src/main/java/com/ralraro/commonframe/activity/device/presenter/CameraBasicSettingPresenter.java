/*
 * Saves a camera's nickname. The device id and nickname from the view are posted as a JSON body to
 * the updateDevice endpoint, with the stored login_type in the path and the stored token as a
 * header. The reply code then decides between onSuccess and onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.CameraBasicSettingListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class CameraBasicSettingPresenter extends CameraBasicSettingListener.Presenter {

    public CameraBasicSettingPresenter(CameraBasicSettingListener.View mView) {
        super(mView);
    }

    @Override
    public void updateCamera() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // Only these two keys are sent. The JSONObject built from the map serialises them as
            // the request body, for example {"deviceId": ..., "nickName": ...}, and the HashMap
            // does not fix the key order.
            Map<String, Object> map = new HashMap<>();
            map.put("deviceId", mView.getDeviceId_2());/*设备id*/
            map.put("nickName", mView.getNickName());/*设备昵称*/
            JSONObject jsonObject = new JSONObject(map);

            // The cache key cachePostRegister11 is the same one that getData in the air guard
            // presenter uses.
            PostRequest request =
                    OkGo.post("https://api.example/app_new/" + Hawk.get("login_type") + "/updateDevice")
                            .tag(this)
                            .cacheKey("cachePostRegister11")
                            .cacheMode(CacheMode.DEFAULT)
                            .upJson(jsonObject)
                            .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "");
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // Any non-zero code is passed to LoginIn.tokenOut and its message is shown
                    // through onFile. The success path carries no data back to the view.
                    BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                    /********************验证返回值****************START***********/
                    if (bean.code == 0) {/*返回值为 0 成功 ***/
                        mView.onSuccess();
                    } else {
                        LoginIn.tokenOut(bean.getCode(), mContext);
                        mView.onFile(bean.getMsg());
                    }
                    /********************验证返回值****************END***********/
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // As in the air guard presenter, only a SocketTimeoutException with no
                    // message, thrown directly or as the cause, gets the timeout text. Other
                    // errors get the generic network-error text.
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                            || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                        mView.onFile("请求超时");
                    } else {
                        if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                }
            });
        } else {
            // A missing or empty login_type sends nothing and calls LoginIn.tokenOut with 10001.
            LoginIn.tokenOut(10001, mContext);
        }
    }

}
