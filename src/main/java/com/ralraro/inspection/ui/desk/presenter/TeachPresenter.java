/*
 * Loads the course content for one item. getDetail sends mView.getItemId() with the stored token
 * and decodes the reply into BaseBean<TeachBean>. It calls mView.onSuccess only when code is 0 and
 * data is present. Otherwise it passes code to LoginIn.tokenOut and shows msg through
 * mView.onFile. Transport failures give a timeout or generic message.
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
import com.ralraro.inspection.bean.TeachBean;
import com.ralraro.inspection.ui.desk.Interface.TeachListener;

import okhttp3.Call;
import okhttp3.Response;

public class TeachPresenter extends TeachListener.Presenter {
    public TeachPresenter(TeachListener.View view) {
        super(view);
    }

    /**
     * Queries by item id rather than task id. The view must be attached, because getItemId is read
     * while the request is built.
     */
    @Override
    public void getDetail() {
        OkGo.<String>get("https://inspection-api.example/service//app/company/taskExecute/searchCourse").tag(this)
                .params("itemId", mView.getItemId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<TeachBean> bean = gson.fromJson(s, new TypeToken<BaseBean<TeachBean>>() {
                            }.getType());
                            // Success also needs non-null data. A reply with code 0 but no data
                            // takes the else branch, so tokenOut receives 0 and the view gets
                            // whatever msg the reply carries.
                            if (bean.code == 0 && bean.data!=null) {
                                mView.onSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout message is chosen only when e or its cause has no detail
                        // message; any other failure shows the generic text.
                        if (mView != null && e != null && (("java.net.SocketTimeoutException").equals(e.toString())
                                || (e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");

                        } else if(mView != null){
                            mView.onFile("网络异常，请稍后再试");

                        }
                    }
                });
    }
}
