/*
 * Requests one page of alarm records for the page number the view reports and hands the parsed
 * list to the view. The stored token goes in a header, and the BaseBean code chooses between
 * onSuccess with the list and LoginIn.tokenOut followed by onFile with the server message.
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
import com.ralraro.inspection.bean.MyAlarmBean;
import com.ralraro.inspection.ui.mine.Interface.MyAlarmListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyAlarmPresenter extends MyAlarmListener.Presenter {
    public MyAlarmPresenter(MyAlarmListener.View view) {
        super(view);
    }

    /**
     * Loads a page of the current user's alarm record list; the list is parsed from data.
     */
    @Override
    public void getData() {
        OkGo.get("https://service.example/api/" + "/app/firefighting/searchRecord")
                .tag(this)
                .params("page", mView.getPage() + "")
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // The nested TypeToken makes Gson build data as a List of MyAlarmBean.
                            BaseBean<List<MyAlarmBean>> beanBaseBean = new Gson().fromJson(s, new TypeToken<BaseBean<List<MyAlarmBean>>>() {
                            }.getType());
                            if (beanBaseBean.code == 0) {
                                // The list goes to the view exactly as parsed and may be empty or
                                // null.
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
                        // Timeouts are recognised only by an exact toString match on the exception
                        // or its cause; other failures show the generic network message.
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
