/*
 * Loads one page of the current user's inspection tasks from one of two endpoints,
 * getUserInspection or getUserDesignate, with identical request and reply handling. Each call
 * requires a stored login type for the URL path and sends the page number from mView.page(), a
 * fixed page size of 15 and the stored token. The reply is parsed into a BaseBean wrapping a
 * BaseListBean of InspectionBean lists. On code 0 only the inner list goes to mView.onSuccess, so
 * both endpoints feed the same view callback; other codes and transport errors end in onFile.
 */
package com.ralraro.company.ui.server.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.InspectionBean;
import com.ralraro.company.ui.server.Interface.InspectionTaskListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InspectionTaskPresenter extends InspectionTaskListener.Presenter {

    public InspectionTaskPresenter(InspectionTaskListener.View view) {
        super(view);
    }

    @Override
    public void getInspectionData() {
        // Both methods share this guard: without a login type, tokenOut gets 10001 and no request
        // is made.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // The page size is always the string 15, while the page number is read from the view at
        // call time, so the view decides which page loads next.
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/inspTask/getUserInspection")
                .tag(this)
                .params("page",mView.page())
                .params("pageSize","15")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            // The nested TypeToken keeps all three generic levels, so Gson builds
                            // InspectionBean objects inside the list rather than untyped maps.
                            BaseBean<BaseListBean<List<InspectionBean>>> resultBean = new Gson().fromJson(s, new TypeToken<BaseBean<BaseListBean<List<InspectionBean>>>>() {
                            }.getType());
                            if (resultBean.getCode()==0) {
                                // getData() is used without a null check, and only the list from
                                // getDataList() reaches the view, not the wrapper.
                                mView.onSuccess(resultBean.getData().getDataList());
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
                        // The timeout message is shown only when e or its cause prints as the bare
                        // SocketTimeoutException class name.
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

    @Override
    public void getDesignateData() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/inspTask/getUserDesignate")
                .tag(this)
                .params("page",mView.page())
                .params("pageSize","15")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            BaseBean<BaseListBean<List<InspectionBean>>> resultBean = new Gson().fromJson(s, new TypeToken<BaseBean<BaseListBean<List<InspectionBean>>>>() {
                            }.getType());
                            if (resultBean.getCode()==0) {
                                mView.onSuccess(resultBean.getData().getDataList());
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
