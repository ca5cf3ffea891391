/** Stand-in for the AMap SDK's CameraUpdateFactory (stubs/, see README). */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position, null, Float.NaN, null, 0);
    }

    public static CameraUpdate newLatLng(LatLng target) { return new CameraUpdate(null, target, Float.NaN, null, 0); }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) { return new CameraUpdate(null, target, zoom, null, 0); }

    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, null, zoom, null, 0); }

    /** Centre on the bounds with the largest zoom that fits them inside the view less padding px on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, null, Float.NaN, bounds, padding);
    }
}
