/*
 * Serves a search screen with two GETs: suggestions for typed text, and dictionary entries for a
 * category. Both are sent only when Hawk holds a non-empty login_type; otherwise LoginIn.tokenOut
 * gets 10001. Suggestions are fetched quietly: a failed code or a network error shows nothing.
 * Dictionary lookups report failures through onFile. They also return the requested category with
 * the data, so the view can tell apart results for several categories.
 */
package com.ralraro.company.ui.moni.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.AddSiteDownBean;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.BaseListBean;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.company.ui.moni.Interface.SearchListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchPresenter extends SearchListener.Presenter {
    public SearchPresenter(SearchListener.View view) {
        super(view);
    }

    @Override
    public void getSearchData(String str) {

        if (Hawk.get("login_type")!=null){
            Object s = Hawk.get("login_type");
            if (!"".equals(s)){
                // Always asks for page "1" with up to 15 suggestions. The search is scoped by
                // group and area from the view, with str sent as contentText.
                OkGo.<String>get("https://app.example/app_new/" + Hawk.get("login_type") + "/deviceManage/getSiteSearchRecommend")
                        .tag(this)
                        .params("page","1")
                        .params("pageSize","15")
                        .params("groupId",mView.groupId())
                        .params("areaId",mView.getAreaId())
                        .params("contentText",str)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token",(String)(Hawk.get("token")!=null?Hawk.get("token"):""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView!=null){
                                    Gson gson = new Gson();
                                    // Two generic layers are kept by the TypeToken: BaseListBean
                                    // holds the list of suggestion strings, read through
                                    // getDataList.
                                    BaseBean<BaseListBean<List<String>>> bean = gson.fromJson(s, new TypeToken<BaseBean<BaseListBean<List<String>>>>() {}.getType());

                                    // There is no else branch. A non-zero code or null data leaves
                                    // the view unchanged, and tokenOut is not called.
                                    if (bean.code==0&&bean.data!=null) {
                                        mView.onRecommendSuccess(bean.data.getDataList());
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // Only the superclass handler runs, so a network failure shows no
                                // message here.
                                super.onError(call, response, e);
                            }
                        });
            }else{
                LoginIn.tokenOut(10001,mContext);
            }
        }else{
            LoginIn.tokenOut(10001,mContext);
        }

    }

    /**
     * str is final because the anonymous callback captures it and passes it back to onSuccess with
     * the list. For example, getData("x") answers with onSuccess(list, "x").
     */
    @Override
    public void getData(final String str) {
        if (Hawk.get("login_type")!=null){
            Object s = Hawk.get("login_type");
            if (!"".equals(s)){
                // The category goes out as the catg query parameter.
                OkGo.<String>get("https://app.example/app_new/" + Hawk.get("login_type") + "/sys/dict/getDictResult")
                        .tag(this)
                        .params("catg",str)
                        .cacheKey("cachePostRegister11")
                        .cacheMode(CacheMode.DEFAULT)
                        .headers("token",(String)(Hawk.get("token")!=null?Hawk.get("token"):""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (mView!=null){
                                    Gson gson = new Gson();

                                    BaseBean<List<AddSiteDownBean>> bean = gson.fromJson(s, new TypeToken<BaseBean<List<AddSiteDownBean>>>() {}.getType());

                                    if (bean.code==0&&bean.data!=null) {
                                        mView.onSuccess(bean.data,str);
                                    }else{
                                        // Failure passes only the code to tokenOut, then shows the
                                        // raw server message.
                                        LoginIn.tokenOut(bean.code,mContext);
                                        mView.onFile(bean.msg);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);

                                // A message-less SocketTimeoutException, direct or as the cause,
                                // gets the timeout text; anything else gets the generic one.
                                if (mView!=null&&e!=null&&("java.net.SocketTimeoutException".equals(e.toString())
                                        ||(e.getCause()!=null&&"java.net.SocketTimeoutException".equals(e.getCause().toString())))){
                                    mView.onFile("请求超时");
                                }else{
                                    if (mView!=null){
                                        mView.onFile("网络异常，请稍后再试");
                                    }
                                }
                            }
                        });
            }else{
                LoginIn.tokenOut(10001,mContext);
            }
        }else{
            LoginIn.tokenOut(10001,mContext);
        }
    }
}
