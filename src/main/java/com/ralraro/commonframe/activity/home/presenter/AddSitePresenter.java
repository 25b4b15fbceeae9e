/*
 * Creates sites and loads dropdown dictionary entries for the add-site form, reporting to the
 * AddSiteListener view. addSite and addSiteForOther copy form values from the view into a map,
 * turn it into a JSONObject and post its text. The first posts to addSite with userType; the
 * second posts to contacts/addSite with another user's ID and name. getDictResult fetches the
 * entries of one category and returns them together with that category. All three share the
 * login-type guard, the token header and the error messages, and here success also needs non-null
 * data.
 */
package com.ralraro.commonframe.activity.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.activity.home.Interface.AddSiteListener;
import com.ralraro.commonframe.bean.AddSiteDownBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddSitePresenter extends AddSiteListener.Presenter {


    public AddSitePresenter(AddSiteListener.View mView) {
        super(mView);
    }

    /**
     * Creates a site from the current form values. The map keys are sent exactly as written,
     * including "longtitude", so changing a key's spelling changes the request body.
     */
    @Override
    public void addSite() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            // All getters run now, on the calling thread, so the body holds the form values at
            // call time; later edits are not sent.
            Map<String, Object> map = new HashMap<>();
            map.put("deployment", mView.getDeployment());
            map.put("regionName", mView.getRegionName());
            map.put("location", mView.getLocation());
            map.put("longtitude", mView.getLongtitude());
            map.put("detailLocation", mView.getDetailLocation());
            map.put("regionCode", mView.getRegionCode());
            map.put("latitude", mView.getLatitude());
            map.put("name", mView.getDutyName());
            map.put("phone", mView.getDutyPhone());
            map.put("siteCategory", mView.getSiteCategory());
            map.put("siteTag", mView.getSiteTag());
            map.put("userType", mView.getUserType());
            // The JSONObject is built from a HashMap, so the order of keys in the posted JSON is
            // not fixed.
            JSONObject jsonObject = new JSONObject(map);
            OkGo.<String>post("https://api.example/app_new/" + Hawk.get("login_type") + "/addSite")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .upJson(jsonObject.toString())
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")//携带参数
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String msg, Call call, Response response) {
                            if (mView != null) {

                                BaseBean baseBean = new Gson().fromJson(msg, BaseBean.class);
                                // Success needs both code 0 and non-null data. A reply with code 0
                                // but null data takes the else branch, which calls tokenOut with 0
                                // and shows msg through onFile.
                                if (baseBean.code == 0 && baseBean.data != null) {
                                    // data is parsed without a target type, so a numeric ID 12
                                    // reaches the view as "12.0".
                                    mView.onSuccess(baseBean.getData().toString());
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
    }


    /**
     * Takes the same form fields as addSite, without userType, and adds the userId and username of
     * another user read from the view. These are posted to the contacts path.
     */
    @Override
    public void addSiteForOther() {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("deployment", mView.getDeployment());
            map.put("regionName", mView.getRegionName());
            map.put("location", mView.getLocation());
            map.put("longtitude", mView.getLongtitude());
            map.put("detailLocation", mView.getDetailLocation());
            map.put("regionCode", mView.getRegionCode());
            map.put("latitude", mView.getLatitude());
            map.put("name", mView.getDutyName());
            map.put("phone", mView.getDutyPhone());
            map.put("siteCategory", mView.getSiteCategory());
            map.put("siteTag", mView.getSiteTag());
            map.put("userId", mView.getOtherUserId());
            map.put("username", mView.getOtherUserName());
            JSONObject jsonObject = new JSONObject(map);
            OkGo.<String>post("https://api.example/app_new/" + Hawk.get("login_type") + "/contacts/addSite")
                    .tag(this)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .upJson(jsonObject.toString())
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")//携带参数
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String msg, Call call, Response response) {
                            if (mView != null) {

                                BaseBean baseBean = new Gson().fromJson(msg, BaseBean.class);
                                // Uses the same rule as addSite: code 0 with null data is still
                                // reported as a failure.
                                if (baseBean.code == 0 && baseBean.data != null) {
                                    mView.onSuccess(baseBean.getData().toString());
                                } else {
                                    LoginIn.tokenOut(baseBean.code, mContext);
                                    mView.onFile(baseBean.msg);
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Timeout detection compares toString text exactly and then the direct
                            // cause the same way. It matches only exceptions without a message.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {

                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }


    }

    /**
     * catg is captured by the callback and passed back with the entries to onDownSuccess. This
     * lets the view match each reply to the category it requested.
     */
    @Override
    public void getDictResult(final String catg) {
        if (Hawk.get("login_type") == null || "".equals(Hawk.get("login_type"))) {
            LoginIn.tokenOut(10001, mContext);
        } else {
            // Uses the cache key "cachePostRegister11", the same key as the two POST requests in
            // this class, even though this is a GET.
            OkGo.<String>get("https://api.example/app_new/" + Hawk.get("login_type") + "/sys/dict/getDictResult")
                    .tag(this)
                    .params("catg", catg)
                    .cacheKey("cachePostRegister11")
                    .cacheMode(CacheMode.DEFAULT)
                    .headers("token", Hawk.get("token") != null ? Hawk.get("token") : "")//携带参数
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String msg, Call call, Response response) {
                            if (mView != null) {
                                // The TypeToken keeps the List of AddSiteDownBean type at runtime,
                                // so each entry is built as that class rather than as a map.
                                BaseBean<List<AddSiteDownBean>> basebean = new Gson().fromJson(msg, new TypeToken<BaseBean<List<AddSiteDownBean>>>() {
                                }.getType());
                                // A non-null but empty list still counts as success and reaches
                                // onDownSuccess.
                                if (basebean.code == 0 && basebean.data != null) {
                                    mView.onDownSuccess(basebean.getData(), catg);
                                } else {
                                    LoginIn.tokenOut(basebean.code, mContext);
                                    mView.onFile(basebean.msg);
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A message-less SocketTimeoutException, or one as the direct cause,
                            // gets "request timed out"; every other error gets the general network
                            // text.
                            if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                                mView.onFile("请求超时");
                            } else if (mView != null) {

                                mView.onFile("网络异常，请稍后再试");
                            }
                        }
                    });
        }


    }

}
