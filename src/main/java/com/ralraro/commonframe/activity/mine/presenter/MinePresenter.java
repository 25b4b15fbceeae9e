/*
 * Sends one GET to the water/isCaption path under the stored login_type, with the token header. It
 * calls the view's onSuccess when the code is 0 and otherwise passes the server message.
 */
package com.ralraro.commonframe.activity.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.mine.Interface.MineListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import okhttp3.Call;
import okhttp3.Response;

public class MinePresenter extends MineListener.Presenter {

    public MinePresenter(MineListener.View view) {
        super(view);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))){
            // No paging or other parameters are sent, and the request shares the cache key
            // "cacheGetKey" with the other presenters.
            OkGo.<String>get("https://iot-platform.example/app_new/"+ Hawk.get("login_type")+"/water/isCaption")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token",Hawk.get("token")==null?"":(String)Hawk.get("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response1) {
                            if (mView == null) return;
                            // TypeToken<BaseBean> resolves to the plain BaseBean type, so this
                            // parses the same as passing BaseBean.class.
                            BaseBean bean =new Gson().fromJson(response,new TypeToken<BaseBean>(){}.getType());
                            if (bean.getCode()==0){
                                mView.onSuccess();
                            }else {
                                // A non-zero code here only shows the msg field and, unlike the
                                // other presenters, does not call LoginIn.tokenOut.
                                mView.onFile(bean.msg);
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The timeout text is used only when the exception or its cause prints
                            // as the bare class name. Everything else gets the general network
                            // message.
                            if (mView!=null&& e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||
                                    (e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else if (mView!=null){
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            // A missing login_type ends here without any message to the view.
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
