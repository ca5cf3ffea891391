package com.amap.api.services.core;

/** Stand-in for the AMap search SDK's AMapException and its result codes (stubs/, see README). */
public class AMapException extends Exception {
    /** Result code of a successful search. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** Result code when the asked place or address is not in the local data. */
    public static final int CODE_AMAP_NO_RESULT = 1806;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
}
