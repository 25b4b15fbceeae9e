/*
 * Loads one patrol record's details for the task ids the view supplies and hands the parsed
 * PatrolRecordDetailBean back to the view. It sends a single GET carrying the stored token and
 * reads the reply into a BaseBean. A zero code goes to onSuccess; any other code goes to
 * LoginIn.tokenOut and onFile. Transport failures go to onFile with either a timeout message or a
 * general network message.
 */
package com.ralraro.inspection.ui.desk.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.PatrolRecordDetailBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.ui.desk.Interface.PatrolRecordDetailListener;

import okhttp3.Call;
import okhttp3.Response;

public class PatrolRecordDetailPresenter extends PatrolRecordDetailListener.Presenter{
    public PatrolRecordDetailPresenter(PatrolRecordDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getDetail() {
        OkGo.<String>get("https://patrol.example/app_new//app/company/record/recordDetails")
                .tag(this)
                .params("taskId",mView.getTaskIds())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"":(String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<PatrolRecordDetailBean> bean = new Gson().fromJson(data, new TypeToken<BaseBean<PatrolRecordDetailBean>>() {}.getType());
                            // Only the code is checked, so a zero code with no data still reaches
                            // onSuccess, with null.
                            if (bean.code==0) {
                                mView.onSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code,mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout counts only when the exception or its cause prints exactly as
                        // the SocketTimeoutException class name; every other failure shows the
                        // general network-error text.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });
    }

}
