/*
 * The Query here keeps no page number, so each search returns only the first pageSize matches; the
 * SDK's Query also has setPageNum for reaching later pages.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaceData;
import com.amap.api.services.core.PoiItemV2;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's PoiSearchV2 (stubs/, see README): the places of
 * LocalPlaceData whose name or types contain the keyword, within the bound's radius of its centre,
 * nearest first, at most pageSize, answered later on the main thread.
 */
public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;

        /** type and city are not used: the bound decides where to look. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public int getPageSize() { return pageSize; }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }

        public int getRange() { return range; }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String kw = query.keyword == null ? "" : query.keyword;
            List<LocalPlaceData.Place> found = new ArrayList<>();
            for (LocalPlaceData.Place p : LocalPlaceData.all()) {
                if ((p.name.contains(kw) || p.types.contains(kw)) && (bound == null || dist(p) <= bound.range)) found.add(p);
            }
            if (bound != null) found.sort(Comparator.comparingDouble(this::dist));
            ArrayList<PoiItemV2> pois = new ArrayList<>();
            for (LocalPlaceData.Place p : found.subList(0, Math.min(found.size(), query.pageSize))) {
                pois.add(new PoiItemV2(p.id, new LatLonPoint(p.latitude, p.longitude), p.name, p.address));
            }
            if (listener != null) listener.onPoiSearched(new PoiResultV2(pois), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private double dist(LocalPlaceData.Place p) {
        return LocalPlaceData.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.latitude, p.longitude);
    }
}
