/** Stand-in for the AMap navigation SDK's AMapNaviLocation: one device fix during guidance (stubs/, see README). */
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final double altitude;
    private final float speed;
    private final long time;

    public AMapNaviLocation(NaviLatLng coord, double altitude, float speed, long time) {
        this.coord = coord;
        this.altitude = altitude;
        this.speed = speed;
        this.time = time;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public double getAltitude() {
        return altitude;
    }

    /** Metres per second. */
    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }
}
