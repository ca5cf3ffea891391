package com.amap.api.services.core;

/** Stand-in for the AMap search SDK's PoiItemV2 (nearby-search result item); same fields as PoiItem (stubs/, see README). */
public class PoiItemV2 extends PoiItem {
    public PoiItemV2(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        super(poiId, latLonPoint, title, snippet);
    }
}
