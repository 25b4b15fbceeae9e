/*
 * Fetches and deletes device records over HTTP for a device screen and reports each outcome to the
 * attached view. Every public method first reads "login_type" from Hawk storage and uses it as a
 * path segment of the request URL. It then sends a GET request with the stored "token" header and
 * parses the JSON reply, with Gson into BaseBean wrappers or, in getDeviceDelete, with org.json.
 * Replies go to the inherited mView: list loads end in onSuccess, onPalcaSuccess or
 * onDeviceSuccess, deletes end in onDeleteSuccess with the caller's row position, and failures end
 * in onFile. Non-zero server codes, and a missing login type, are also passed to LoginIn.tokenOut
 * with mContext.
 */
package com.ralraro.commonframe.activity.device.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.device.Interface.NewDeviceListener;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.DeviceListBean;
import com.ralraro.commonframe.bean.PalceListBean;
import com.ralraro.commonframe.bean.ProductBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter side of the NewDeviceListener contract. It declares no fields of its own and works
 * only through mView and mContext from the superclass, so every request reads its paging and site
 * values from the view at call time.
 */
public class NewDevicePresenter extends NewDeviceListener.Presenter {

    /**
     * Hands the view to the superclass, which is where mView comes from; each callback below reads
     * mView later, when its response arrives.
     */
    public NewDevicePresenter(NewDeviceListener.View view) {
        super(view);
    }

