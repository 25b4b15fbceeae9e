/*
 * Loads one page of running records for a device. The device id and page number come from the
 * view, the page size is fixed at 15, and the stored login type and token shape the GET request. A
 * successful response is unwrapped twice, from BaseBean to BaseListBean to its record list, before
 * it reaches onFESuccess. Other codes go through LoginIn.tokenOut and then onFile with the bare
 * server message.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.FERunningRecordListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.FERunningRecordBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FERunningRecordPresenter extends FERunningRecordListener.Presenter{
    public FERunningRecordPresenter(FERunningRecordListener.View view) {
        super(view);
    }

    /**
     * The presenter keeps no page counter of its own, so the view decides which page is fetched by
     * what getPage returns at call time.
     */
    @Override
    public void getDataFE() {
        if (Hawk.get("login_type") == null||"".equals(Hawk.get("login_type"))){
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The page number is turned into a string by appending it to "", so page 2 is sent as "2".
        GetRequest stringGetRequest = OkGo.get("https://api.example/app_new/" + Hawk.get("login_type") + "/fe/getDataChanged")
                .params("deviceId",mView.getDeviceId_2())
                .params("page",mView.getPage()+"")
                .params("pageSize","15")
                .tag(this).cacheKey("cachePostRegister11").cacheMode(CacheMode.DEFAULT)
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
                    BaseBean<BaseListBean<List<FERunningRecordBean>>> bean = new Gson().fromJson(s, new TypeToken<BaseBean<BaseListBean<List<FERunningRecordBean>>>>(){}.getType());
                    // Both code 0 and a non-null data wrapper are required, because getDataList is
                    // called on that wrapper.
                    if (bean.getCode() == 0&&bean.getData()!=null){
                        mView.onFESuccess(bean.getData().getDataList());
                    }else{
                        // The three-argument tokenOut receives the server code and message before
                        // the view is told.
                        LoginIn.tokenOut(bean.getCode(), bean.getMsg(),mContext);
                        mView.onFile(bean.getMsg());
                    }
                }
            }
        });
    }

}
