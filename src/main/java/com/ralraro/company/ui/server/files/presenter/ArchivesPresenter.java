/*
 * Fetches fault statistics and a paged fault list for one trouble type and date from the
 * platform's HTTP API, and passes the parsed results to the view. Both methods follow the same
 * path: they require a login type stored in Hawk and use it as a URL path segment, read their
 * filters from mView, send the stored token as a header, and parse the JSON reply with Gson into a
 * BaseBean. Only code 0 with non-null data counts as success; every other reply and every
 * transport error ends in mView.onFile.
 */
package com.ralraro.company.ui.server.files.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.ArchvesBean;
import com.ralraro.company.bean.ArichiveBean;
import com.ralraro.company.ui.server.files.Interface.ArchivesListener;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Bound to an ArchivesListener.View through the superclass constructor; mView and mContext used
 * below come from that superclass.
 */
public class ArchivesPresenter extends ArchivesListener.Presenter {

    public ArchivesPresenter(ArchivesListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // Without a stored login type the URL cannot be built, so the fixed code 10001 goes to
        // LoginIn.tokenOut and no request is sent.
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // With login type "a" this requests .../app_new/a/searchTroubleCountByMonth. The
        // troubleType and date filters are read from the view at call time. A missing token is
        // sent as an empty header value.
        OkGo.<String>get("https://iot-platform.example/app_new/"+Hawk.get("login_type") + "/searchTroubleCountByMonth")
                .tag(this)
                .params("troubleType",mView.getTroubleType())
                .params("date",mView.getDate())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            // The anonymous TypeToken subclass keeps the full generic type
                            // BaseBean<ArchvesBean>, so Gson fills the data field with that class.
                            BaseBean<ArchvesBean> resultBean = new Gson().fromJson(s, new TypeToken<BaseBean<ArchvesBean>>() {
                            }.getType());
                            // Both conditions must hold. A reply with code 0 but null data still
                            // takes the else branch and calls tokenOut with 0.
                            if (resultBean.getCode()==0&&resultBean.getData() !=null) {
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
                        // e.toString() is compared with the bare class name, which Throwable
                        // prints only when the exception has no message. The direct cause is
                        // checked the same way. Any other failure gets the generic network
                        // message.
                        if(mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                                e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))
                                ){
                            mView.onFile("请求超时");
                        }else{
                            if(mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }

    @Override
    public void getTrouble() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        // Same request shape as getData, plus paging. The page comes from the view, and pageSize
        // is always sent as the string 15.
        OkGo.<String>get("https://iot-platform.example/app_new/" + Hawk.get("login_type") + "/getDevTroubleListByTypeAndMonth")
                .tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("troubleType",mView.getTroubleType())
                .params("date",mView.getDate())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token",Hawk.get("token")!=null?Hawk.get("token"):"")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView!=null){
                            // The reply is parsed as BaseBean<ArichiveBean>, a different bean from
                            // getData's, but the success test and error handling are the same.
                            BaseBean<ArichiveBean> resultBean = new Gson().fromJson(s, new TypeToken<BaseBean<ArichiveBean>>() {
                            }.getType());
                            if (resultBean.getCode()==0&&resultBean.getData() !=null) {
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