    /**
     * Loads the product type list. Unlike the paged loaders it sends no query parameters, and it
     * stores the reply under the fixed cache key "cacheGetKey" with CacheMode.DEFAULT, so OkGo's
     * default caching rules apply to this request only.
     */
    @Override
    public void getDeviceType() {
        // The login type must be stored and non-empty because it becomes part of the URL path; a
        // stored value of "x" sends the request to .../app_api/x/getProductType. When it is
        // missing, no request is made and only LoginIn.tokenOut is called.
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // Tagging with the presenter itself puts every request this class starts under one
            // tag, so they can be cancelled together by that tag. When no token is stored, an
            // empty string is sent as the header value instead of null.
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/getProductType")
                    .tag(this)
                    .cacheKey("cacheGetKey")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        // Runs after the whole body has arrived as a string. If the view has been
                        // detached in the meantime (mView is null), the reply is dropped with no
                        // callback.
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // The anonymous TypeToken subclass keeps the generic argument
                                // List<ProductBean> at runtime; parsing against the raw BaseBean
                                // class would leave data filled with Gson's generic maps instead
                                // of ProductBean objects.
                                BaseBean<List<ProductBean>> listBean = new Gson().fromJson(s, new TypeToken<BaseBean<List<ProductBean>>>() {
                                }.getType());
                                // Success needs a parsed bean whose code is 0. The data list is
                                // handed to the view as parsed, so the view must cope with an
                                // empty list.
                                if (listBean != null && listBean.getCode() == 0) {
                                    mView.onSuccess(listBean.getData());
                                } else {
                                    // This method uses the two-argument tokenOut (code and
                                    // context), while the list loaders below use the
                                    // three-argument form that also passes the server message; the
                                    // message is then shown through onFile.
                                    LoginIn.tokenOut(listBean.getCode(),mContext);
                                    mView.onFile(listBean.getMsg());
                                }
                            }
                        }

                        // Covers transport failures and failed HTTP responses. super.onError runs
                        // first, so any handling in the base callback happens before the view is
                        // told.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A timeout is recognised by comparing toString() of the exception, or
                            // of its cause, with the bare class name. Throwable.toString() appends
                            // ": " and the message when one exists, so only a message-less timeout
                            // matches; one carrying "timeout" yields
                            // "java.net.SocketTimeoutException: timeout" and gets the generic
                            // text.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                // Timeout text for the view.
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                // Every other failure gets the generic network-error text,
                                // including a call where the exception itself is null, as long as
                                // a view is still attached.
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        } else {
            // The fallback when no login type is stored. 10001 is the same value every method in
            // this class passes here, and the view receives no onFile call from this branch.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Loads one page of places. The page number comes from mView.getPagePlace(), a counter
     * separate from the getPage() used by the device lists, so the place list and the device lists
     * page independently. The page size is fixed at 15 and NO_CACHE makes every call go to the
     * network.
     */
    @Override
    public void getPlace() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // getPagePlace() is called while the request is being built, before anything is sent.
            // The view must therefore be attached when getPlace is called; the null checks inside
            // the callbacks only cover the later reply.
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/getSite")
                    .tag(this)
                    .params("page", mView.getPagePlace())
                    .params("pageSize", "15")
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new StringCallback() {
                        // The place reply follows the same success and failure rules as the device
                        // lists.
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // The bean's code, msg and data fields are read directly here and
                                // in every loader below, rather than through the getters used by
                                // getDeviceType.
                                BaseBean<PalceListBean> palceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<PalceListBean>>() {
                                }.getType());
                                // Both conditions are required: a reply with code 0 but no data
                                // takes the else branch, so tokenOut receives code 0 and onFile
                                // shows whatever msg that reply carried.
                                if (palceListBean.code == 0 && palceListBean.data!=null) {
                                    mView.onPalcaSuccess(palceListBean.data);
                                } else {
                                    // The three-argument tokenOut also receives the server
                                    // message, and the same message then goes to onFile so the
                                    // user sees the server's own wording.
                                    LoginIn.tokenOut(palceListBean.code,palceListBean.msg,mContext);
                                    mView.onFile(palceListBean.msg);
                                }
                            }
                        }

                        // Same failure handling as the product type request: timeout text if the
                        // exception or its cause prints as the bare timeout class, the generic
                        // text otherwise.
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
            // No login type means no request; the place list stays as it was.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Loads one page of general devices for the site chosen in the view. It is the only loader
     * that sends the site under the lower-case name "siteid"; the category loaders send "siteId",
     * and query parameter names reach the server exactly as written.
     */
    @Override
    public void getDevice() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // Page, fixed page size 15 and site are all taken when the request is built;
            // mView.getPage() and mView.getSiteid() are shared with every category loader below,
            // so changing the page or site in the view affects all of them.
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/getDevice")
                    .tag(this)
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .params("siteid", mView.getSiteid())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        // On arrival, the reply is dropped if the view has gone, otherwise parsed
                        // into a device list.
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // DeviceListBean is the result type for every device loader in
                                // this class, so they all report through onDeviceSuccess and the
                                // callback itself does not tell the view which endpoint produced
                                // the list.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // Code 0 with non-null data is the only path to onDeviceSuccess;
                                // any other code, or code 0 without data, goes to tokenOut and
                                // onFile.
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    LoginIn.tokenOut(deviceListBean.code,deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        // Failure handling matches the other loaders.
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
            // Without a login type nothing is fetched and the view gets no device callback.
            LoginIn.tokenOut(10001,mContext);
        }

    }

    /**
     * Loads one page of cameras for the selected site from getCameraBySite, reusing the view's
     * shared page and site values. Parameters are sent by name, so listing page before siteId
     * here, and siteId first in the loaders below, changes nothing in the request.
     */
    @Override
    public void getCamera() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            // The result is parsed as the same DeviceListBean as other devices, so camera entries
            // arrive at the view through onDeviceSuccess like any other device list.
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/getCameraBySite")
                    .tag(this)
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .params("siteId", mView.getSiteid())
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Same parsing as getDevice; the TypeToken carries DeviceListBean
                                // as the type of data.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // A camera list counts as loaded only with code 0 and data
                                // present.
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    LoginIn.tokenOut(deviceListBean.code,deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        // Network failures are reported just as for the other lists.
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
        }else{
            // Missing login type: only tokenOut is called, with 10001.
            LoginIn.tokenOut(10001,mContext);
        }

    }

    /**
     * Loads one page of air-guard devices for the selected site. This loader and the category
     * loaders after it build the same request with siteId, page and the fixed page size 15, and
     * differ only in the path segment after the login type, here "airGuard".
     */
    @Override
    public void getAirGuide() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))) {
            // Resolves to .../app_api/<login type>/airGuard/getAirGuardBySite.
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/airGuard/getAirGuardBySite")
                    .tag(this)
                    .params("siteId", mView.getSiteid())
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Parsed into the shared DeviceListBean; data must be present for
                                // the list to reach the view.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    // A failing code goes to tokenOut with its message before
                                    // onFile shows that message.
                                    LoginIn.tokenOut(deviceListBean.code, deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout versus generic failure is decided by the same string
                            // comparison as elsewhere in this class.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        } else {
            // No request without a login type.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Loads one page of water devices for the selected site from the water/getWaterDevBySite
     * endpoint, with the shared page, site and page size 15.
     */
    @Override
    public void getWater() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/water/getWaterDevBySite")
                    .tag(this)
                    .params("siteId", mView.getSiteid())
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // The water list is parsed into the same DeviceListBean as every
                                // other category.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // Code 0 and non-null data send the list to onDeviceSuccess;
                                // anything else reports msg.
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    LoginIn.tokenOut(deviceListBean.code, deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout detection and fallback text as the other requests.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // Missing login type ends here, as in every method of this class.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Loads one page of curtain devices for the selected site from curtain/getCurtainBySite;
     * request and reply handling match the other category loaders.
     */
    @Override
    public void getCurtain() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/curtain/getCurtainBySite")
                    .tag(this)
                    .params("siteId", mView.getSiteid())
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Parsed into DeviceListBean like the other device categories.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // Success and failure follow the same code 0 plus non-null data
                                // rule.
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    LoginIn.tokenOut(deviceListBean.code, deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Failures are reported with the timeout or generic text.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // Without a login type no curtain list is requested.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Loads one page of gas devices for the selected site. The endpoint name getDevBySite is
     * shared with the transmission and temperature loaders; only the "gas" path segment tells them
     * apart.
     */
    @Override
    public void getCombustible() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            // Resolves to .../app_api/<login type>/gas/getDevBySite.
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/gas/getDevBySite")
                    .tag(this)
                    .params("siteId", mView.getSiteid())
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Parsed into the shared DeviceListBean.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // The gas list reaches the view only with code 0 and data present.
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    LoginIn.tokenOut(deviceListBean.code, deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same failure handling as all other requests.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // No login type, no request.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Loads one page of electric devices for the selected site from electric/getElectricDevBySite,
     * with the same parameters as the other category loaders.
     */
    @Override
    public void getElectric() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/electric/getElectricDevBySite")
                    .tag(this)
                    .params("siteId", mView.getSiteid())
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // The electric list uses the same DeviceListBean wrapper.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // Code 0 with data goes to onDeviceSuccess; other replies go to
                                // tokenOut and onFile.
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    LoginIn.tokenOut(deviceListBean.code, deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout or generic network text, as elsewhere.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // Missing login type ends the call here.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Loads one page of transmission devices for the selected site; the endpoint is
     * transmission/getDevBySite, the same endpoint name as the gas and temperature loaders under a
     * different path segment.
     */
    @Override
    public void getTransmission() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/transmission/getDevBySite")
                    .tag(this)
                    .params("siteId", mView.getSiteid())
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Parsed into DeviceListBean like every device category.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // The list is forwarded only for code 0 with data present.
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    LoginIn.tokenOut(deviceListBean.code, deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Failures are reported as in the other loaders.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // No request is sent without a login type.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Loads one page of temperature devices for the selected site from temperature/getDevBySite,
     * using the shared page, site and page size 15.
     */
    @Override
    public void getTemperature() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/temperature/getDevBySite")
                    .tag(this)
                    .params("siteId", mView.getSiteid())
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Parsed into the shared DeviceListBean wrapper.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // Code 0 with non-null data is the only success case.
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    LoginIn.tokenOut(deviceListBean.code, deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Same timeout detection as every other request.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else{
            // Missing login type: tokenOut only.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Loads one page of devices under the "wisdom" path segment from wisdom/getWisdomDevBySite,
     * with the same site, page and page size 15 as the other category loaders.
     */
    @Override
    public void getSmartElectric() {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/wisdom/getWisdomDevBySite")
                    .tag(this)
                    .params("siteId", mView.getSiteid())
                    .params("page", mView.getPage())
                    .params("pageSize", "15")
                    .cacheMode(CacheMode.NO_CACHE)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Parsed into DeviceListBean, so these devices also reach the view
                                // through onDeviceSuccess.
                                BaseBean<DeviceListBean> deviceListBean = new Gson().fromJson(s, new TypeToken<BaseBean<DeviceListBean>>() {
                                }.getType());
                                // Code 0 and data present forward the list; otherwise the server
                                // message is reported.
                                if (deviceListBean.code == 0 && deviceListBean.data!=null) {
                                    mView.onDeviceSuccess(deviceListBean.data);
                                } else {
                                    LoginIn.tokenOut(deviceListBean.code, deviceListBean.msg,mContext);
                                    mView.onFile(deviceListBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Failure handling is the same as for the other lists.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            // Without a login type this list is not requested.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one general device. The id is sent under the parameter name "ids", while the
     * category deletes send "deviceId", and this is the only method that reads the reply with
     * org.json instead of Gson. The position is only carried through to the success callback.
     */
    @Override
    public void getDeviceDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            // Delete requests use CacheMode.DEFAULT, like getDeviceType and unlike the list
            // loaders, which use NO_CACHE.
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/deleteDevice")
                    .tag(this)
                    .params("ids", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // org.json throws checked JSONException when the body is not a
                                // JSON object or a field is missing or of the wrong type, hence
                                // the try block.
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // get("msg") throws if the key is absent, and toString() turns
                                    // any value into text, so a numeric msg of 5 becomes "5".
                                    String msg = jsonObject.get("msg").toString();
                                    // getInt fails on a missing code or on text that cannot be
                                    // read as a number.
                                    int codeS = jsonObject.getInt("code");
                                    // This delete is accepted only when code is 0 and msg is
                                    // exactly "success"; a reply {"code":0,"msg":"ok"} takes the
                                    // else branch, goes to tokenOut with code 0, and shows "ok"
                                    // through onFile.
                                    if (codeS == 0 && "success".equals(msg)) {
                                        // position is the value the caller passed in, returned
                                        // unchanged so the view can drop the matching row; nothing
                                        // in the reply affects it.
                                        mView.onDeleteSuccess(position);
                                    } else {
                                        LoginIn.tokenOut(codeS, msg,mContext);
                                        mView.onFile(msg);
                                    }
                                } catch (JSONException e) {
                                    // A body that cannot be read this way only prints the stack
                                    // trace, and the view receives neither onDeleteSuccess nor
                                    // onFile.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Delete failures are reported with the same timeout or generic text
                            // as the loaders.
                            super.onError(call, response, e);
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            // No login type: nothing is deleted and the view gets no callback.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one camera via deleteCamera, sending the id as "deviceId". The reply is parsed into
     * the raw BaseBean type because only code and msg are read.
     */
    @Override
    public void getCameraDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/deleteCamera")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // With the raw type no generic argument is needed; whatever the
                                // server puts in data is not used here.
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Only the code is checked; unlike getDeviceDelete, msg may hold
                                // any text on success.
                                if (baseBean.code == 0) {
                                    // Returns the caller's position so the view can remove that
                                    // row.
                                    mView.onDeleteSuccess(position);
                                } else {
                                    // A non-zero code is passed with its message to tokenOut, then
                                    // shown through onFile.
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg,mContext);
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
        }else {
            // Without a login type the camera is not deleted.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one air-guard device via airGuard/deleteDev; it is the delete counterpart of
     * getAirGuide. This and the remaining deletes differ only in the path segment before
     * deleteDev.
     */
    @Override
    public void getAirDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/airGuard/deleteDev")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                // Parsed into the raw BaseBean, reading code and msg only.
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Code 0 alone means success.
                                if (baseBean.code == 0) {
                                    mView.onDeleteSuccess(position);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg,mContext);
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
        }else {
            // No login type, no delete request.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one curtain device via curtain/deleteDev, the counterpart of getCurtain, with the
     * same request and reply handling as the other category deletes.
     */
    @Override
    public void getCurtainDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/curtain/deleteDev")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Success is code 0; the position then goes back to the view.
                                if (baseBean.code == 0) {
                                    mView.onDeleteSuccess(position);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg,mContext);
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
        }else {
            // Missing login type ends here.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one water device via water/deleteDev, the counterpart of getWater.
     */
    @Override
    public void getWaterDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/water/deleteDev")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Code 0 triggers onDeleteSuccess with the caller's position.
                                if (baseBean.code == 0) {
                                    mView.onDeleteSuccess(position);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg,mContext);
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
        }else {
            // Without a login type the water device is not deleted.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one gas device via gas/deleteDev, the counterpart of getCombustible.
     */
    @Override
    public void getCombustibleDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/gas/deleteDev")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Only code 0 counts as a completed delete.
                                if (baseBean.code == 0) {
                                    mView.onDeleteSuccess(position);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg,mContext);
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
        }else {
            // No login type, no request.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one electric device via electric/deleteDev, the counterpart of getElectric.
     */
    @Override
    public void getElectricDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/electric/deleteDev")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Code 0 reports success with the original position.
                                if (baseBean.code == 0) {
                                    mView.onDeleteSuccess(position);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg,mContext);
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
        }else {
            // Missing login type: tokenOut only.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one transmission device via transmission/deleteDev, the counterpart of
     * getTransmission.
     */
    @Override
    public void getTransmissionDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/transmission/deleteDev")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Code 0 reports the delete to the view.
                                if (baseBean.code == 0) {
                                    mView.onDeleteSuccess(position);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg,mContext);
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
        }else {
            // No delete is sent without a login type.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one temperature device via temperature/deleteDev, the counterpart of getTemperature.
     */
    @Override
    public void getTemperatureDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/temperature/deleteDev")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Success is decided by code 0 alone.
                                if (baseBean.code == 0) {
                                    mView.onDeleteSuccess(position);
                                } else {
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg,mContext);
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
        }else {
            // Missing login type ends the call.
            LoginIn.tokenOut(10001,mContext);
        }
    }

    /**
     * Deletes one device under the "wisdom" path segment via wisdom/deleteDev, the counterpart of
     * getSmartElectric, with the same token header, caching mode and reply handling as the other
     * deletes.
     */
    @Override
    public void getSmartElectricDelete(String deviceId, int position) {
        if (Hawk.get("login_type") != null && !"".equals(Hawk.get("login_type"))){
            OkGo.<String>get("https://device-api.example/app_api/" + Hawk.get("login_type") + "/wisdom/deleteDev")
                    .tag(this)
                    .params("deviceId", deviceId)
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? (String) Hawk.get("token") : "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (mView != null) {
                                BaseBean baseBean = new Gson().fromJson(s, new TypeToken<BaseBean>() {
                                }.getType());
                                // Code 0 hands the caller's position back through onDeleteSuccess.
                                if (baseBean.code == 0) {
                                    mView.onDeleteSuccess(position);
                                } else {
                                    // Any other code goes to tokenOut with its message, and the
                                    // message is shown through onFile.
                                    LoginIn.tokenOut(baseBean.code, baseBean.msg,mContext);
                                    mView.onFile(baseBean.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                // Timeout text, chosen by the same toString comparison used
                                // throughout this class.
                                mView.onFile("请求超时");
                            } else if (mView != null) {
                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }else {
            // Without a login type no request is made and the view is not notified.
            LoginIn.tokenOut(10001,mContext);
        }
    }

}
