/*
 * Fetches the area list for the signed-in account and asks the server to load cached data for one
 * area, then reports each outcome to the bound AreaListListener.View. Both requests build their
 * URL from the login_type value stored in Hawk and send the stored token as a header, so login
 * must have saved those entries first. If login_type is missing or empty, no request is sent and
 * LoginIn.tokenOut receives 10001 instead. A reply is a BaseBean where code 0 means success; any
 * other code goes to LoginIn.tokenOut, and its msg goes to the view's onFile.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.AreaListBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.moni.Interface.AreaListListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 @desc : 地区列表
 */

public class AreaListPresenter extends AreaListListener.Presenter {

    public AreaListPresenter(AreaListListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // login_type becomes a path segment of the URL, so a null or empty value sends control to
        // the else branch and no request is made.
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))) {
            // tag(this) lets OkGo cancel the request by this presenter. The cache key is shared
            // with getCacheData below. A missing token is sent as an empty header value rather
            // than being left out.
            OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/area/getAreaList")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The view may be detached by the time the reply arrives; when mView
                            // is null, the reply is dropped without being parsed.
                            if (mView != null) {
                                // The anonymous TypeToken subclass keeps the nested generic type,
                                // so Gson fills data with AreaListBean objects instead of raw
                                // maps.
                                BaseBean<List<AreaListBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<AreaListBean>>>() {
                                }.getType());
                                // Code 0 is the only success value. The list is passed on as
                                // parsed, so it is null if the reply has no data field.
                                if (bean.code == 0) {
                                    mView.onAreaSuccess(bean.getData());
                                } else {
                                    // Every non-zero code goes to LoginIn.tokenOut with the
                                    // inherited mContext before the server's message reaches the
                                    // view.
                                    LoginIn.tokenOut(bean.getCode(), mContext);

                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Throwable.toString appends ": message" when a message exists. So
                            // only a timeout whose exception, or direct cause, has no message
                            // matches this exact class name. Any other failure gets the generic
                            // network message.
                            if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            // Without a login type, LoginIn.tokenOut gets the fixed code 10001 and the view
            // receives no callback.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    @Override
    public void getCacheData() {
        // Uses the same guard and callbacks as getData, but mView.getAreaId() is read while
        // building the request, so mView must be attached when this is called.
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))) {
            OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/area/getAreaCache")
                    .tag(this)
                    .params("areaId",mView.getAreaId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // The reply is parsed as a raw BaseBean because only code and msg
                                // are used; onSuccess carries no data.
                                BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                if (bean.code == 0) {
                                    mView.onSuccess();
                                } else {
                                    LoginIn.tokenOut(bean.getCode(), mContext);

                                    mView.onFile(bean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                                mView.onFile("请求超时");
                            } else {
                                if (mView!=null) {
                                    mView.onFile("网络异常，请稍后再试");
                                }
                            }
                        }
                    });
        }else {
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
