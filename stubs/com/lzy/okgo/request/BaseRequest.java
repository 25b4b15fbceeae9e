/* Stand-in for OkGo 2.x's BaseRequest (see com.lzy.okgo.OkGo): collects url, params, headers and timeouts, then runs on OkHttp. */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private long connTimeOut, readTimeOut, writeTimeOut;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value is left out of the request; a key given again takes the new value. */
    public R params(String key, Object value, boolean... isReplace) {
        // isReplace is ignored here, so a repeated key always replaces the old value; OkGo keeps
        // both values when it is false.
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * cacheKey and cacheMode only return the request here, because this stub keeps no cache; OkGo
     * caches replies under the key according to the mode.
     */
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    public R connTimeOut(long millis) {
        connTimeOut = millis;
        return (R) this;
    }

    public R readTimeOut(long millis) {
        readTimeOut = millis;
        return (R) this;
    }

    public R writeTimeOut(long millis) {
        writeTimeOut = millis;
        return (R) this;
    }

    /** Builds the OkHttp request for this method; url carries the setting's host. */
    protected abstract Request build(HttpUrl.Builder url, Request.Builder request, AbsCallback<?> callback);

    public <T> void execute(final AbsCallback<T> callback) {
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        callback.onBefore(this);
        Request request = build(OkGo.target(url), builder, callback);
        OkHttpClient.Builder client = OkGo.getClient().newBuilder();
        if (connTimeOut > 0) client.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        if (readTimeOut > 0) client.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        if (writeTimeOut > 0) client.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        client.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                final Exception error = timeout(e);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, error);
                        callback.onAfter(null, error);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                T result = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    error = timeout(e);
                } finally {
                    response.close();
                }
                final T t = result;
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess(t, call, response);
                        } else {
                            callback.onError(call, response, failure);
                        }
                        callback.onAfter(t, failure);
                    }
                });
            }
        });
    }

    /** A timeout arrives as a plain SocketTimeoutException, the cause keeping OkHttp's detail. */
    private static Exception timeout(Exception e) {
        if (e instanceof InterruptedIOException && (e instanceof SocketTimeoutException || "timeout".equals(e.getMessage()))) {
            SocketTimeoutException plain = new SocketTimeoutException();
            plain.initCause(e);
            return plain;
        }
        return e;
    }

    /** Runs on the main thread, as the callbacks do. */
    protected static void onMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
