package com.amap.api.services.core;

/** Stand-in for the AMap search SDK's PoiItem: one place of LocalPlaceData, its address as snippet (stubs/, see README). */
public class PoiItem {
    private final String poiId, title, snippet;
    private final LatLonPoint latLonPoint;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public LatLonPoint getLatLonPoint() { return latLonPoint; }
}
