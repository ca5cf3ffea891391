/** Stand-in for the AMap navigation SDK's AMapCalcRouteResult: the outcome of a route calculation (stubs/, see README). */
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final int[] routeid;

    /** errorCode 0 with the ids of the calculated routes, or a nonzero code and no ids. */
    public AMapCalcRouteResult(int errorCode, int[] routeid) {
        this.errorCode = errorCode;
        this.routeid = routeid;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int[] getRouteid() {
        return routeid;
    }
}
