/*
 * Loads one page of inspection records for a device. getData requires a stored login type and
 * sends the device id, the view's page number and a fixed page size with the stored token. From a
 * successful reply it hands the view the record list nested inside the data. Without a login type
 * it calls LoginIn.tokenOut with 10001 and makes no request.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.InspectRecordListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.DtuInspectRecordBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InspectRecordPresenter extends InspectRecordListener.Presenter{
    public InspectRecordPresenter(InspectRecordListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // The login type is checked first because it becomes a segment of the request path.
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {


            // pageSize is fixed at 15 while the page number comes from the view, so paging state
            // is kept by the view.
            GetRequest request = OkGo.get("https://device-cloud.example/app_new/"+Hawk.get("login_type")+"/transmission/inspectRecord")
                    .tag(this)
                    .params("deviceId",mView.getDevId())
                    .params("page",mView.getPage())
                    .params("pageSize","15")
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT);
            // If no token is stored, the header is sent as an empty string.
            request.headers("token",Hawk.get("token")!=null? Hawk.get("token"):"").execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        // The reply nests twice: BaseBean wraps a BaseListBean, and getDataList on
                        // that gives the records.
                        BaseBean<BaseListBean<List<DtuInspectRecordBean>>> beanlist = gson.fromJson(body, new TypeToken<BaseBean<BaseListBean<List<DtuInspectRecordBean>>>>() {
                        }.getType());
                        // Both the code and the data field are checked; a reply with code 0
                        // but no data field is reported through the failure branch.
                        if (beanlist.code == 0 && beanlist.getData() != null) {
                            mView.onSuccess(beanlist.getData().getDataList());
                        } else {
                            // Failures use the three-argument tokenOut with both code and msg, and
                            // the view gets msg after the no-data prefix.
                            LoginIn.tokenOut(beanlist.code,beanlist.msg,mContext);
                            mView.onFile("没有数据"+beanlist.msg);
                        }

                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A SocketTimeoutException without a message, thrown directly or as the
                    // immediate cause, gets the timeout text. Any other error gets the generic
                    // network text.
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
