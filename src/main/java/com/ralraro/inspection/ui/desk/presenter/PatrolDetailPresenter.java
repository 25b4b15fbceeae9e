/*
 * Fetches one patrol detail record for a PatrolDetailListener view, using the item id the view
 * supplies. A single tagged GET carries that itemId and the stored token. A reply with code 0 and
 * non-null data is parsed into a PatrolDetailBean and passed to onSuccess. Anything else goes
 * through LoginIn.tokenOut and onFile.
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
import com.ralraro.inspection.bean.PatrolDetailBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolDetailListener;

import okhttp3.Call;
import okhttp3.Response;

public class PatrolDetailPresenter extends PatrolDetailListener.Presenter {
    public PatrolDetailPresenter(PatrolDetailListener.View view) {
        super(view);
    }

    @Override
    public void getDetail() {
        // mView.getItemId() is read at build time, so the view must already be attached when
        // getDetail is called.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/searchPatrolDetails")
                .tag(this)
                .params("itemId", mView.getItemId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean<PatrolDetailBean> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<PatrolDetailBean>>(){}.getType());
                    // Code 0 without data counts as a failure, so the view is never handed a null
                    // detail.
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
                // The timeout text appears only when the exception, or its cause, is a
                // SocketTimeoutException without a message.
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
