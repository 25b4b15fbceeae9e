/*
 * Saves the edited fields of a shift to the server. getData collects the shift id, name, start and
 * end times, style colour and style type from the view. It turns them into a JSONObject and posts
 * it with login_type as a path segment. A response code of 0 calls mView.onSuccess(), while other
 * codes go to LoginIn.tokenOut and then mView.onFile. Network failures show either the timeout
 * text or the generic text.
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
import com.ralraro.room.ui.lnterface.EditClassListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class EditClassPresenter extends EditClassListener.Presenter {


    public EditClassPresenter(EditClassListener.View mView) {
        super(mView);
    }


    @Override
    public void getData() {
        String log_in = "";
        // Without a non-empty login_type the method passes 10001 to LoginIn.tokenOut and sends
        // nothing.
        if(Hawk.get("login_type")!=null&&!"".equals(Hawk.get("login_type")))
            log_in = String.valueOf((Object) Hawk.get("login_type"));
        else {
            LoginIn.tokenOut(10001,mContext);
            return;
        }
        // The map keys are the field names sent in the body. getSchedulingId fills shiftId, so the
        // same id goes out both in the body and as the schedulingId request parameter.
        Map<String,Object> map = new HashMap<>();
        map.put("shiftId",mView.getSchedulingId());
        map.put("endTime",mView.getEndTime());
        map.put("shiftName",mView.getShiftName());
        map.put("startTime",mView.getStartTime());
        map.put("styleColor",mView.getStyleColor());
        map.put("styleType",mView.getStyleType());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://iot-service.example/app_new/"+log_in+"/scheduling/updateShiftDetails").tag(this).params("schedulingId",mView.getSchedulingId()).cacheKey("cacheGetKey")
                .upJson(jsonObject).cacheMode(CacheMode.DEFAULT).headers("token", Hawk.get("token")!=null?(String)Hawk.get("token"):"")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The raw BaseBean type is enough because only code and msg are read
                            // from the response.
                            BaseBean bean = gson.fromJson(s, new TypeToken<BaseBean>() {
                            }.getType());
                            if (bean.code == 0) {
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
                        // The timeout branch matches only when toString is the bare class name,
                        // which happens when the exception or its cause has no message. Every
                        // other error falls through to the generic network message.
                        if (mView != null&& e != null && ("java.net.SocketTimeoutException".equals(e.toString())||e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))
                        {
                            mView.onFile("请求超时");
                        } else if (mView != null)
                            mView.onFile("网络异常，请稍后再试");
                    }
                });
    }
}
