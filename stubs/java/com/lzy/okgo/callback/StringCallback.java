package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Stand-in for OkGo's StringCallback (stubs/, see README): receives a request's body as text on the main thread. */
public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    /** A failed request (no answer, or a non-2xx status); does nothing unless overridden. */
    public void onError(Response<String> response) {}
}
