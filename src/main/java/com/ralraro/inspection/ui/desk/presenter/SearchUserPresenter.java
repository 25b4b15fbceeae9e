/*
 * Searches users by name one page at a time and gives the view the parsed SearchUserBean for the
 * page it asked for. A Gson-parsed BaseBean with code 0 delivers data through onSuccess; any other
 * code is passed to LoginIn.tokenOut and its msg shown through onFile. Timeouts and other network
 * errors each produce their own message.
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
import com.ralraro.inspection.bean.SearchUserBean;
import com.ralraro.inspection.ui.desk.Interface.SearchUserListener;

import okhttp3.Call;
import okhttp3.Response;

public class SearchUserPresenter extends SearchUserListener.Presenter {
    public SearchUserPresenter(SearchUserListener.View view) {
        super(view);
    }

    @Override
    public void getSearchUser() {
        // The page number and the name filter come from the view on each call, while the page size
        // is fixed at 15 as a string parameter.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/task/searchUser")
                .tag(this)
                .params("page", mView.getPage())
                .params("pageSize", "15")
                .params("userName", mView.getUserName())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView == null) return;
                BaseBean<SearchUserBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<SearchUserBean>>() {
                }.getType());
                if (bean.code == 0) {
                    // data is the whole SearchUserBean, not a list, and is passed on without a
                    // null check.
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
                    // Only a timeout whose toString is the bare class name, meaning a null
                    // message, on the exception or its cause, gets the timeout text.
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
