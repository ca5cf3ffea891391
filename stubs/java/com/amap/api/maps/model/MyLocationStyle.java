/** Stand-in for the AMap SDK's MyLocationStyle: how the map shows my location (stubs/, see README). */
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }
    public int getMyLocationType() { return myLocationType; }
}
