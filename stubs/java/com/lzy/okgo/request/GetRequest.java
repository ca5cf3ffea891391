package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for OkGo's GetRequest (stubs/, see README): a GET with query parameters, run asynchronously on
 * OkHttp; the callback gets the body on the main thread (onSuccess for a 2xx answer, onError otherwise).
 */
public class GetRequest<T> {
    private final HttpUrl.Builder url;

    public GetRequest(String url) { this.url = HttpUrl.get(url).newBuilder(); }

    public GetRequest<T> params(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url.build()).get().build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null, 0, e)));
            }

            @Override public void onResponse(Call call, okhttp3.Response raw) {
                try (okhttp3.Response r = raw) {
                    Response<String> response = new Response<>(r.body().string(), r.code(), null);
                    boolean ok = r.isSuccessful();
                    main.post(() -> { if (ok) callback.onSuccess(response); else callback.onError(response); });
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
