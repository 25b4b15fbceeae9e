/*
 * Loads one page of alarm photos for a device, fifteen per page, and hands the list to the bound
 * CamareAlarmPhotoListener.View. The page number and device id come from the view when getData is
 * called. The URL path uses the login_type saved in Hawk, and the saved token goes in a header. A
 * reply with code 0 delivers the nested dataList. Any other code goes to LoginIn.tokenOut and the
 * server message to onFile, while transport failures map to a timeout or network message.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.CamareAlarmPhoto;
import com.ralraro.company.ui.moni.Interface.CamareAlarmPhotoListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 @desc : 摄像头告警图片
 */

public class CamareAlarmPhotoPresenter extends CamareAlarmPhotoListener.Presenter {
    public CamareAlarmPhotoPresenter(CamareAlarmPhotoListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))) {
            // Page size is fixed at 15 on the client, while mView.getPage() picks the page, so
            // mView must be attached when getData starts.
            OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/getCameraAlarmPhoto")
                    .tag(this)
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .params("deviceId", mView.getDeviceId_2())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // The reply nests two wrappers, BaseBean around BaseListBean
                                // around the photo list, and only the inner dataList reaches the
                                // view.
                                BaseBean<BaseListBean<List<CamareAlarmPhoto>>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<BaseListBean<List<CamareAlarmPhoto>>>>() {
                                }.getType());
                                if (bean.code == 0) {
                                    // getData() is dereferenced without a check, so a code 0 reply
                                    // must carry a data object.
                                    mView.onSuccess(bean.getData().getDataList());
                                } else {
                                    // Non-zero codes reach LoginIn.tokenOut before the message is
                                    // shown.
                                    LoginIn.tokenOut(bean.getCode(), mContext);

                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A timeout is recognised only by its exact message-less class-name
                            // text, either on the exception or on its direct cause.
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
