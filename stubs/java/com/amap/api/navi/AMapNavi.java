/**
 * Stand-in for the AMap navigation SDK's AMapNavi (stubs/, see README): one shared instance that computes routes
 * from the given points (start, way points, end; length along the line, time from a travel speed, traffic lights
 * every few hundred metres) and guides along the selected route from the device's own GPS fixes (Android's
 * LocationManager), reporting the service areas and toll gates of LocalPlaceData that lie along the route ahead.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LocalPlaceData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class AMapNavi {
    /** Failure codes of a calculation without a start or without an end. */
    public static final int ERROR_NO_START = 101, ERROR_NO_END = 102;
    /** Ids of the routes of one calculation: FIRST_ROUTE_ID, FIRST_ROUTE_ID + 1, ... */
    public static final int FIRST_ROUTE_ID = 12;
    private static final double DRIVE_KMH = 40, RIDE_KMH = 15;
    /** A place this close to the route (metres) lies along it; a fix this close to the end has arrived. */
    private static final double ALONG_ROUTE_M = 500, ARRIVED_M = 50;
    private static final long POLL_MS = 1000;

    private static AMapNavi instance;

    private Context context;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    final List<AMapNaviView> views = new ArrayList<>();
    private final LinkedHashMap<Integer, AMapNaviPath> paths = new LinkedHashMap<>();
    private int selectedId;
    private boolean multipleRoute, cameraInfoUpdate, serviceAreaDetails, innerVoice, voiceText, speaking;
    private int musicVolumeMode, broadcastMode;
    private AMapCarInfo carInfo;
    private boolean navigating;
    private Handler handler;
    private Runnable poller;
    private Location lastFix;
    private AMapNaviLocation lastLocation;

    private AMapNavi() {
    }

    /** The shared instance; each call takes the caller's application context for the location service. */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setMultipleRouteNaviMode(boolean on) {
        multipleRoute = on;
    }

    public boolean isMultipleRouteNaviMode() {
        return multipleRoute;
    }

    public void setCameraInfoUpdateEnabled(boolean on) {
        cameraInfoUpdate = on;
    }

    public boolean getServiceAreaDetailsEnable() {
        return serviceAreaDetails;
    }

    public void setServiceAreaDetailsEnable(boolean on) {
        serviceAreaDetails = on;
    }

    public int getControlMusicVolumeMode() {
        return musicVolumeMode;
    }

    public void setControlMusicVolumeMode(int mode) {
        musicVolumeMode = mode;
    }

    public int getBroadcastMode() {
        return broadcastMode;
    }

    public void setBroadcastMode(int mode) {
        broadcastMode = mode;
    }

    public void setCarInfo(AMapCarInfo info) {
        carInfo = info;
    }

    public void setUseInnerVoice(boolean use, boolean callbackText) {
        innerVoice = use;
        voiceText = callbackText;
    }

    public void startSpeak() {
        // Only a flag here: the AMap SDK's built-in voice reads the guidance aloud, while this
        // stub never speaks or sends onGetNavigationText.
        speaking = true;
    }

    /**
     * Drive routes from the first start through the way points to the first end; in multiple-route mode three
     * variants, whose bends, detours, speeds and light spacing depend on the strategy. Results come later on the
     * main thread.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        NaviLatLng start = from == null || from.isEmpty() ? null : from.get(0);
        NaviLatLng end = to == null || to.isEmpty() ? null : to.get(0);
        List<NaviLatLng> stops = new ArrayList<>();
        stops.add(start);
        if (wayPoints != null) for (NaviLatLng p : wayPoints) if (p != null) stops.add(p);
        stops.add(end);
        calculate(stops, multipleRoute ? 3 : 1, strategy, DRIVE_KMH);
        return true;
    }

    /** One riding route from start to end, delivered later on the main thread. */
    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        calculate(Arrays.asList(from, to), 1, 0, RIDE_KMH);
        return true;
    }

    private void calculate(List<NaviLatLng> stops, int count, int strategy, double kmh) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NaviLatLng start = stops.get(0), end = stops.get(stops.size() - 1);
            if (start == null || end == null) {
                AMapCalcRouteResult failure = new AMapCalcRouteResult(start == null ? ERROR_NO_START : ERROR_NO_END, new int[0]);
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    l.onCalculateRouteFailure(failure.getErrorCode());
                    l.onCalculateRouteFailure(failure);
                }
                return;
            }
            paths.clear();
            int[] ids = new int[count];
            for (int k = 0; k < count; k++) {
                ids[k] = FIRST_ROUTE_ID + k;
                paths.put(ids[k], buildPath(ids[k], stops, k, strategy, kmh));
            }
            selectedId = ids[0];
            AMapCalcRouteResult result = new AMapCalcRouteResult(0, ids);
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onCalculateRouteSuccess(ids);
                l.onCalculateRouteSuccess(result);
            }
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                if (l instanceof MyNaviListener) ((MyNaviListener) l).onUpdateNaviPath();
            }
        });
    }

    /** Variant k > 0: every leg bends at its middle, sideways by a share of its length; variant 0 runs straight. */
    private static AMapNaviPath buildPath(int id, List<NaviLatLng> stops, int k, int strategy, double kmh) {
        double bend = k == 0 ? 0 : (k % 2 == 1 ? 1 : -1) * (0.06 + 0.03 * ((strategy + k) % 4));
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(stops.get(0));
        for (int i = 1; i < stops.size(); i++) {
            NaviLatLng p = stops.get(i - 1), q = stops.get(i);
            double midLat = (p.getLatitude() + q.getLatitude()) / 2, midLng = (p.getLongitude() + q.getLongitude()) / 2;
            double cos = Math.cos(Math.toRadians(midLat));
            double dy = q.getLatitude() - p.getLatitude(), dx = (q.getLongitude() - p.getLongitude()) * cos;
            if (bend != 0 && (dx != 0 || dy != 0)) coords.add(new NaviLatLng(midLat - dx * bend, midLng + dy * bend / cos));
            coords.add(q);
        }
        double[] cum = cumulative(coords);
        double line = cum[cum.length - 1];
        int length = (int) Math.round(line * (1.15 + 0.05 * k + 0.01 * (strategy % 5)));
        double metresPerSecond = kmh / 3.6 * (1 + 0.03 * (strategy % 4) - 0.05 * k);
        List<NaviLatLng> lights = new ArrayList<>();
        double spacing = 800 + 100 * ((strategy + k) % 3);
        for (double s = spacing; s < line; s += spacing) lights.add(pointAt(coords, cum, s));
        return new AMapNaviPath(id, coords, new ArrayList<>(stops.subList(1, stops.size() - 1)), lights, length,
                (int) Math.round(length / metresPerSecond));
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public AMapNaviPath getNaviPath() {
        return paths.get(selectedId);
    }

    /** Selects a calculated route; MyNaviListener listeners hear onSelectRouteId later on the main thread. */
    public boolean selectRouteId(int id) {
        if (!paths.containsKey(id)) return false;
        selectedId = id;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                if (l instanceof MyNaviListener) ((MyNaviListener) l).onSelectRouteId(id);
            }
        });
        return true;
    }

    /** Guides along the selected route from the device's GPS fixes, polled every second (both types alike). */
    public boolean startNavi(int type) {
        // The type only reaches onStartNavi. In the AMap SDK an emulator type drives a simulated
        // ride along the route and ends with onEndEmulatorNavi; here every type follows the
        // device's real GPS fixes.
        if (getNaviPath() == null) return false;
        stopPolling();
        navigating = true;
        lastFix = null;
        lastLocation = null;
        handler = new Handler(Looper.getMainLooper());
        poller = new Runnable() {
            @Override
            public void run() {
                poll();
                if (navigating) handler.postDelayed(this, POLL_MS);
            }
        };
        handler.post(poller);
        for (AMapNaviListener l : new ArrayList<>(listeners)) l.onStartNavi(type);
        return true;
    }

    public void stopNavi() {
        stopPolling();
        if (!navigating) return;
        navigating = false;
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            if (l instanceof MyNaviListener) ((MyNaviListener) l).onStopNavi();
        }
    }

    private void stopPolling() {
        if (handler != null) handler.removeCallbacks(poller);
    }

    /** The last fix reported during guidance, for the navigation view. */
    AMapNaviLocation lastLocation() {
        return lastLocation;
    }

    private void poll() {
        Location fix = null;
        try {
            fix = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        if (fix == null || (lastFix != null && fix.getTime() == lastFix.getTime()
                && fix.getLatitude() == lastFix.getLatitude() && fix.getLongitude() == lastFix.getLongitude())) return;
        lastFix = new Location(fix);
        onFix(fix);
    }

    private void onFix(Location fix) {
        AMapNaviPath path = getNaviPath();
        NaviLatLng here = new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        lastLocation = new AMapNaviLocation(here, fix.getAltitude(), fix.getSpeed(), fix.getTime());
        // Each new fix yields only location, service-area and arrival callbacks. Unlike the AMap
        // SDK, nothing here sends onNaviInfoUpdate or guidance text, or recalculates when the fix
        // strays from the route.
        for (AMapNaviListener l : new ArrayList<>(listeners)) l.onLocationChange(lastLocation);
        List<NaviLatLng> coords = path.getCoordList();
        double[] cum = cumulative(coords);
        double line = cum[cum.length - 1], toRoad = line > 0 ? path.getAllLength() / line : 1;
        double now = project(coords, cum, here.getLatitude(), here.getLongitude())[1];
        List<AMapServiceAreaInfo> ahead = new ArrayList<>();
        for (LocalPlaceData.Place p : LocalPlaceData.all()) {
            int type = p.hasType("服务区") ? AMapServiceAreaInfo.TYPE_SERVICE_AREA
                    : p.hasType("收费站") ? AMapServiceAreaInfo.TYPE_TOLL_GATE : -1;
            if (type < 0) continue;
            double[] at = project(coords, cum, p.latitude, p.longitude);
            if (at[0] <= ALONG_ROUTE_M && at[1] > now) {
                ahead.add(new AMapServiceAreaInfo(p.name, (int) Math.round((at[1] - now) * toRoad), type));
            }
        }
        ahead.sort(Comparator.comparingInt(AMapServiceAreaInfo::getRemainDist));
        AMapServiceAreaInfo[] infos = ahead.toArray(new AMapServiceAreaInfo[0]);
        for (AMapNaviListener l : new ArrayList<>(listeners)) l.onServiceAreaUpdate(infos);
        for (AMapNaviView v : new ArrayList<>(views)) v.invalidate();
        NaviLatLng end = path.getEndPoint();
        if (LocalPlaceData.distance(here.getLatitude(), here.getLongitude(), end.getLatitude(), end.getLongitude()) <= ARRIVED_M) {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onArriveDestination();
            stopNavi();
        }
    }

    /** Metres along the line up to each point. */
    private static double[] cumulative(List<NaviLatLng> c) {
        double[] cum = new double[c.size()];
        for (int i = 1; i < c.size(); i++) {
            NaviLatLng a = c.get(i - 1), b = c.get(i);
            cum[i] = cum[i - 1] + LocalPlaceData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        }
        return cum;
    }

    private static NaviLatLng pointAt(List<NaviLatLng> c, double[] cum, double s) {
        int i = 1;
        while (i < c.size() - 1 && cum[i] < s) i++;
        NaviLatLng a = c.get(i - 1), b = c.get(i);
        double t = cum[i] > cum[i - 1] ? (s - cum[i - 1]) / (cum[i] - cum[i - 1]) : 0;
        return new NaviLatLng(a.getLatitude() + t * (b.getLatitude() - a.getLatitude()),
                a.getLongitude() + t * (b.getLongitude() - a.getLongitude()));
    }

    /** {metres from the line to the point, metres along the line to the line's nearest point}. */
    private static double[] project(List<NaviLatLng> c, double[] cum, double lat, double lng) {
        double best = Double.MAX_VALUE, along = 0, cos = Math.cos(Math.toRadians(lat));
        for (int i = 0; i + 1 < c.size(); i++) {
            NaviLatLng a = c.get(i), b = c.get(i + 1);
            double bx = (b.getLongitude() - a.getLongitude()) * cos, by = b.getLatitude() - a.getLatitude();
            double px = (lng - a.getLongitude()) * cos, py = lat - a.getLatitude(), len2 = bx * bx + by * by;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
            double d = LocalPlaceData.distance(lat, lng, a.getLatitude() + t * (b.getLatitude() - a.getLatitude()),
                    a.getLongitude() + t * (b.getLongitude() - a.getLongitude()));
            if (d < best) {
                best = d;
                along = cum[i] + t * (cum[i + 1] - cum[i]);
            }
        }
        return new double[]{best, along};
    }
}
