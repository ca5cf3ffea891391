/** Stand-in for the AMap SDK's AMapUtils: straight-line distance (stubs/, see README). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LocalPlaceData;

public final class AMapUtils {
    private AMapUtils() {}

    /** Great-circle distance in metres; 0 when a point is missing. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return 0f;
        return (float) LocalPlaceData.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
