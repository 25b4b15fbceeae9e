/*
 * Loads and submits floor data for a site through two GET requests and reports the outcome to the
 * view. Each method first reads the stored login type, which becomes a path segment of the
 * endpoint, and the stored token, which goes in a header. Responses are parsed with Gson into
 * BaseBean, where code 0 means success. Any other code goes to LoginIn.tokenOut before the view
 * receives the text through onFile. Every view call is skipped while mView is null.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.EditFloorListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.SiteFloorInfoBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EditFloorPresenter extends EditFloorListener.Presenter{
    public EditFloorPresenter(EditFloorListener.View view) {
        super(view);
    }

    /**
     * Sends siteId and floorIds as query parameters. On success the view receives only the server
     * message, because the data part is parsed as an untyped Object and never read.
     */
    @Override
    public void getData(String siteId,String floorIds) {
        // A missing or empty login type stops the method here and no request is sent, because that
        // value is needed to build the endpoint path.
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // When no token is stored, the header is still sent, with an empty string as its value.
        GetRequest stringGetRequest = OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/getSiteFloorEdit")
                .tag(this)
                .params("siteId",siteId)
                .params("floorIds",floorIds)
                .cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "");
        stringGetRequest.execute(new StringCallback() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Throwable.toString appends ": message" when a message exists. This test
                // therefore matches only a SocketTimeoutException with no message, thrown directly
                // or as the immediate cause. Every other failure gets the generic network-error
                // text.
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||e.getCause()!=null&& "java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                    mView.onFile("请求超时");
                }else {
                    if (mView != null){
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null){
                    BaseBean object = new Gson().fromJson(s, new TypeToken<BaseBean<Object>>(){}.getType());
                    if (object.getCode() == 0){
                        mView.onSuccess(object.getMsg());
                    }else {
                        // The three-argument tokenOut receives both the code and the message. The
                        // view then gets the message with the "没有数据" prefix; for example, a
                        // message "x" becomes "没有数据x".
                        LoginIn.tokenOut(object.getCode(), object.getMsg(),mContext);
                        mView.onFile("没有数据"+object.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Requests one level of floors below parentId. The level is sent in the query and also handed
     * back to onFloorSuccess with the list, so each result stays paired with the level that was
     * requested.
     */
    @Override
    public void getSiteFloorInfo(String siteId, String parentId, int level) {
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        GetRequest stringGetRequest = OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/getSiteFloorInfo")
                .tag(this)
                .params("siteId",siteId)
                .params("parentId",parentId)
                .params("level",level)
                .cacheKey("cacheGetKey").cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "");
        stringGetRequest.execute(new StringCallback() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) ||e.getCause()!=null&& "java.net.SocketTimeoutException".equals(e.getCause().toString()))){
                    mView.onFile("请求超时");
                }else {
                    if (mView != null){
                        mView.onFile("网络异常，请稍后再试");
                    }
                }
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (mView != null){
                    BaseBean<List<SiteFloorInfoBean>> listData = new Gson().fromJson(s, new TypeToken<BaseBean<List<SiteFloorInfoBean>>>(){}.getType());
                    if (listData.getCode() == 0){
                        mView.onFloorSuccess(listData.getData(),level);
                    }else {
                        // Unlike getData, this branch uses the two-argument tokenOut without the
                        // message. The server message is shown without a prefix.
                        LoginIn.tokenOut(listData.getCode(),mContext);
                        mView.onFile(listData.getMsg());
                    }

                }
            }
        });
    }
}
