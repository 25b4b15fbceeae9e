/*
 * Fetches one point's details, deletes a point, and queries the items under a parent item for a
 * point, each as a GET request with a token header whose outcome is reported to the view. All
 * three read the reply into a BaseBean where code 0 counts as success. For a failing code in a
 * parsed reply, the code goes to LoginIn.tokenOut before the server's message goes to onFile.
 * Network errors are split into a timeout message and a general one. Every request is tagged with
 * the presenter and uses the same cache key and cache mode.
 */
package com.ralraro.inspection.ui.desk.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.PointDetailBean;
import com.ralraro.inspection.bean.PointDetailPatrolBean;
import com.ralraro.inspection.ui.desk.Interface.PointDetailListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PointDetailPresenter extends PointDetailListener.Presenter {

    public PointDetailPresenter(PointDetailListener.View view) {
        super(view);
    }

    @Override
    public void getDetail() {
        // The token comes from Hawk and falls back to an empty string, so the header is always
        // sent.
        OkGo.<String>get("https://inspection.example/app_new//app/company/point/searchPointLocation")
                .tag(this)
                .params("ptId", mView.getPtId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", (String) (Hawk.get("token") == null ? "" : Hawk.get("token")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // Success needs both code 0 and non-null data; a reply with code 0 but
                            // no data is reported as a failure with its msg.
                            BaseBean<PointDetailBean> baseBean = gson.fromJson(s, new TypeToken<BaseBean<PointDetailBean>>() {
                            }.getType());
                            if (baseBean.code == 0 && baseBean.data != null) {
                                mView.onSuccess(baseBean.data);
                            } else {
                                // tokenOut receives every code that reaches this branch and runs
                                // before the message is shown.
                                LoginIn.tokenOut(baseBean.code, mContext);
                                mView.onFile(baseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A timeout is recognised by comparing the toString of the exception or
                        // its direct cause with the class name, which matches only when that
                        // exception carries no message; any other error, or a null e, gets the
                        // general network message.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void deletePoint(String ptId) {
        OkGo.<String>get("https://inspection.example/app_new//app/company/point/removePointLocation")
                .tag(this)
                .params("ptId", ptId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", (String) (Hawk.get("token") == null ? "" : Hawk.get("token")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // Only code and msg are used, so the reply is read with the raw
                            // BaseBean type; on success the server's msg is what the view
                            // receives.
                            BaseBean<Object> baseBean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            if (baseBean.code == 0) {
                                mView.onSuccess(baseBean.msg);
                            } else {
                                LoginIn.tokenOut(baseBean.code, mContext);
                                mView.onFile(baseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 获取子节点
     *
     * @param ptId
     * @param itemParentId
     */
    @Override
    public void getSearchPartolSon(String ptId, String itemParentId) {
        // Sends both the point id and the parent item id as query parameters.
        OkGo.<String>get("https://inspection.example/app_new//app/company/point/searchPatrolParentId")
                .tag(this)
                .params("ptId", ptId)
                .params("itemParentId", itemParentId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", (String) (Hawk.get("token") == null ? "" : Hawk.get("token")))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            BaseBean<List<PointDetailPatrolBean>> baseBean = gson.fromJson(s, new TypeToken<BaseBean<List<PointDetailPatrolBean>>>() {
                            }.getType());
                            // A reply reaches the view here only when it fails, either with a
                            // non-zero code or with null data.
                            if (baseBean.code != 0 || baseBean.data == null) {
                                LoginIn.tokenOut(baseBean.code, mContext);
                                mView.onFile(baseBean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
