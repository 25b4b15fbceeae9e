/*
 * Fetches the patrol point list for a search keyword and a ptId taken from the view, then reports
 * the result back to that view. It sends one GET with the stored token as a header, or an empty
 * header when Hawk holds none. The JSON reply is read into a BaseBean wrapping a list of
 * PatrolListBean, and the outcome goes to either onSuccess or onFile.
 */
package com.ralraro.inspection.ui.desk.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.PatrolListBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolListListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PatrolListPresenter extends PatrolListListener.Presenter{
    public PatrolListPresenter(PatrolListListener.View mView) {
        super(mView);
    }

    @Override
    public void getPatrolList() {
        // The request is tagged with the presenter so it can be cancelled by that tag, and the
        // reply may be served from OkGo's cache under the key cacheGetKey using the default cache
        // rules.
        OkGo.<String>get("https://patrol.example/app_new//app/company/point/searchProtalState")
                .tag(this)
                .params("keyName",mView.getSearch())
                .params("ptId",mView.getPtId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"":(String) Hawk.get("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<List<PatrolListBean>> bean = new Gson().fromJson(data, new TypeToken<BaseBean<List<PatrolListBean>>>() {}.getType());
                            // Both a zero code and non-null data are required; anything else
                            // passes the code and context to LoginIn.tokenOut before the server's
                            // message reaches the view.
                            if (bean.code==0&&bean.data!=null) {
                                mView.onSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code,mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout is recognised only when the exception, or its cause, prints
                        // exactly as the SocketTimeoutException class name; every other failure,
                        // including a null exception, gets the general network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });
    }
}
