package com.lzy.okgo.model;

/** Stand-in for OkGo's Response (stubs/, see README): the body of an answer, its HTTP code and any failure. */
public final class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() { return body; }

    public int code() { return code; }

    public Throwable getException() { return exception; }
}
