/*
 * Handles linking one device to another. getDeviceType loads the list of product types,
 * chickDevice checks the entered device id together with a type from the view, and addDevice posts
 * two device ids to the addDeviceConnect path. Each method reports success through its own view
 * callback: onSuccess with the list, onChickSuccess, or onSuccess with no argument. Failed replies
 * and network errors go to onFile. All three methods first require a stored login type, otherwise
 * they call LoginIn.tokenOut with 10001 and send nothing.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.NewAddContextDeviceListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.ProductBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class NewAddContextDevicePresenter  extends NewAddContextDeviceListener.Presenter {
    public NewAddContextDevicePresenter(NewAddContextDeviceListener.View mView) {
        super(mView);
    }

    @Override
    public void addDevice() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            Map<String, String> params = new HashMap<>();
            // deviceId2 comes from the same entered-id getter that chickDevice sends for checking.
            params.put("deviceId1", mView.getDeviceId1());
            params.put("deviceId2", mView.getEtDeviceId());
            JSONObject jsonObject = new JSONObject(params);
            // This POST sets no cacheKey or cacheMode, unlike the two GET requests below.
            PostRequest request = OkGo.post("https://device-cloud.example/app_new/"+Hawk.get("login_type")+"/addDeviceConnect")
                    .tag(this)
                    .upJson(jsonObject);
            // If no token is stored, the header carries an empty string.
            request.headers("token",Hawk.get("token")!=null? Hawk.get("token"):"").execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        // The data field is typed String but never read. Only code and msg decide
                        // the outcome, so code 0 is a success even when data is absent.
                        BaseBean<String> beanlist = gson.fromJson(body, new TypeToken<BaseBean<String>>() {
                        }.getType());
                        if (beanlist.code == 0) {
                            mView.onSuccess();
                        } else {
                            // A non-zero code goes to the two-argument tokenOut, and the server
                            // msg reaches onFile unchanged.
                            LoginIn.tokenOut(beanlist.code,mContext);
                            mView.onFile(beanlist.msg);
                        }

                    }
                }


                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Only a SocketTimeoutException without a message, thrown directly or as the
                    // immediate cause, gets the timeout text. Other errors get the generic network
                    // text.
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    }else {
                        if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                }
            });


        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    @Override
    public void chickDevice() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            // The entered device id and the view's type are sent as query parameters, under the
            // cache key shared with getDeviceType.
            GetRequest request = OkGo.get("https://device-cloud.example/app_new/"+Hawk.get("login_type")+"/checkConnectDevCode")
                    .tag(this)
                    .params("deviceId",mView.getEtDeviceId())
                    .params("type",mView.getType())
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT);
            request.headers("token",Hawk.get("token")!=null? Hawk.get("token"):"").execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        BaseBean<String> beanlist = gson.fromJson(body, new TypeToken<BaseBean<String>>() {
                        }.getType());
                        // Success depends on the code alone and goes to onChickSuccess, a callback
                        // separate from the add result.
                        if (beanlist.code == 0) {
                            mView.onChickSuccess();
                        } else {
                            LoginIn.tokenOut(beanlist.code,mContext);
                            mView.onFile(beanlist.msg);
                        }
                    }
                }


                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Same timeout rule as in addDevice.
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    }else {
                        if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                }
            });


        }else {
            LoginIn.tokenOut(10001, mContext);
        }
    }

    @Override
    public void getDeviceType() {
        if (Hawk.get("login_type") != null&&!"".equals(Hawk.get("login_type"))) {
            // No query parameters are sent; the list depends only on the login type in the path
            // and the token.
            GetRequest request = OkGo.get("https://device-cloud.example/app_new/"+Hawk.get("login_type")+"/getProductType")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT);
            request.headers("token",Hawk.get("token")!=null? Hawk.get("token"):"").execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    if (mView != null) {
                        Gson gson = new Gson();
                        BaseBean<List<ProductBean>> beanlist = gson.fromJson(body, new TypeToken<BaseBean<List<ProductBean>>>() {
                        }.getType());
                        // Code 0 with null data counts as a failure here, unlike in addDevice and
                        // chickDevice. The view therefore never receives a null list.
                        if (beanlist.getCode() == 0&&beanlist.data!=null) {
                            mView.onSuccess(beanlist.data);
                        }else {
                            LoginIn.tokenOut(beanlist.code,mContext);
                            mView.onFile(beanlist.msg);
                        }
                    }
                }


                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // Same timeout rule as in addDevice.
                    if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString()))) {
                        mView.onFile("请求超时");
                    }else {
                        if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }

                }
            });


        }else {
            // Same missing-login handling as in the other two methods: no request, only tokenOut
            // with 10001.
            LoginIn.tokenOut(10001, mContext);
        }

    }
}
