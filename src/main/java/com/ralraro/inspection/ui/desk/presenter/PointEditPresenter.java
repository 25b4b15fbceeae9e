/*
 * Loads and edits one patrol point and the patrol items attached to it through OkGo requests to
 * the backend. Each public method builds a single request from values it reads from the attached
 * view, adds the token header, and reports the outcome back to the view from the callback. Replies
 * are parsed with Gson into BaseBean, where code 0 means success; any other code is passed to
 * LoginIn.tokenOut and its msg shown through onFile. Network errors become either a timeout
 * message or a generic network message. The methods keep no state of their own and can be called
 * in any order.
 */
package com.ralraro.inspection.ui.desk.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.EditPatrolBean;
import com.ralraro.inspection.bean.PointEditBean;
import com.ralraro.inspection.ui.desk.Interface.PointEditListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Uses the inherited mView and mContext; mView is read while the request is built and again inside
 * every callback, so a view must be attached when a method is called.
 */
public class PointEditPresenter extends PointEditListener.Presenter {
    public PointEditPresenter(PointEditListener.View view) {
        super(view);
    }

    @Override
    public void getPointDetail() {
        // The point id is read from the view at call time, and the token comes from Hawk storage,
        // falling back to an empty string when none is stored.
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/searchPointLocationDetails")
                .tag(this)
                .cacheKey("cacheGetKey")
                .params("ptId", mView.getPtId())
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply can arrive after the view has been detached, so the callback stops
                // here instead of touching a null view.
                if (mView == null) return;
                // The anonymous TypeToken subclass keeps the PointEditBean type argument at
                // runtime, so Gson fills data with that type instead of a generic map.
                BaseBean<PointEditBean> bean = new Gson().fromJson(s, new TypeToken<BaseBean<PointEditBean>>() {
                }.getType());
                if (bean.code == 0) {
                    mView.onSuccess(bean.data);
                } else {
                    // The non-zero code goes to LoginIn.tokenOut with the current context first,
                    // and the server's msg is then shown through onFile in every case.
                    LoginIn.tokenOut(bean.code, mContext);
                    mView.onFile(bean.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    // Throwable.toString returns the bare class name only when the message is
                    // null, so a timeout that prints as "java.net.SocketTimeoutException: timeout"
                    // matches neither test and gets the generic message; the cause is checked too,
                    // for timeouts wrapped in another exception.
                    if (e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    } else if (mView != null) {
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * Sends the given itemId and, on success, gives the view the server's msg string instead of
     * any data.
     */
    @Override
    public void getDeletePatrol(String itemId) {
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/removePatrol")
                .tag(this)
                .params("itemId", itemId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView == null) return;
                BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                }.getType());
                if (bean.code == 0) {
                    // The raw BaseBean has no data type here, so only code and msg are read.
                    mView.onSuccess(bean.msg);
                } else {
                    LoginIn.tokenOut(bean.code, mContext);
                    mView.onFile(bean.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    if (e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    } else if (mView != null) {
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * Fetches the patrol items listed for the point whose id the view holds.
     */
    @Override
    public void getEditPatrol() {
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/searchPointLocationOfPatrol")
                .tag(this)
                .params("ptId", mView.getPtId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView == null) return;
                BaseBean<List<EditPatrolBean>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<List<EditPatrolBean>>>() {
                }.getType());
                if (bean.code == 0) {
                    // The list is passed on unchecked, so the view receives null if a code 0 reply
                    // has no data.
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
                    if (e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    } else if (mView != null) {
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * Sends the view's item ids together with the current point id, which goes out under the name
     * pointId here rather than ptId.
     */
    @Override
    public void getAddPatrol() {
        GetRequest request = OkGo.get("https://inspection.example/app_new//app/company/point/insertProtalItemId")
                .tag(this)
                .params("ItemIds", mView.getItemIds())
                .params("pointId", mView.getPtId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView == null) return;
                BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                }.getType());
                if (bean.code == 0) {
                    // Success goes to onAddSuccess, a separate callback from the onSuccess used by
                    // the lookups, so the view can tell this reply apart.
                    mView.onAddSuccess(bean.msg);
                } else {
                    LoginIn.tokenOut(bean.code, mContext);
                    mView.onFile(bean.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
                    if (e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    } else if (mView != null) {
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * Sends the point's fields as a JSON body in a POST, unlike the other calls, which use query
     * parameters; every value is read from the view when the method runs.
     */
    @Override
    public void getUpdatePatrol() {
        // 将参数放置Map中
        Map<String, Object> map = new HashMap<String, Object>();
        // Keys are the JSON field names sent to the server; deviceId is filled from getDeviceId_2,
        // and all values are put in as the view returns them, with no conversion.
        map.put("deviceId", mView.getDeviceId_2());
        map.put("grpId", mView.getGrpId());
        map.put("location", mView.getLocation());
        map.put("ptAddr", mView.getPtAddr());
        map.put("ptId", mView.getPtId());
        map.put("ptLat", mView.getPtLat());
        map.put("ptLng", mView.getPtLng());
        map.put("ptName", mView.getPtName());
        map.put("regionCode", mView.getRegionCode());
        map.put("regionName", mView.getRegionName());
        map.put("remark", mView.getRemark());
        // 再将Map转化为JsonObject
        JSONObject jsonObject = new JSONObject(map);
        // upJson makes the JSONObject the request body, so the map above is the whole payload
        // apart from the token header.
        PostRequest request = OkGo.post("https://inspection.example/app_new//app/company/point/updatePointLocation")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .upJson(jsonObject)
                .headers("token", Hawk.get("token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView == null) return;
                BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                }.getType());
                if (bean.code == 0) {
                    // A successful save is reported through onUpdateSuccess with the server's msg.
                    mView.onUpdateSuccess(bean.msg);
                } else {
                    LoginIn.tokenOut(bean.code, mContext);
                    mView.onFile(bean.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null) {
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
