/*
 * Fetches the location groups from the server for a GroupListListener view and hands back either
 * the parsed list or a message. getGroupList sends one tagged GET carrying the stored login token.
 * The StringCallback then parses the reply into a BaseBean envelope and calls either the view's
 * onSuccess or its onFile.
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
import com.ralraro.inspection.bean.GroupListBean;
import com.ralraro.inspection.ui.desk.Interface.GroupListListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupListPresenter extends GroupListListener.Presenter {
    public GroupListPresenter(GroupListListener.View view) {
        super(view);
    }

    @Override
    public void getGroupList() {
        // A missing Hawk token is sent as an empty header value. tag(this) groups the request
        // under this presenter so OkGo can cancel it by tag.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/searchGroupOfLocation")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply arrives asynchronously, so with no view attached it is dropped
                // unparsed.
                if (mView != null) {
                    BaseBean<List<GroupListBean>> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<List<GroupListBean>>>(){}.getType());
                    // Code 0 with null data counts as a failure, so LoginIn.tokenOut receives 0
                    // and the view receives msg.
                    if (baseBean.code == 0 && baseBean.data != null) {
                        mView.onSuccess(baseBean.data);
                    } else {
                        LoginIn.tokenOut(baseBean.code, mContext);
                        mView.onFile(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Throwable.toString gives the bare class name only when the exception has no
                // message. This therefore matches a message-less SocketTimeoutException, thrown
                // directly or as the cause, and every other failure takes the generic branch.
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
