/*
 * Loads one inspection task's details, asks whether clocking in is allowed at a given position,
 * and posts state updates, each through the platform HTTP API. Every method first requires a
 * stored login type, which becomes a URL path segment, and sends the stored token as a header. The
 * two GET calls take the task id from mView.taskId(). Each reply is parsed by Gson into a
 * BaseBean, and code 0 routes the data to a different view callback per method: onSuccess,
 * onLocationSuccess or onUpdateSuccess. Other codes go through LoginIn.tokenOut and then onFile.
 */
package com.ralraro.company.ui.server.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.InspectionInfoBean;
import com.ralraro.company.ui.server.Interface.InspectionInfoListener;

import okhttp3.Call;
import okhttp3.Response;

public class InspectionInfoPresenter extends InspectionInfoListener.Presenter {

    public InspectionInfoPresenter(InspectionInfoListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // An absent or empty login type stops the call before any request and passes 10001 to
        // LoginIn.tokenOut.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // GET .../inspTask/getInspectionDetail for the task id the view supplies. tag(this) makes
        // this presenter the tag OkGo can cancel these requests by.
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/inspTask/getInspectionDetail")
                .tag(this)
                .params("taskId", mView.taskId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            BaseBean<InspectionInfoBean> resultBean = new Gson().fromJson(s, new TypeToken<BaseBean<InspectionInfoBean>>() {
                            }.getType());
                            // Unlike ArchivesPresenter, only the code is tested here, so a code-0
                            // reply without data passes null straight to mView.onSuccess.
                            if (resultBean.getCode()==0) {
                                mView.onSuccess(resultBean.getData());
                            }else
                            {
                                LoginIn.tokenOut(resultBean.getCode(),mContext);
                                mView.onFile(resultBean.msg);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout message is shown only when e or its direct cause prints
                        // exactly as the SocketTimeoutException class name. Every other failure
                        // gets the generic text.
                        if(mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))
                                ){
                            mView.onFile("请求超时");
                        }else{
                            if(mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });
    }

    /**
     * Asks the server about clocking in for the current task at the given coordinates. Both
     * strings are passed through without checks.
     */
    @Override
    public void getIsClock(String longitude,String latitude) {

        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The longitude argument is sent under the key longtitude, and latitude under latitude,
        // together with the task id from the view.
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/inspTask/isClock")
                .tag(this)
                .params("taskId", mView.taskId())
                .params("longtitude",longitude)
                .params("latitude",latitude)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            // The data field is read as a plain String and handed unchanged to
                            // onLocationSuccess; the view interprets its content.
                            BaseBean<String> resultBean = new Gson().fromJson(s, new TypeToken<BaseBean<String>>() {
                            }.getType());
                            if (resultBean.getCode()==0) {
                                mView.onLocationSuccess(resultBean.getData());
                            }else
                            {
                                LoginIn.tokenOut(resultBean.getCode(),mContext);
                                mView.onFile(resultBean.msg);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The same timeout test as in getData, so the view receives the same two
                        // messages for transport failures.
                        if(mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))
                                ){
                            mView.onFile("请求超时");
                        }else{
                            if(mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });


    }

    /**
     * requestData is posted as the raw JSON body via upJson, so the caller must supply a complete
     * JSON string. No task id is added here.
     */
    @Override
    public void putUpdateData(String requestData) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>post("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/inspTask/updateState")
                .tag(this)
                .upJson(requestData)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            BaseBean<String> resultBean = new Gson().fromJson(s, new TypeToken<BaseBean<String>>() {
                            }.getType());
                            // Code 0 hands the returned String to onUpdateSuccess. A failure
                            // reaches only onFile, so the view gets no separate update-failed
                            // callback.
                            if (resultBean.getCode()==0) {
                                mView.onUpdateSuccess(resultBean.getData());
                            }else
                            {
                                LoginIn.tokenOut(resultBean.getCode(),mContext);
                                mView.onFile(resultBean.msg);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if(mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))
                                ){
                            mView.onFile("请求超时");
                        }else{
                            if(mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });
    }
}
