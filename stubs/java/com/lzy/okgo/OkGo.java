package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import okhttp3.OkHttpClient;

/** Stand-in for the OkGo HTTP library's entry point (stubs/, see README): GET requests on one shared OkHttp client. */
public final class OkGo {
    static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() {}

    public static OkHttpClient getOkHttpClient() { return CLIENT; }

    public static <T> GetRequest<T> get(String url) { return new GetRequest<>(url); }
}
