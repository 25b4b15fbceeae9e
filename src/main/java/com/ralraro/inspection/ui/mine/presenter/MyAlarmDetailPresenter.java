/*
 * Fetches one alarm record by the ID the view supplies and passes the parsed detail to the view.
 * The stored token goes in a header, and a BaseBean code of 0 chooses onSuccess while any other
 * code goes through LoginIn.tokenOut and onFile.
 */
package com.ralraro.inspection.ui.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.MyAlarmDetailBean;
import com.ralraro.inspection.ui.mine.Interface.MyAlarmDetailListener;

import okhttp3.Call;
import okhttp3.Response;

public class MyAlarmDetailPresenter extends MyAlarmDetailListener.Presenter {
    public MyAlarmDetailPresenter(MyAlarmDetailListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        // recordId comes from the view at call time; the token header is empty when Hawk holds
        // none.
        OkGo.get("https://service.example/api/" + "/app/firefighting/searchRecordMessage")
                .tag(this)
                .params("recordId", mView.getRecordId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The generic TypeToken lets Gson build data as a MyAlarmDetailBean
                            // rather than a plain map.
                            BaseBean<MyAlarmDetailBean> beanBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<MyAlarmDetailBean>>() {
                            }.getType());
                            if (beanBaseBean.code == 0) {
                                // Only data is passed on success; a null data field reaches the
                                // view unchanged.
                                mView.onSuccess(beanBaseBean.data);
                            } else {
                                LoginIn.tokenOut(beanBaseBean.code, mContext);
                                mView.onFile(beanBaseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A SocketTimeoutException counts as a timeout only when its toString, or
                        // its cause's, is exactly the class name; everything else gets the generic
                        // network message.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString())
                                || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });

    }
}
