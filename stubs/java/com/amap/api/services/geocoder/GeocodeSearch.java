package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaceData;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch, reverse geocoding only (stubs/, see README):
 * the nearest place of LocalPlaceData gives city, district and address, plus its name when it lies
 * within the query's radius; answered later on the main thread.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LatLonPoint pt = query.getPoint();
            LocalPlaceData.Place p = LocalPlaceData.nearest(pt.getLatitude(), pt.getLongitude());
            if (listener == null) return;
            if (p == null) {
                listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_NO_RESULT);
                return;
            }
            boolean near = LocalPlaceData.distance(pt.getLatitude(), pt.getLongitude(), p.latitude, p.longitude) <= query.getRadius();
            String format = p.city + p.district + p.address + (near ? p.name : "");
            listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(format, p.district, p.city)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
