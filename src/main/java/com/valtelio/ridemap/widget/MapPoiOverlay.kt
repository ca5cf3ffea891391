/*
 * Places one numbered marker per POI on an AMap, keeps the created markers so they can be removed
 * later, and can move the camera to fit every POI. Each marker carries its PoiItemV2 as its
 * object. Its icon is the drawable at the same index, so addToMap needs a list no longer than the
 * ten icons.
 */
package com.valtelio.ridemap.widget

import android.content.Context
import android.graphics.BitmapFactory
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItemV2
import com.valtelio.ridemap.R

class MapPoiOverlay(
    val context: Context,
    val aMap: AMap,
    val poiList: List<PoiItemV2>
) {

    private val markers = intArrayOf(
        R.drawable.marker0,
        R.drawable.marker1,
        R.drawable.marker2,
        R.drawable.marker3,
        R.drawable.marker4,
        R.drawable.marker5,
        R.drawable.marker6,
        R.drawable.marker7,
        R.drawable.marker8,
        R.drawable.marker9
    )

    private val poiMarks = ArrayList<Marker>()

    fun addToMap() {
        // Adds markers in list order, so the POI at index 3 gets the fourth icon.
        poiList.forEachIndexed { index, item ->
            val marker = aMap.addMarker(getMarkerOptions(index))
            marker.`object` = item
            poiMarks.add(marker)
        }
    }

    fun removeFromMap() {
        // Takes the markers off the map.
        poiMarks.forEach { marker ->
            marker.remove()
        }
    }

    fun zoomToSpan() {
        // Moves the camera only when there is at least one POI to frame. The 100 is the padding in
        // pixels around the bounds.
        if (poiList.isNotEmpty()) {
            val bounds: LatLngBounds = latLngBounds
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        }
    }

    /**
     * Recomputed from poiList on every read, covering each POI's coordinates.
     */
    private val latLngBounds: LatLngBounds
        get() {
            val b = LatLngBounds.builder()
            poiList.forEach { item ->
                b.include(LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude))
            }
            return b.build()
        }

    /**
     * index selects both the POI and its icon, so it must be below the length of both poiList and
     * markers.
     */
    protected fun getMarkerOptions(index: Int): MarkerOptions {
        return MarkerOptions()
            .position(
                LatLng(
                    poiList[index].latLonPoint.latitude,
                    poiList[index].latLonPoint.longitude
                )
            )
            .title(poiList[index].title)
            .snippet(poiList[index].snippet)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(context.resources, markers[index])
                )
            )
    }

}
