/*
 * Fetches the inspection log for one task. It first requires a stored login type for the URL path,
 * then sends a GET to .../inspTask/getInspectionLog with the task id from mView.getTaskId() and
 * the stored token as a header. The reply is parsed into BaseBean<InspectionLogBean>. Code 0
 * passes the data to mView.onSuccess; other codes go to LoginIn.tokenOut and then onFile, and
 * transport failures reach onFile with a timeout or generic message.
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
import com.ralraro.company.bean.InspectionLogBean;
import com.ralraro.company.ui.server.Interface.InspectionLogListener;

import okhttp3.Call;
import okhttp3.Response;

public class InspectionLogPresenter extends InspectionLogListener.Presenter {

    public InspectionLogPresenter(InspectionLogListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // An absent or empty login type reports 10001 to LoginIn.tokenOut and sends nothing.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/inspTask/getInspectionLog")
                .tag(this)
                .params("taskId",mView.getTaskId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            BaseBean<InspectionLogBean> resultBean = new Gson().fromJson(s, new TypeToken<BaseBean<InspectionLogBean>>() {
                            }.getType());
                            // Only the code is checked, so a code-0 reply with null data reaches
                            // onSuccess as null.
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
                        // The base callback's onError runs first, before the view is told.
                        super.onError(call, response, e);
                        // A timeout is recognised by comparing e.toString(), or its cause's, with
                        // the bare class name. Everything else gets the generic message.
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
