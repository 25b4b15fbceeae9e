/*
 * Loads every route and gives the parsed list of RouteManageBean to the view. The request carries
 * no query parameters, only the token header from Hawk. A reply counts as success only when code
 * is 0 and data is present; otherwise the code is passed to LoginIn.tokenOut and msg goes to
 * onFile.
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
import com.ralraro.inspection.bean.RouteManageBean;
import com.ralraro.inspection.ui.desk.Interface.RouteManageListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RouteManagePresenter extends RouteManageListener.Presenter {
    public RouteManagePresenter(RouteManageListener.View view) {
        super(view);
    }

    @Override
    public void getRouteList() {
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/route/allRoute")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView == null) return;
                BaseBean<List<RouteManageBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<RouteManageBean>>>() {
                }.getType());
                // data must also be non-null here, so a reply with code 0 but no data takes the
                // else branch, where tokenOut receives 0 and the view gets the server msg through
                // onFile.
                if (bean.code == 0 && bean.data != null) {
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
                    // An exception that prints with a message, such as
                    // "java.net.SocketTimeoutException: timeout", matches neither comparison and
                    // falls through to the generic network message.
                    if (e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    } else {
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }
        });
    }
}
