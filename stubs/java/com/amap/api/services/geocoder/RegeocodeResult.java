package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's RegeocodeResult: the query and the address found for it (stubs/, see README). */
public class RegeocodeResult {
    private final RegeocodeQuery regeocodeQuery;
    private final RegeocodeAddress regeocodeAddress;

    RegeocodeResult(RegeocodeQuery regeocodeQuery, RegeocodeAddress regeocodeAddress) {
        this.regeocodeQuery = regeocodeQuery;
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeQuery getRegeocodeQuery() { return regeocodeQuery; }

    public RegeocodeAddress getRegeocodeAddress() { return regeocodeAddress; }
}
