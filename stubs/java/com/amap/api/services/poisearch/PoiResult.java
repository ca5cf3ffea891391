package com.amap.api.services.poisearch;

/** Stand-in for the AMap search SDK's PoiResult: only named by PoiSearch's listener; this stand-in's PoiSearch looks up by id alone, so none is ever made (stubs/, see README). */
public class PoiResult {
    private PoiResult() {}
}
