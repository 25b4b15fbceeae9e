/*
 * Sends the group-management requests of a GroupingListener view: creating, renaming and deleting
 * groups, moving a point between groups, and listing groups and points. Each method issues one GET
 * with the stored token header and the same cache key and cache mode, then parses the reply into a
 * BaseBean envelope. The write calls and getPointList report only the envelope's msg through
 * onSuccess(String), while getGroupList passes the parsed group list. A failing code goes to
 * LoginIn.tokenOut and then to onFile. Transport failures become a timeout text or a network-error
 * text.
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
import com.ralraro.inspection.ui.desk.Interface.GroupingListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupingPresenter extends GroupingListener.Presenter {
    public GroupingPresenter(GroupingListener.View view) {
        super(view);
    }

    @Override
    public void addGroup(String name) {
        // The new group's name is sent as the grpName query parameter, and the server's code
        // decides whether it counts as created.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/insertGroup")
                .tag(this)
                .params("grpName", name)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    // The raw TypeToken leaves data untyped. Only code and msg are read, so a
                    // success carries just the server's message text to the view.
                    BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>(){}.getType());
                    if (baseBean.code == 0) {
                        mView.onSuccess(baseBean.msg);
                    } else {
                        // For every non-zero code, tokenOut is handed the code before the view
                        // shows msg.
                        LoginIn.tokenOut(baseBean.code, mContext);
                        mView.onFile(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a SocketTimeoutException without a message, whether direct or as the cause,
                // gives the timeout text. Any other exception, including a null one, gives the
                // network-error text.
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void updateGroup(String name, String grpId) {
        // Renaming needs both the new name and the grpId of the group being renamed.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/updateGroup")
                .tag(this)
                .params("grpName", name)
                .params("grpId", grpId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>(){}.getType());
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
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void changeGroup(String ptId, String newGrpId, String oldGrpId) {
        // The point id and both group ids go out under the server's names newGroupId and
        // oldGroupId, so the caller must pass the new group before the old one.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/cutGroup")
                .tag(this)
                .params("ptId", ptId)
                .params("newGroupId", newGrpId)
                .params("oldGroupId", oldGrpId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>(){}.getType());
                    if (baseBean.code == 0) {
                        // A successful move returns no refreshed data; the view receives msg only.
                        mView.onSuccess(baseBean.msg);
                    } else {
                        LoginIn.tokenOut(baseBean.code, mContext);
                        mView.onFile(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super.onError runs ahead of the view message, so the base callback's own
                // handling happens first.
                super.onError(call, response, e);
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void deleteGroup(String id) {
        // The id is sent as grpId. Deletion reports through the same onSuccess(String) as the
        // other writes, so the callback alone does not say which call succeeded.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/removeGroup")
                .tag(this)
                .params("grpId", id)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>(){}.getType());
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
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void getGroupList() {
        // Sends the same request as GroupListPresenter.getGroupList and delivers the list through
        // this view's onSuccess(List) overload.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/searchGroupOfLocation")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean<List<GroupListBean>> baseBean = new Gson().fromJson(s, new TypeToken<BaseBean<List<GroupListBean>>>(){}.getType());
                    // Code 0 with null data falls into the failure branch, so onSuccess never
                    // receives a null list.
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
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public void getPointList(String grpName) {
        // Points are looked up by group name, not by grpId.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/searchLocation")
                .tag(this)
                .params("grpName", grpName)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : (String) Hawk.get("token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null) {
                    BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>(){}.getType());
                    if (baseBean.code == 0) {
                        // Whatever data the reply carries is parsed untyped and not passed on; the
                        // view gets msg, as it does for the write calls.
                        mView.onSuccess(baseBean.msg);
                    } else {
                        LoginIn.tokenOut(baseBean.code, mContext);
                        mView.onFile(baseBean.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Same error mapping as the other handlers: the timeout text only for a
                // message-less SocketTimeoutException, and the network-error text otherwise.
                super.onError(call, response, e);
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                    mView.onFile("请求超时");
                } else if (mView != null) {
                    mView.onFile("网络异常，请稍后再试");
                }
            }
        });
    }
}
