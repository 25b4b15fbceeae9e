/*
 * Presenter that loads one page of the devices in an area, 15 per page, for the page number and
 * area ID the view supplies. It builds the URL from the stored Hawk "login_type", sends the stored
 * token as a header and parses the JSON reply into a BaseBean of ManageDeviceListBean. Only a
 * reply with code 0 and non-null data reaches mView.onSuccess. Any other reply goes to
 * LoginIn.tokenOut and onFile, and a missing login type calls tokenOut with 10001 and sends
 * nothing.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.ManageDeviceListBean;
import com.ralraro.company.ui.moni.Interface.DeviceListListener;

import okhttp3.Call;
import okhttp3.Response;

public class DeviceListPresenter extends DeviceListListener.Presenter {
    public DeviceListPresenter(DeviceListListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // A null or empty login type means no URL can be built, so the request is skipped.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            OkGo.get("https://iot-api.example/app_new/" + Hawk.get("login_type") + "/deviceManage/getAreaDevList")
                    .tag(this)
                    .params("page",mView.getPage())
                    .params("pageSize","15")
                    .params("areaId",mView.getAreaId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token") != null?  Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null){
                                Gson gson = new Gson(); //得到gson对象
                                BaseBean<ManageDeviceListBean> bean = gson.fromJson(s,  new TypeToken<BaseBean<ManageDeviceListBean>>() {
                                }.getType());
                                // A reply with code 0 but null data still goes to the else branch,
                                // so tokenOut receives code 0 and the view gets the server's msg
                                // rather than an empty list.
                                if (bean.getCode() == 0 && bean.getData() != null){
                                    mView.onSuccess(bean.getData());
                                }else{
                                    LoginIn.tokenOut(bean.getCode(),mContext);
                                    mView.onFile(bean.msg);
                                }
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A timeout is recognised only when the exception, or its cause,
                            // prints as exactly "java.net.SocketTimeoutException", which is the
                            // case when it has no message; every other failure gets the generic
                            // network error text.
                            if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) || (null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // Without a login type the request is never sent, and tokenOut is given code 10001.
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
