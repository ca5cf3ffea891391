/** Stand-in for the AMap navigation SDK's AMapServiceAreaInfo: a service area or toll gate ahead on the route (stubs/, see README). */
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
    public static final int TYPE_SERVICE_AREA = 0;
    public static final int TYPE_TOLL_GATE = 1;

    private final String name;
    private final int remainDist;
    private final int type;

    public AMapServiceAreaInfo(String name, int remainDist, int type) {
        this.name = name;
        this.remainDist = remainDist;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    /** Metres along the route from the current position. */
    public int getRemainDist() {
        return remainDist;
    }

    /** TYPE_SERVICE_AREA (0) or TYPE_TOLL_GATE (1). */
    public int getType() {
        return type;
    }
}
