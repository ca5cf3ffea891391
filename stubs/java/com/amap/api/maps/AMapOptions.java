/** Stand-in for the AMap SDK's AMapOptions: the logo positions UiSettings takes (stubs/, see README). */
package com.amap.api.maps;

public final class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;
}
