/*
 * Stand-in for OkGo 2.x (com.lzy.okgo), which no registry here serves. Written from this project's
 * calls: OkGo.get/post/delete give requests that hand their work to OkHttp, off the main thread, and
 * call back on the main thread.
 *
 * The one setting: the system property "backend.url" (or else the environment variable BACKEND_URL),
 * e.g. http://127.0.0.1:8080. When set, the scheme, host and port of every request URL are replaced by
 * the setting's; path and query are kept. Unset, the URLs go where the code names them.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return client;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    /** The URL as sent: scheme, host and port taken from the setting when it is given. */
    public static HttpUrl.Builder target(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        String setting = System.getProperty("backend.url", System.getenv("BACKEND_URL"));
        HttpUrl base = setting == null || setting.isEmpty() ? null : HttpUrl.parse(setting);
        HttpUrl.Builder builder = parsed.newBuilder();
        if (base != null) {
            builder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
        return builder;
    }
}
