/*
 * Fetches one page of a transmission device's part list, filtered by the view's device id and part
 * type, and passes the parsed list to the view. The view drives paging through getPage, while the
 * page size is fixed at 15. A non-empty stored login type is required to build the URL; without it
 * LoginIn.tokenOut gets 10001 and no request is sent.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.DtuPartDetailListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.bean.DtuPartDetailBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DtuPartDetailPresenter extends DtuPartDetailListener.Presenter {
    public DtuPartDetailPresenter(DtuPartDetailListener.View mView) {
        super(mView);
    }

    @Override
    public void getData() {
        if (Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://iot-cloud.example/app_new/"+Hawk.get("login_type")+ "/transmission/getPartList")
                    .params("deviceId",mView.getDevId())
                    .params("partType",mView.getPartType())
                    .params("page",mView.getPage())
                    .params("pageSize","15")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", (String) Hawk.get("token")!=null?(String) Hawk.get("token"):"")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView!=null) {
                                Gson gson=new Gson();
                                // The nested TypeToken lets Gson build the full generic type, so
                                // getDataList returns typed DtuPartDetailBean items rather than
                                // maps.
                                BaseBean<BaseListBean<List<DtuPartDetailBean>>> baseBean=gson.fromJson(s,new TypeToken<BaseBean<BaseListBean<List<DtuPartDetailBean>>>>(){}.getType());
                                // A code 0 reply with null data also takes the else branch:
                                // tokenOut is called with code 0, and onFile gets the no-data
                                // prefix followed by the server message.
                                if (baseBean.code==0&&baseBean.getData()!=null){
                                    mView.onSuccess(baseBean.getData().getDataList());
                                }else{
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg, mContext);
                                    mView.onFile("没有数据"+baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Only a SocketTimeoutException with a null message, itself or as the
                            // cause, gives the timeout text; other failures get the network error
                            // text.
                            if (mView !=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                mView.onFile("请求超时");
                            }else {
                                if(mView !=null){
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
