/* Stand-in for OkGo 2.x's GetRequest (see com.lzy.okgo.OkGo): params go in the query. */
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(HttpUrl.Builder url, Request.Builder request, AbsCallback<?> callback) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            url.addQueryParameter(p.getKey(), p.getValue());
        }
        return request.url(url.build()).get().build();
    }
}
