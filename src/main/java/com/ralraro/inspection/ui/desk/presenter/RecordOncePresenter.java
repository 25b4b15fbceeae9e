/*
 * Fetches the detail of one patrol record for the task ids the view supplies and gives the parsed
 * PatrolOnceDetailBean back to the view. A Gson-parsed BaseBean with code 0 delivers data through
 * onSuccess; any other code is passed to LoginIn.tokenOut and its msg shown through onFile.
 * Network errors are reported as either a timeout or a generic failure.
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
import com.ralraro.commonframe.bean.PatrolOnceDetailBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.ui.desk.Interface.RecordOnceListener;

import okhttp3.Call;
import okhttp3.Response;

public class RecordOncePresenter extends RecordOnceListener.Presenter {
    public RecordOncePresenter(RecordOnceListener.View view) {
        super(view);
    }

    @Override
    public void getOnceDetail() {
        // The value from getTaskIds goes out under the single parameter name taskId, and the token
        // header falls back to an empty string when Hawk holds none.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/record/onceRecord")
                .tag(this)
                .params("taskId", mView.getTaskIds())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Returns early when the view was detached before the reply arrived.
                if (mView == null) return;
                BaseBean<PatrolOnceDetailBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<PatrolOnceDetailBean>>() {
                }.getType());
                if (bean.code == 0) {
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
                    // Counts as a timeout only when the exception or its cause prints as the bare
                    // class name, which is the case when its message is null.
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
