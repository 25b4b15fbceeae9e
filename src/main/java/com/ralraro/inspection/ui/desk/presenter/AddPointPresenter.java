/*
 * Collects eleven point fields from the view and sends them as a JSON body in an authenticated
 * POST that inserts a point. On code 0 it passes the server's message to mView.onSuccess, and
 * otherwise to mView.onFile. All getters are read synchronously when addPoint is called, so the
 * view must have its inputs ready first, and the reply is ignored if mView is null by then.
 */
package com.ralraro.inspection.ui.desk.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.ui.desk.Interface.AddPointListener;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddPointPresenter extends AddPointListener.Presenter {
    public AddPointPresenter(AddPointListener.View view) {
        super(view);
    }

    @Override
    public void addPoint() {
        // The keys become the JSON field names of the request body, and the values are taken as
        // the view returns them, without conversion.
        HashMap map = new HashMap<>();
        map.put("deviceId", mView.getDeviceId_2());
        map.put("grpId", mView.getGroupId());
        map.put("itemId",mView.getItemId());
        map.put("ptAddr",mView.getPtAddr());
        map.put("ptLat",mView.getPtLat());
        map.put("ptLng",mView.getPtLng());
        map.put("ptName",mView.getPtName());
        map.put("remark",mView.getRemark());
        map.put("regionCode",mView.getRegionCode());
        map.put("regionName",mView.getRegionName());
        map.put("location",mView.getLocation());
        //需要将map转为JSONObject,参数以json格式形式传递
        JSONObject jsonObject = new JSONObject(map);

        // upJson sends the object as the request body rather than as query parameters, unlike the
        // GET presenters. The token header falls back to an empty string when Hawk holds none.
        OkGo.post("https://inspection.example/app_new//app/company/point/insertPoint")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .upJson(jsonObject)
                .headers("token", Hawk.get("token") == null ? "" :
                        (String) Hawk.get("token"))
                .execute(new StringCallback()  {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView != null) {
                            BaseBean bean =
                                    new Gson().fromJson(body, new TypeToken<BaseBean>() {
                                    }.getType());
                            if (bean.code == 0 ) {
                                // Success passes on the server message, unlike
                                // AddPointOnePresenter, whose onSuccess takes no argument.
                                mView.onSuccess(bean.msg);
                            }
                            else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            // A timeout is recognized only when the exception or its cause prints
                            // exactly as the class name, which means it has no message. Everything
                            // else gets the generic network message.
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString())
                                    || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }
}
