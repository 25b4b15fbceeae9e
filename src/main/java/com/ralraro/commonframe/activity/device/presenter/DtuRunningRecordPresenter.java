/*
 * Fetches one page of data-change records for a transmission device and passes the parsed list to
 * the view. It sends the view's getDeviceId_2 value as deviceId and its getPage value as the page,
 * with 15 records per page. A non-empty stored login type is required to build the URL; without it
 * LoginIn.tokenOut receives 10001 and no request is sent. Results go back through onSuccess, and
 * errors through onFile.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.DtuRunningRecordListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.DtuRunDataBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DtuRunningRecordPresenter extends DtuRunningRecordListener.Presenter {
    public DtuRunningRecordPresenter(DtuRunningRecordListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://iot-cloud.example/app_new/"+Hawk.get("login_type")+ "/transmission/getDeviceDataChange")
                    .params("deviceId",mView.getDeviceId_2())
                    .params("page",mView.getPage())
                    .params("pageSize","15")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token")!=null?(String) Hawk.get("token"):"")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView!=null) {
                                Gson gson=new Gson();
                                // The nested TypeToken makes Gson produce a typed List of
                                // DtuRunDataBean inside the BaseListBean wrapper.
                                BaseBean<BaseListBean<List<DtuRunDataBean>>> baseBean=gson.fromJson(s,new TypeToken<BaseBean<BaseListBean<List<DtuRunDataBean>>>>(){}.getType());
                                // A code 0 reply with null data takes the else branch, which calls
                                // tokenOut with code 0 and shows the server message, possibly
                                // null, through onFile.
                                if (baseBean.code==0&&baseBean.data!=null){
                                    mView.onSuccess(baseBean.getData().getDataList());
                                }else{
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                    mView.onFile(baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Only a SocketTimeoutException with a null message, itself or as the
                            // cause, matches here; any other failure gives the network error text.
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
}
