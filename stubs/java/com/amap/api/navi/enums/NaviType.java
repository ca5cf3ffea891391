/** Stand-in for the AMap navigation SDK's NaviType: guidance from device fixes (GPS) or emulated (stubs/, see README). */
package com.amap.api.navi.enums;

public final class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;

    private NaviType() {
    }
}
