/**
 * Stand-in for the AMap SDK's AMapLocationClient: a device stand-in. While started it reads the device's last GPS
 * fix (LocationManager) every option interval on the main looper and delivers it as an AMapLocation with the city
 * and address of the nearest place of the local data; without the privacy calls, a location permission or a fix it
 * delivers a nonzero error code (stubs/, see README).
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LocalPlaceData;

public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override public void run() {
            AMapLocation location = locate();
            if (listener != null) listener.onLocationChanged(location);
            if (started) handler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) { this.context = context; }

    /** The app tells that its privacy terms name this service and were shown. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) { privacyAgreed = isAgree; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { if (option != null) this.option = option; }

    /** The first delivery is posted at once, the next ones every interval until stopLocation. */
    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation l = new AMapLocation(LocationManager.GPS_PROVIDER);
        if (!privacyShown || !privacyAgreed) return l.fail(555, "privacy terms not shown or not agreed");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return l.fail(12, "缺少定位权限");
        }
        Location fix = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) return l.fail(13, "定位失败，设备没有定位结果");
        l.set(fix);
        LocalPlaceData.Place place = LocalPlaceData.nearest(fix.getLatitude(), fix.getLongitude());
        if (place != null) {
            l.city = place.city;
            l.address = place.address;
        }
        return l;
    }
}
