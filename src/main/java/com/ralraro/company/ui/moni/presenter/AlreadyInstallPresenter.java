/*
 * Runs three paged GET requests for an AlreadyInstallListener view, all built the same way: the
 * stored login_type in the path, a fixed pageSize of 10, groupId and areaId from the view and the
 * stored token as a header. getData also filters by name and siteCategory, and getAreaSite sends
 * neither; both pass the inner data list to onSuccess. getAreaSiteDev asks for one site's and
 * user's entries on a page given by the caller, and passes the list to onSuccessSiteDev along with
 * the two positions it received. Each reply is code 0 for success; any other code goes to
 * LoginIn.tokenOut then onFile, and network errors become one of two messages.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.bean.AlreadyInstallBean;
import com.ralraro.company.ui.moni.Interface.AlreadyInstallListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AlreadyInstallPresenter extends AlreadyInstallListener.Presenter {

    public AlreadyInstallPresenter(AlreadyInstallListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        // Without a non-empty login_type no request is sent; tokenOut is called with 10001
        // instead.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {

            // Tagged with this presenter, so all three requests can be cancelled together by that
            // tag.
            OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/deviceManage/getAreaInstallDevList")
                    .tag(this)
                    .params("page", mView.getPage())
                    .params("pageSize", "10")
                    .params("groupId", mView.getGroupId())
                    .params("name", mView.getName())
                    .params("siteCategory", mView.siteCategory())
                    .params("areaId", mView.getAreaId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean<BaseListBean<List<AlreadyInstallBean>>> baseBean =
                                        gson.fromJson(s, new TypeToken<BaseBean<BaseListBean<List<AlreadyInstallBean>>>>() {
                                        }.getType());
                                if (baseBean.code == 0) {
                                    // Only the inner list from getDataList reaches the view, so
                                    // the view merges pages itself.
                                    mView.onSuccess(baseBean.getData().getDataList());
                                } else {
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                    mView.onFile(baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout is recognised only when the exception or its cause prints
                            // exactly as the class name; every other failure, including a null
                            // exception, gets the general network message.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    });
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    @Override
    public void getAreaSite() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {

            // Same paging, group and area query as getData without the name and siteCategory
            // filters, and the reply is parsed into the same AlreadyInstallBean list.
            OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/deviceManage/getAreaInstallSiteList")
                    .tag(this)
                    .params("page", mView.getPage())
                    .params("pageSize", "10")
                    .params("groupId", mView.getGroupId())
                    .params("areaId", mView.getAreaId())
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                BaseBean<BaseListBean<List<AlreadyInstallBean>>> baseBean =
                                        gson.fromJson(s, new TypeToken<BaseBean<BaseListBean<List<AlreadyInstallBean>>>>() {
                                        }.getType());
                                if (baseBean.code == 0) {
                                    // Shares the view's onSuccess with getData, so the view cannot
                                    // tell which of the two requests answered.
                                    mView.onSuccess(baseBean.getData().getDataList());
                                } else {
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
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
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    @Override
    public void getAreaSiteDev(int position,int positionSon,int page,String siteId,String userId) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {

            OkGo.<String>get("https://api.example/app/" + Hawk.get("login_type") + "/deviceManage/getAreaInstallSiteDevList")
                    .tag(this)
                    .params("page", page)
                    .params("pageSize", "10")
                    .params("groupId", mView.getGroupId())
                    .params("areaId", mView.getAreaId())
                    .params("siteId", siteId)
                    .params("userId", userId)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                Gson gson = new Gson();
                                // Parsed as DevListBean entries, the same type nested inside
                                // AlreadyInstallBean.PersonListBean.
                                BaseBean<BaseListBean<List<AlreadyInstallBean.PersonListBean.DevListBean>>> baseBean =
                                        gson.fromJson(s, new TypeToken<BaseBean<BaseListBean<List<AlreadyInstallBean.PersonListBean.DevListBean>>>>() {
                                        }.getType());
                                if (baseBean.code == 0) {
                                    // The positions received by this call are returned unchanged
                                    // with the list.
                                    mView.onSuccessSiteDev(baseBean.getData().getDataList(),position,positionSon);
                                } else {
                                    LoginIn.tokenOut(baseBean.getCode(), mContext);
                                    // Failures go to the shared onFile, so the view receives no
                                    // positions for a failed site request.
                                    mView.onFile(baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout test and messages as the other two requests.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    });
        } else {
            LoginIn.tokenOut(10001, mContext);
        }
    }
}
