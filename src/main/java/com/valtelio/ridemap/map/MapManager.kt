/*
 * Map drawing helpers behind a single shared instance created in InstanceHelper. addMarker puts a
 * fixed, non-draggable end icon at a point. drawCustomRoute draws the navigator's selected path as
 * a thick line on top and every other calculated path thinner underneath, collecting all of these
 * overlays in the caller's list. clearRouteOverLay destroys those overlays and empties the list.
 * drawCustomRoute calls it first, so redrawing does not stack routes, as long as the caller keeps
 * passing the same list.
 */
package com.valtelio.ridemap.map

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.RouteOverlayOptions
import com.amap.api.navi.view.RouteOverLay
import com.valtelio.ridemap.R

class MapManager {

    companion object {
        fun getInstance() = InstanceHelper.mapManager

    }

    /**
     * A Kotlin object is initialised on first access, so the MapManager is created once, on first
     * use.
     */
    object InstanceHelper {
        val mapManager = MapManager()
    }
    fun addMarker(latLng: LatLng,context: Context,aMap: AMap):Marker{
        val markerOptions = MarkerOptions().apply {
            position(latLng)
            draggable(false)
            // The drawable is decoded on every call, and icon_end is used for each marker.
            icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.icon_end)))
        }
        return aMap.addMarker(markerOptions)
    }
    /**
     * Destroying removes each overlay from the map; clearing the list keeps the next call from
     * destroying them again.
     */
    fun clearRouteOverLay(routeOverlays: ArrayList<RouteOverLay>) {
        routeOverlays.forEach {
            it.destroy()
        }
        routeOverlays.clear()
    }

    /**
     * 绘制路由
     */
    fun drawCustomRoute(
        routeOverlays: ArrayList<RouteOverLay>,
        resources: Resources?,
        mMapView: AMap,
        mAMapNavi: AMapNavi?,
        context: Context
    ) {
        clearRouteOverLay(routeOverlays)
        // Two bitmap sets keyed by traffic state: the plain set for the selected route and the
        // _alt set for alternatives.
        val unknownTraffic = BitmapFactory.decodeResource(resources, R.drawable.bg_route_unkonw_traffic)
        val smoothTraffic = BitmapFactory.decodeResource(resources, R.drawable.bg_route_smooth_traffic)
        val slowTraffic = BitmapFactory.decodeResource(resources, R.drawable.bg_route_slow_traffic)
        val jamTraffic = BitmapFactory.decodeResource(resources, R.drawable.bg_route_jam_traffic)
        val veryJamTraffic = BitmapFactory.decodeResource(resources, R.drawable.bg_route_veryjam_traffic)
        val unknownTrafficAlt = BitmapFactory.decodeResource(resources, R.drawable.bg_route_unkonw_traffic_alt)
        val smoothTrafficAlt = BitmapFactory.decodeResource(resources, R.drawable.bg_route_smooth_traffic_alt)
        val slowTrafficAlt = BitmapFactory.decodeResource(resources, R.drawable.bg_route_slow_traffic_alt)
        val jamTrafficAlt = BitmapFactory.decodeResource(resources, R.drawable.bg_route_jam_traffic_alt)
        val veryJamTrafficAlt = BitmapFactory.decodeResource(resources, R.drawable.bg_route_veryjam_traffic_alt)
        // The main overlay uses mAMapNavi.naviPath, the path currently selected.
        val routeOverlay = RouteOverLay(mMapView, mAMapNavi?.naviPath, context)
        val routeOverlayOptions = RouteOverlayOptions()
        routeOverlayOptions.unknownTraffic = unknownTraffic
        routeOverlayOptions.smoothTraffic = smoothTraffic
        routeOverlayOptions.slowTraffic = slowTraffic
        routeOverlayOptions.jamTraffic = jamTraffic
        routeOverlayOptions.veryJamTraffic = veryJamTraffic
        // 60 here against 50 for alternatives makes the selected route the wider line.
        routeOverlayOptions.lineWidth = 60f
        routeOverlay.routeOverlayOptions = routeOverlayOptions
        routeOverlay.setLightsVisible(false)
        routeOverlay.addToMap()
        // Only the main route moves the camera; alternatives are added without zooming.
        routeOverlay.zoomToSpan()
        routeOverlays.add(routeOverlay)
        val allPaths = mAMapNavi?.naviPaths?.values
        allPaths?.forEach { path ->
            // 其余备选路线以细线绘制在当前路线下方
            if (path.pathid != mAMapNavi?.naviPath?.pathid) {
                // Paths are matched by pathid, so the selected path, already drawn above, is
                // skipped here.
                val routeOverlay1 = RouteOverLay(mMapView, path, context)
                val routeOverlayOptions1 = RouteOverlayOptions()
                routeOverlayOptions1.unknownTraffic = unknownTrafficAlt
                routeOverlayOptions1.smoothTraffic = smoothTrafficAlt
                routeOverlayOptions1.slowTraffic = slowTrafficAlt
                routeOverlayOptions1.jamTraffic = jamTrafficAlt
                routeOverlayOptions1.veryJamTraffic = veryJamTrafficAlt
                routeOverlayOptions1.lineWidth = 50f
                routeOverlay1.routeOverlayOptions = routeOverlayOptions1
                routeOverlay1.setLightsVisible(false)
                // A negative z-index keeps alternatives under the main overlay, and hiding their
                // start, end and via markers leaves those markers to the main route.
                routeOverlay1.setZindex(-1)
                routeOverlay1.showStartMarker(false)
                routeOverlay1.showEndMarker(false)
                routeOverlay1.showViaMarker(false)
                routeOverlay1.addToMap()
                routeOverlays.add(routeOverlay1)
            }
        }
    }

}
