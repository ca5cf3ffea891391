/**
 * Stand-in for the AMap SDK's AMap: the state of one map (camera, markers, lines, type, traffic, my location and
 * listeners) that its MapView draws and feeds touches into, with a Web-Mercator projection of 256-px tiles around
 * the camera target at the view's centre (stubs/, see README).
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LocalPlaceData;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMapLongClickListener { void onMapLongClick(LatLng latLng); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnPOIClickListener { void onPOIClick(Poi poi); }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnPolylineClickListener> polylineListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled, myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPOIClickListener poiClickListener;

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; view.invalidate(); }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setTrafficEnabled(boolean on) { trafficEnabled = on; view.invalidate(); }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean on) { myLocationEnabled = on; view.invalidate(); }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; view.invalidate(); }

    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraListener = l; }
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnMapLongClickListener(OnMapLongClickListener l) { mapLongClickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnPOIClickListener(OnPOIClickListener l) { poiClickListener = l; }
    public void addOnPolylineClickListener(OnPolylineClickListener l) { polylineListeners.add(l); }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, markers, view::invalidate);
        markers.add(m);
        view.invalidate();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline l = new Polyline(options, polylines, view::invalidate);
        polylines.add(l);
        view.invalidate();
        return l;
    }

    public List<Marker> getMarkers() { return new ArrayList<>(markers); }
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        setCamera(resolve(update));
        cameraChanged(true);
    }

    /** Applied at once (no animation frames). */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    // ---- used by MapView ----

    void setCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
    }

    void cameraChanged(boolean finished) {
        if (cameraListener == null) return;
        cameraListener.onCameraChange(camera);
        if (finished) cameraListener.onCameraChangeFinish(camera);
    }

    /** Moves the camera so the map follows a finger moved by (dx, dy) px. */
    void panBy(float dx, float dy) {
        setCamera(new CameraPosition(fromScreen(width() / 2f - dx, height() / 2f - dy), camera.zoom, camera.tilt, camera.bearing));
        cameraChanged(false);
    }

    void panFinished() {
        if (cameraListener != null) cameraListener.onCameraChangeFinish(camera);
    }

    /** A tap hits, in this order, a line, a marker, a place of the local data, else the bare map. */
    void tap(float x, float y) {
        float r = 16 * view.getResources().getDisplayMetrics().density;
        if (!polylineListeners.isEmpty()) {
            List<Polyline> lines = polylinesByZ();
            for (int i = lines.size() - 1; i >= 0; i--) {
                Polyline l = lines.get(i);
                if (near(l, x, y, Math.max(r, l.getWidth() / 2))) {
                    for (OnPolylineClickListener listener : new ArrayList<>(polylineListeners)) listener.onPolylineClick(l);
                    return;
                }
            }
        }
        if (markerClickListener != null) {
            List<Marker> ms = markersByZ();
            for (int i = ms.size() - 1; i >= 0; i--) {
                RectF rect = iconRect(ms.get(i));
                rect.inset(-r / 2, -r / 2);
                if (rect.contains(x, y)) {
                    markerClickListener.onMarkerClick(ms.get(i));
                    return;
                }
            }
        }
        // POI taps are matched only against the local place list within 16 dp, whereas the real
        // AMap reports taps on the POI labels of its own base map.
        if (poiClickListener != null) {
            LocalPlaceData.Place best = null;
            double bestDistance = r;
            for (LocalPlaceData.Place p : LocalPlaceData.all()) {
                PointF s = toScreen(new LatLng(p.latitude, p.longitude));
                double d = Math.hypot(s.x - x, s.y - y);
                if (d <= bestDistance) { best = p; bestDistance = d; }
            }
            if (best != null) {
                poiClickListener.onPOIClick(new Poi(best.name, new LatLng(best.latitude, best.longitude), best.id));
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }

    void longPress(float x, float y) {
        if (mapLongClickListener != null) mapLongClickListener.onMapLongClick(fromScreen(x, y));
    }

    List<Marker> markersByZ() {
        List<Marker> list = new ArrayList<>(markers);
        list.sort(Comparator.comparingDouble(m -> m.getOptions().getZIndex()));
        return list;
    }

    List<Polyline> polylinesByZ() {
        List<Polyline> list = new ArrayList<>(polylines);
        list.sort(Comparator.comparingDouble(Polyline::getZIndex));
        return list;
    }

    /** Where a marker's bitmap is drawn (anchored at its position), or a dot's square when it has none. */
    RectF iconRect(Marker m) {
        PointF p = toScreen(m.getPosition());
        MarkerOptions o = m.getOptions();
        Bitmap b = o.getIcon() == null ? null : o.getIcon().getBitmap();
        if (b == null) {
            float r = 8 * view.getResources().getDisplayMetrics().density;
            return new RectF(p.x - r, p.y - r, p.x + r, p.y + r);
        }
        float left = p.x - o.getAnchorU() * b.getWidth(), top = p.y - o.getAnchorV() * b.getHeight();
        return new RectF(left, top, left + b.getWidth(), top + b.getHeight());
    }

    // ---- projection ----

    int width() { return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels; }
    int height() { return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels; }

    private static double worldX(double lng) { return (lng + 180) / 360; }

    private static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static LatLng fromWorld(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private double scale() { return 256 * Math.pow(2, camera.zoom); }

    /**
     * This projection ignores the camera's tilt and bearing, which the real AMap applies when
     * drawing. A rotated or tilted camera still places points as on a flat, north-up map.
     */
    PointF toScreen(LatLng p) {
        double s = scale();
        return new PointF((float) (width() / 2.0 + (worldX(p.longitude) - worldX(camera.target.longitude)) * s),
                (float) (height() / 2.0 + (worldY(p.latitude) - worldY(camera.target.latitude)) * s));
    }

    LatLng fromScreen(float x, float y) {
        double s = scale();
        return fromWorld(worldX(camera.target.longitude) + (x - width() / 2.0) / s,
                worldY(camera.target.latitude) + (y - height() / 2.0) / s);
    }

    private static float clampZoom(float zoom) { return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)); }

    private CameraPosition resolve(CameraUpdate u) {
        if (u.position != null) {
            CameraPosition p = u.position;
            return new CameraPosition(p.target, clampZoom(p.zoom), p.tilt, p.bearing);
        }
        if (u.bounds != null) return fit(u.bounds, u.padding);
        return new CameraPosition(u.target != null ? u.target : camera.target,
                Float.isNaN(u.zoom) ? camera.zoom : clampZoom(u.zoom), camera.tilt, camera.bearing);
    }

    private CameraPosition fit(LatLngBounds b, int padding) {
        double x1 = worldX(b.southwest.longitude), x2 = worldX(b.northeast.longitude);
        double y1 = worldY(b.northeast.latitude), y2 = worldY(b.southwest.latitude);
        int w = width() - 2 * padding, h = height() - 2 * padding;
        if (w <= 0) w = width();
        if (h <= 0) h = height();
        // A zero span gives an infinite zoom, clamped to the largest.
        double zoom = Math.min(Math.log(w / (256 * (x2 - x1))), Math.log(h / (256 * (y2 - y1)))) / Math.log(2);
        return new CameraPosition(fromWorld((x1 + x2) / 2, (y1 + y2) / 2), clampZoom((float) zoom), camera.tilt, camera.bearing);
    }

    private boolean near(Polyline l, float x, float y, float r) {
        PointF a = null;
        for (LatLng p : l.getPoints()) {
            PointF b = toScreen(p);
            if (a != null) {
                double dx = b.x - a.x, dy = b.y - a.y, len = dx * dx + dy * dy;
                double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / len));
                if (Math.hypot(x - a.x - t * dx, y - a.y - t * dy) <= r) return true;
            }
            a = b;
        }
        return false;
    }
}
