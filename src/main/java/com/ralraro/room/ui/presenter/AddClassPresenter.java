/*
 * Loads the default shift list for a shift count and submits a new control room with its shifts,
 * reporting each outcome to the attached view. Both methods first require a stored login_type,
 * which becomes a path segment of the endpoint URL, and both send the stored token as a header.
 * Responses are parsed into BaseBean. Code 0 goes to the view's success callback; any other code
 * goes to LoginIn.tokenOut and then to onFile with the server message. Transport errors reach
 * onFile with either a timeout text or a general network text.
 */
package com.ralraro.room.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.room.bean.DefaultClassBean;
import com.ralraro.room.bean.PutAddClassBean;
import com.ralraro.room.ui.lnterface.AddClassListener;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddClassPresenter  extends AddClassListener.Presenter {
    public AddClassPresenter(AddClassListener.View view) {
        super(view);
    }

    @Override
    public void getData(int shifts) {
        // The null check has to come first: concatenating null with an empty string yields "null",
        // so the emptiness test below would let a missing login_type through. Either failure hands
        // code 10001 to LoginIn.tokenOut and sends no request.
        if (Hawk.get("login_type") == null) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if ("".equals(Hawk.get("login_type") + "")) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The GET is tagged with this presenter and passes shifts as a query parameter; a missing
        // token is sent as an empty header value rather than being left out.
        OkGo.<String>get("https://service.example/app_new/" + Hawk.get("login_type") + "/scheduling/selectDefaultShiftList")
                .tag(this)
                .params("shifts",shifts)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token")+"" : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The callback runs after the request finishes, so the view reference is
                        // checked at that point; with no view, the body is not parsed at all.
                        if (mView!=null){
                            BaseBean<List<DefaultClassBean>> bean = new Gson().fromJson(s,new TypeToken<BaseBean<List<DefaultClassBean>>>(){}.getType());
                            if (bean.getCode()==0){
                                mView.onSuccess(bean.getData());
                            }else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Comparing toString() with the bare class name matches only a
                        // SocketTimeoutException that has no message, since Throwable.toString
                        // appends ": message" otherwise; the cause is checked the same way, so a
                        // wrapped timeout also counts.
                        if (mView!=null&&(("java.net.SocketTimeoutException").equals(e + "") || e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause() + ""))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView!=null) mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void putAdd(PutAddClassBean bean) {
        if (Hawk.get("login_type") == null) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        if ("".equals(Hawk.get("login_type") + "")) {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The request body nests the form fields under addControlRoomForm, copied one by one under
        // fixed keys, with longtitude spelled as in the form getter.
        HashMap<String,Object> map = new HashMap<>();
        HashMap<String,Object> addForm = new HashMap<>();
        addForm.put("address",bean.getAddControlRoomForm().getAddress());
        addForm.put("dutyPosition",bean.getAddControlRoomForm().getDutyPosition());
        addForm.put("fixedTelephone",bean.getAddControlRoomForm().getFixedTelephone());
        addForm.put("latitude",bean.getAddControlRoomForm().getLatitude());
        addForm.put("longtitude",bean.getAddControlRoomForm().getLongtitude());
        addForm.put("maximumNumber",bean.getAddControlRoomForm().getMaximumNumber());
        addForm.put("minimumNumber",bean.getAddControlRoomForm().getMinimumNumber());
        addForm.put("name",bean.getAddControlRoomForm().getName());
        addForm.put("regionCode",bean.getAddControlRoomForm().getRegionCode());
        addForm.put("regionName",bean.getAddControlRoomForm().getRegionName());
        addForm.put("shifts",bean.getAddControlRoomForm().getShifts());
        addForm.put("userId",bean.getAddControlRoomForm().getUserId());
        map.put("addControlRoomForm",addForm);
        // shiftJson is first serialized by Gson into a string, so the shift data travels as one
        // JSON string value inside the body, not as a nested array or object.
        map.put("shiftJson", new Gson().toJson(bean.getJson()));
        // org.json turns the nested addForm map into an inner object when building the body.
        JSONObject json = new JSONObject(map);
        OkGo.<String>post("https://service.example/app_new/" + Hawk.get("login_type") + "/scheduling/insertControlRoom").tag(this).upJson(json)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") != null ? Hawk.get("token")+"" : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            // Only code and msg are read here, so the raw BaseBean type is parsed
                            // without a data type.
                            BaseBean bean = new Gson().fromJson(s, new TypeToken<BaseBean>(){}.getType());
                            if (bean.getCode()==0) {
                                mView.onSuccess();
                            } else {
                                LoginIn.tokenOut(bean.getCode(),mContext);
                                mView.onFile(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && (("java.net.SocketTimeoutException").equals(e + "") || e.getCause() != null && ("java.net.SocketTimeoutException").equals(e.getCause() + ""))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null) mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}
