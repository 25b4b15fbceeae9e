/*
 * Fetches one page of trouble sites for the home screen. getTrouble gates on a non-empty
 * login_type from Hawk and sends a paged asynchronous GET with the stored token. It parses the
 * reply as BaseBean<List<TroubleSiteBean>>. The list reaches mView.onSuccess only when code is 0
 * and data is present; otherwise LoginIn.tokenOut receives both code and message, and the message
 * is shown through onFile.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.HomeListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.TroubleSiteBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//主页的presenter
public class HomePresenter extends HomeListener.Presenter {

    public HomePresenter(HomeListener.View mView) {
        super(mView);
    }

    @Override
    public void getTrouble() {
        // Without a login_type the session is ended via LoginIn.tokenOut with code 10001 and the
        // method returns before any request.
        if (null == Hawk.get("login_type") || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
            return;
        }
        String url = "https://device-cloud.example/app_new/" + Hawk.get("login_type") + "/getTroubleSite";
        // page is taken from the view and pageSize is fixed at 15; the cacheKey is shared with the
        // device-check and device-type requests.
        GetRequest tag = OkGo.get(url).params("page", mView.getPage()).params("pageSize", "15")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", null == Hawk.get("token") ? "" : (String) Hawk.get("token"));
        tag.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    Type type = new TypeToken<BaseBean<List<TroubleSiteBean>>>() {
                    }.getType();
                    BaseBean<List<TroubleSiteBean>> deviceBeanBaseBean = new Gson().fromJson(s, type);
                    // A reply with code 0 but null data takes the else branch, so tokenOut is
                    // called with code 0 and the view gets the server message instead of an empty
                    // list.
                    if (deviceBeanBaseBean.code == 0 && null != deviceBeanBaseBean.data) {
                        mView.onSuccess(deviceBeanBaseBean.data);
                    } else {
                        LoginIn.tokenOut(deviceBeanBaseBean.code, deviceBeanBaseBean.msg, mContext);
                        mView.onFile(deviceBeanBaseBean.msg);
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Timeout is recognised only when the exception or its cause prints as the bare
                // class name, meaning it carries no message; all other failures get the generic
                // network text.
                if (mView != null && null != e && ("java.net.SocketTimeoutException".equals(e.toString()) ||
                        null != e.getCause() && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
