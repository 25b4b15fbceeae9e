/*
 * Stand-in for OkGo 2.x's PostRequest (see com.lzy.okgo.OkGo): the body is the JSON of upJson or the
 * given requestBody (its upload progress reported to upProgress); params then go in the query.
 * Without either, params are the form body.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import org.json.JSONObject;

public class PostRequest extends BaseRequest<PostRequest> {

    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return this;
    }

    public PostRequest upJson(JSONObject json) {
        return upJson(json.toString());
    }

    public PostRequest requestBody(RequestBody requestBody) {
        body = requestBody;
        return this;
    }

    @Override
    protected Request build(HttpUrl.Builder url, Request.Builder request, AbsCallback<?> callback) {
        if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            return request.url(url.build()).post(form.build()).build();
        }
        for (Map.Entry<String, String> p : params.entrySet()) {
            url.addQueryParameter(p.getKey(), p.getValue());
        }
        return request.url(url.build()).post(new ProgressBody(body, callback)).build();
    }

    /** Counts the bytes written and reports them on the main thread. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final AbsCallback<?> callback;

        ProgressBody(RequestBody body, AbsCallback<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long current = written;
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            // networkSpeed is always 0 in this stub, unlike OkGo, which passes a
                            // measured upload speed.
                            callback.upProgress(current, total, total > 0 ? current * 1f / total : 0, 0);
                        }
                    });
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
