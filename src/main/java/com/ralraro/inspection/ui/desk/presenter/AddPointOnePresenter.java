/*
 * Asks the server whether a point exists for the device id the view supplies, and reports the
 * outcome to the view. It calls onSuccess with no argument when the reply code is 0 and onFile
 * with a message otherwise. mView and mContext are inherited from AddPointOneListener.Presenter,
 * and every result is dropped when mView is null at response time.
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
import com.ralraro.inspection.ui.desk.Interface.AddPointOneListener;

import okhttp3.Call;
import okhttp3.Response;

public class AddPointOnePresenter extends AddPointOneListener.Presenter {

    public AddPointOnePresenter(AddPointOneListener.View view) {
        super(view);
    }

    @Override
    public void getPointCheck() {
        OkGo.get("https://inspection.example/app_new//app/company/point/exist")
                .tag(this)
                .params("deviceId", mView.deviceId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" :
                        (String) Hawk.get("token"))
                .execute(new StringCallback()  {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        if (mView != null) {
                            // The body is parsed as a raw BaseBean, so only code and msg are used
                            // here and any data stays untyped.
                            BaseBean bean =
                                    new Gson().fromJson(body, new TypeToken<BaseBean>() {
                                    }.getType());
                            if (bean.code == 0 ) {
                                mView.onSuccess();
                            }
                            else {
                                // Any nonzero code, not only a token error, goes through
                                // LoginIn.tokenOut before the message reaches the view.
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            // Both failure kinds go to onFile, so the view can tell a timeout from
                            // a nonzero reply code only by the message text.
                            if (e != null && "java.net.SocketTimeoutException".equals(e.toString())
                                    || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    }
                });
    }


}
