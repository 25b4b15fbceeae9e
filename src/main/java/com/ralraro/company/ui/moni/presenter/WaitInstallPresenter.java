/*
 * Fetches a page of devices awaiting installation, filtered by group, name and area from the view.
 * The request runs only when Hawk holds a non-empty login_type; otherwise LoginIn.tokenOut
 * receives 10001. A code-0 reply gives the view the list inside BaseListBean. Other codes go to
 * tokenOut and then onFile. Network errors are split into a timeout message and a generic one.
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
import com.ralraro.company.bean.WaitInstallBean;
import com.ralraro.company.ui.moni.Interface.WaitInstallListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WaitInstallPresenter extends WaitInstallListener.Presenter {
    public WaitInstallPresenter(WaitInstallListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type")!=null){
            Object s = Hawk.get("login_type");
            if (!"".equals(s)){
                // page comes from the view, pageSize is fixed at "15", and group, name and area go
                // out as query parameters. The cache key is "cacheGetKey", the same string the
                // contact lists use.
                OkGo.<String>get("https://app.example/app_new/" + Hawk.get("login_type") + "/deviceManage/getAreaUninstallDevList")
                        .tag(this)
                        .params("page",mView.getPage())
                        .params("pageSize","15")
                        .params("groupId",mView.getGroupId())
                        .params("name",mView.getName())
                        .params("areaId",mView.getAreaId())
                        .cacheKey("cacheGetKey")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token",(String)(Hawk.get("token")!=null?Hawk.get("token"):""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The view is checked for null again because the reply arrives
                                // later.
                                if (mView!=null){
                                    Gson gson = new Gson();
                                    // The TypeToken keeps both generic layers, so getDataList
                                    // returns WaitInstallBean objects.
                                    BaseBean<BaseListBean<List<WaitInstallBean>>> bean = gson.fromJson(s, new TypeToken<BaseBean<BaseListBean<List<WaitInstallBean>>>>() {}.getType());

                                    // Only the code is checked here. With code 0 and null data,
                                    // an empty list is passed on.
                                    if (bean.code == 0 ) {
                                        mView.onSuccess(bean.getData() != null ? bean.getData().getDataList() : new ArrayList<WaitInstallBean>());
                                    }else{
                                        // tokenOut gets only the code, and the server message goes
                                        // to onFile unchanged.
                                        LoginIn.tokenOut(bean.getCode(),mContext);
                                        mView.onFile(bean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Only a message-less SocketTimeoutException, direct or as the
                                // cause, counts as a timeout.
                                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())
                                        ||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                    mView.onFile("请求超时");
                                }else{
                                    if (mView!=null){
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            }else{
                // Empty login_type: no request, tokenOut with 10001.
                LoginIn.tokenOut(10001,mContext);
            }
        }else{
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
