/*
 * Sends three authenticated GET requests about patrol items and hands each result back through a
 * callback the caller supplies. The first fetches a list of PointDetailPatrolBean for a ptId and
 * an itemParentId, and the other two remove an item by different ids. Each method stores its
 * callback in a field before sending, and the asynchronous success handler reads that field, so a
 * later call replaces the callback that an earlier, still pending request will reach. Failures are
 * reported only as short toasts on the passed context.
 */
package com.ralraro.inspection.ui.desk.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.PointDetailPatrolBean;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterPresenter {

    /**
     * The success handler of getSearchPartolSon reads this field instead of a captured value, so
     * it holds whichever callback the most recent call passed.
     */
    SearchPartolSonBack searchPartolSonBack;

    /**
     * mContext must stay usable until the response arrives, because both handlers show toasts on
     * it. The callback fires only when the code is 0 and data is non-null.
     */
    public void getSearchPartolSon(final Context mContext, String ptId , String itemParentId, SearchPartolSonBack searchPartolSonBackChoose){
        searchPartolSonBack = searchPartolSonBackChoose;
        // The request is tagged with this presenter so OkGo can cancel it by tag. The token header
        // comes from Hawk storage and is sent as an empty string when none is stored.
        OkGo.get("https://inspection.example/app_new//app/company/point/searchPatrolParentId")
                .tag(this)
                .params("ptId", ptId)
                .params("itemParentId", itemParentId )
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" :
                        (String) Hawk.get("token"))
                .execute(new StringCallback()  {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        BaseBean<List<PointDetailPatrolBean>> bean =
                                new Gson().fromJson(body, new TypeToken<BaseBean<List<PointDetailPatrolBean>>>() {
                        }.getType());
                        // A code of 0 with null data falls to the else branch, so LoginIn.tokenOut
                        // receives 0 and the server message is toasted instead of calling back.
                        if (bean.code == 0 && bean.data != null) {
                            searchPartolSonBack.searchPartolSonBack(bean.data);
                        }else {
                            LoginIn.tokenOut(bean.code, mContext);
                            Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Timeouts are detected by string comparison, not instanceof.
                        // Throwable.toString returns the bare class name only when the message is
                        // null, so a SocketTimeoutException that carries a message, here or as the
                        // cause, gets the generic network-error toast.
                        if (e != null && "java.net.SocketTimeoutException".equals(e.toString())
                                || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                            Toast.makeText(mContext, "请求超时", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public interface SearchPartolSonBack{
          void searchPartolSonBack(List<PointDetailPatrolBean> bean);
    }


    /**
     * getDeletePatrol and getEditDeletePatrol share this field, so with both requests in flight
     * each response goes to whichever callback was stored last.
     */
    DeleteCallBack deleteCallBack;
    public void getDeletePatrol(final Context mContext, String itemId,  DeleteCallBack deleteCallBackChoose){
        deleteCallBack = deleteCallBackChoose;
        OkGo.get("https://inspection.example/app_new//app/company/point/removePatrol")
                .tag(this)
                .params("itemId", itemId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" :
                        (String) Hawk.get("token"))
                .execute(new StringCallback()  {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // The body is parsed as a list-bearing BaseBean, but only code and msg are
                        // read, so delete responses need no data field.
                        BaseBean<List<PointDetailPatrolBean>> bean =
                                new Gson().fromJson(body, new TypeToken<BaseBean<List<PointDetailPatrolBean>>>() {
                                }.getType());
                        // Unlike the search, success here does not require data, so a code-0 reply
                        // without data still reports the server message.
                        if (bean.code == 0 ) {
                            deleteCallBack.deleteCallBack(bean.msg);
                        }else {
                            LoginIn.tokenOut(bean.code, mContext);
                            Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (e != null && "java.net.SocketTimeoutException".equals(e.toString())
                                || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                            Toast.makeText(mContext, "请求超时", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public interface DeleteCallBack{
        void deleteCallBack(String msg);
    }


    /**
     * Follows the same flow as getDeletePatrol against a different endpoint keyed by ptItemId,
     * reusing the deleteCallBack field and the DeleteCallBack type.
     */
    public void getEditDeletePatrol(final Context mContext , String ptItemId, DeleteCallBack deleteCallBackChoose){
        deleteCallBack = deleteCallBackChoose;
        OkGo.get("https://inspection.example/app_new//app/company/point/removeProtalItemId")
                .tag(this)
                .params("ptItemId", ptItemId)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" :
                        (String) Hawk.get("token"))
                .execute(new StringCallback()  {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        BaseBean<List<PointDetailPatrolBean>> bean =
                                new Gson().fromJson(body, new TypeToken<BaseBean<List<PointDetailPatrolBean>>>() {
                                }.getType());
                        if (bean.code == 0 ) {
                            deleteCallBack.deleteCallBack(bean.msg);
                        }else {
                            LoginIn.tokenOut(bean.code, mContext);
                            Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (e != null && "java.net.SocketTimeoutException".equals(e.toString())
                                || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())) {
                            Toast.makeText(mContext, "请求超时", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
