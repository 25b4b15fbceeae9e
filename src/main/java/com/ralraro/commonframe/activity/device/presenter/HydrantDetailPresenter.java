/*
 * Fetches one device's detail record for the view. getData first requires a stored login type and
 * puts that value into the request path. It then sends a GET request with the view's device id and
 * the stored token, parses the JSON reply as a DeviceDetailBean and passes the result to the
 * view's onSuccess or onFile. Without a login type no request is made and LoginIn.tokenOut is
 * called with 10001.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.HydrantDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DeviceDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class HydrantDetailPresenter extends HydrantDetailListener.Presenter{
    public HydrantDetailPresenter(HydrantDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // The check passes only for a non-null, non-empty value, which is read again for the URL
        // below.
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {

            GetRequest request = OkGo.get("https://device-cloud.example/app_new/"+Hawk.get("login_type")+"/hydrant/getHydrantDeviceDetail")
                    .tag(this)
                    .params("deviceId",mView.getDevId())
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT);

            // With no stored token the header is still sent, as an empty string.
            request.headers("token",Hawk.get("token")!=null? Hawk.get("token"):"").execute(new com.lzy.okgo.callback.StringCallback() {

                @Override
                public void onSuccess(String body, Call call, Response response) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        BaseBean<DeviceDetailBean> beanlist = gson.fromJson(body, new TypeToken<BaseBean<DeviceDetailBean>>() {
                        }.getType());
                        // A reply with code 0 but null data counts as a failure. Its code and msg
                        // go to the three-argument tokenOut, and the view gets msg after the
                        // no-data prefix.
                        if (beanlist.code == 0&&beanlist.data != null) {
                            mView.onSuccess(beanlist.data);
                        } else {
                            LoginIn.tokenOut(beanlist.code,beanlist.msg,mContext);
                            mView.onFile("没有数据"+beanlist.msg);
                        }

                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Throwable.toString returns the bare class name only when there is no
                    // message. So only a message-less SocketTimeoutException, thrown directly or
                    // as the immediate cause, gets the timeout text. Everything else gets the
                    // generic network text.
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    }else {
                        if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                }
            });

        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
