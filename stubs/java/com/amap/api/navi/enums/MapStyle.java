/** Stand-in for the AMap navigation SDK's MapStyle: the navigation view's day/night style (stubs/, see README). */
package com.amap.api.navi.enums;

public enum MapStyle { DAY, NIGHT, AUTO }
