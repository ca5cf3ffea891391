/**
 * Stand-in for the AMap navigation SDK's RouteOverLay (stubs/, see README): draws one AMapNaviPath on the map
 * stand-in as a polyline with the options' width (its colour taken from the smooth-traffic texture when that has
 * one), plus start, end, via and (when visible) traffic-light markers.
 */
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private static final int DEFAULT_PADDING = 100;
    private final AMap aMap;
    private AMapNaviPath path;
    private RouteOverlayOptions options = new RouteOverlayOptions();
    private boolean lightsVisible = true, startMarker = true, endMarker = true, viaMarker = true;
    private float zIndex;
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<String> polylineIds = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public RouteOverLay(AMap aMap, AMapNaviPath path, Context context) {
        this.aMap = aMap;
        this.path = path;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return options;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        this.options = options;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    public void setAMapNaviPath(AMapNaviPath path) {
        this.path = path;
    }

    public void setLightsVisible(boolean visible) {
        lightsVisible = visible;
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void showStartMarker(boolean show) {
        startMarker = show;
    }

    public void showEndMarker(boolean show) {
        endMarker = show;
    }

    public void showViaMarker(boolean show) {
        viaMarker = show;
    }

    /** Ids of the polylines this overlay has on the map. */
    public List<String> getPolylineIdList() {
        return polylineIds;
    }

    /** Draws the path (again), replacing what this overlay drew before; nothing without a path. */
    public void addToMap() {
        removeFromMap();
        if (path == null) return;
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng p : path.getCoordList()) points.add(toLatLng(p));
        Bitmap texture = options.getSmoothTraffic();
        // Unlike the SDK, which draws the route with the traffic textures, this stub uses only the
        // smooth-traffic texture's centre pixel, as one flat colour; with no texture, or a
        // transparent pixel, a route below z-index 0 is drawn grey and any other route blue.
        int color = texture == null ? 0 : texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2);
        if (Color.alpha(color) == 0) color = zIndex < 0 ? 0xFF9AA7B8 : 0xFF2F80ED;
        Polyline line = aMap.addPolyline(new PolylineOptions().addAll(points).width(options.getLineWidth())
                .color(color).zIndex(zIndex));
        polylines.add(line);
        polylineIds.add(line.getId());
        if (startMarker) addMarker(path.getStartPoint(), "起点");
        if (endMarker) addMarker(path.getEndPoint(), "终点");
        if (viaMarker) for (NaviLatLng p : path.getWayPoint()) addMarker(p, "途经点");
        if (lightsVisible) for (NaviLatLng p : path.getLightList()) addMarker(p, "红绿灯");
    }

    private void addMarker(NaviLatLng p, String title) {
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(p)).title(title).zIndex(zIndex + 1)));
    }

    private static LatLng toLatLng(NaviLatLng p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    public void removeFromMap() {
        for (Polyline l : polylines) l.remove();
        for (Marker m : markers) m.remove();
        polylines.clear();
        polylineIds.clear();
        markers.clear();
    }

    public void destroy() {
        removeFromMap();
    }

    public void zoomToSpan() {
        zoomToSpan(DEFAULT_PADDING);
    }

    /** Moves the camera to fit the whole path, with padding in pixels. */
    public void zoomToSpan(int padding) {
        if (path == null) return;
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (NaviLatLng p : path.getCoordList()) bounds.include(toLatLng(p));
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), padding));
    }
}
