/*
 * Looks up points matching a name from the view and gives the parsed list of PointListBean back to
 * it. The token header comes from Hawk. A Gson-parsed BaseBean with code 0 delivers data through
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
import com.ralraro.inspection.bean.PointListBean;
import com.ralraro.inspection.ui.desk.Interface.SelectPointListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectPointPresenter extends SelectPointListener.Presenter {
    public SelectPointPresenter(SelectPointListener.View view) {
        super(view);
    }

    @Override
    public void getPointList() {
        // The filter is read from getPointName at call time and sent as the pointName query
        // parameter.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/route/searchGroupMessage")
                .tag(this)
                .params("pointName", mView.getPointName())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView == null) return;
                BaseBean<List<PointListBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<PointListBean>>>() {
                }.getType());
                if (bean.code == 0) {
                    // The parsed list is passed on unchecked and is null when the reply has no
                    // data.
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
                    // Matches a timeout only by exact string equality with the class name, so it
                    // applies when the exception, or its cause, has no message.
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
