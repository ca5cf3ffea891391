package com.amap.api.services.geocoder;

/** Stand-in for the AMap search SDK's GeocodeResult: only named by the geocode listener; forward geocoding is never asked for, so none is made (stubs/, see README). */
public class GeocodeResult {
    private GeocodeResult() {}
}
