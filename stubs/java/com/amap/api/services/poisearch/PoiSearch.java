package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaceData;
import com.amap.api.services.core.PoiItem;

/**
 * Stand-in for the AMap search SDK's PoiSearch, for lookups by id only (stubs/, see README): the
 * place of LocalPlaceData with that id as a PoiItem (address as snippet), or no item and an error
 * code, answered later on the main thread.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private OnPoiSearchListener listener;

    /** The query is not used: callers pass null and search by id. */
    public PoiSearch(Context context, Object query) {}

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIIdAsyn(String id) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LocalPlaceData.Place p = LocalPlaceData.byId(id);
            PoiItem item = p == null ? null : new PoiItem(p.id, new LatLonPoint(p.latitude, p.longitude), p.name, p.address);
            if (listener != null) {
                listener.onPoiItemSearched(item, item == null ? AMapException.CODE_AMAP_NO_RESULT : AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
