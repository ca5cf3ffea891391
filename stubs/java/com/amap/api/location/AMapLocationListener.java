/** Stand-in for the AMap SDK's AMapLocationListener (stubs/, see README). */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
