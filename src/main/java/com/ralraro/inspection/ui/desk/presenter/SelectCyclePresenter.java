/*
 * Fetches the list of task cycles and gives it to the view as parsed WeekBean items. The request
 * sends only the token header from Hawk. A Gson-parsed BaseBean with code 0 delivers data through
 * onSuccess; any other code is passed to LoginIn.tokenOut and its msg shown through onFile, and
 * network errors become a timeout or a generic message.
 */
package com.ralraro.inspection.ui.desk.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.WeekBean;
import com.ralraro.inspection.ui.desk.Interface.SelectCycleListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectCyclePresenter extends SelectCycleListener.Presenter {
    public SelectCyclePresenter(SelectCycleListener.View view) {
        super(view);
    }

    @Override
    public void getTaskCycle() {
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/task/searchTaskCycle")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Stops if the view was detached while the request was in flight.
                if (mView == null) return;
                BaseBean<List<WeekBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<WeekBean>>>() {
                }.getType());
                if (bean.code == 0) {
                    // The list is handed over as parsed, so it may be null when a code 0 reply
                    // carries no data.
                    mView.onSuccess(bean.data);
                } else {
                    LoginIn.tokenOut(bean.code, mContext);
                    mView.onFile(bean.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    // A timeout exception that has a message prints with it appended and so is
                    // reported with the generic network text instead.
                    if (e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    } else if (mView != null) {
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }
        });
    }
}
