/*
 * Lets the user pick a map point by panning: each time the camera settles, the marker at the
 * camera target is replaced and a reverse-geocode request is sent for that spot. The asynchronous
 * geocode callback stores the point, its formatted address and its district, and shows the
 * straight-line distance from the cached user location. Tapping the confirm view packs the last
 * stored values into a MyFavoriteLoc, returns it as the activity result and closes the screen.
 * Location is started in onResume and stopped in onPause.
 */
package com.valtelio.ridemap.ui

import android.content.Intent

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.base.BaseMapActivity
import com.valtelio.ridemap.bean.MyFavoriteLoc
import com.valtelio.ridemap.databinding.ActivityMapGetPointBinding
import com.valtelio.ridemap.map.MapManager

import java.math.RoundingMode
import java.text.DecimalFormat

class MapGetPointActivity : BaseMapActivity<ActivityMapGetPointBinding>() {
    override fun getViewBing(): ActivityMapGetPointBinding {
        return ActivityMapGetPointBinding.inflate(
            layoutInflater
        )
    }

    override fun createMapView(): MapView {
        return viewBinding.mapView
    }

    override fun initViews() {
        BarUtils.setStatusBarLightMode(this, true)
        viewBinding.titleBar.tvTitle.text = getString(R.string.menu_get_point)
        // Must exist before addEvents runs, because the geocode listener below is attached through
        // a safe call and is silently skipped while this is null.
        mGeocodeSearch = GeocodeSearch(this)
    }

    override fun addEvents() {
        mAMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
            }

            // Only the settled camera position triggers work, so one pan produces one marker swap
            // and one geocode request rather than one per frame.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                if (cameraPosition == null) return
                val latLng = cameraPosition.target
                if (latLng != null) {
                    // Removing the previous marker first keeps a single center marker from this
                    // screen on the map.
                    if (centerMark != null) {
                        centerMark!!.remove()
                    }
                    centerMark =
                        MapManager.getInstance()
                            .addMarker(latLng, this@MapGetPointActivity, mAMap)
                    getSearchMap(latLng)
                }
            }
        })
        mGeocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                LogUtils.d("onRegeocodeSearched>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + result?.regeocodeQuery?.latLonType + "====" + result?.regeocodeAddress)
                result?.regeocodeQuery?.point?.apply {
                    // The stored point comes from the query echoed back in the result, so it is
                    // the coordinate that was geocoded, not whatever the camera target is now.
                    mLatLng = LatLng(
                        this.latitude,
                        this.longitude
                    )
                }
                viewBinding.tvMapName.text = result?.regeocodeAddress?.formatAddress
                mName = result?.regeocodeAddress?.formatAddress
                val location =
                    CacheDiskUtils.getInstance().getParcelable("user_location", AMapLocation.CREATOR)
                // Until a location has been cached (first run) no distance is shown.
                if (location != null) {
                    val startLatLng = LatLng(location.latitude, location.longitude)
                    val latLng = result?.regeocodeQuery?.point?.run {
                        LatLng(
                            latitude, longitude
                        )
                    }
                    // The distance is in meters; dividing by 1000 and formatting with FLOOR to at
                    // most two decimals turns 1234.5 m into 1.2345 and then "1.23km".
                    val distance = AMapUtils.calculateLineDistance(startLatLng, latLng)
                    val df = DecimalFormat("0.##")
                    df.roundingMode = RoundingMode.FLOOR
                    viewBinding.tvMapDistance.text = df.format(distance / 1000) + "km"
                }
                viewBinding.tvMapAddress.text = result?.regeocodeAddress?.district
                mAddress = result?.regeocodeAddress?.district
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
        })
        // If no geocode result has arrived yet, the name, address and coordinates in the returned
        // MyFavoriteLoc are all null.
        ClickUtils.applySingleDebouncing(viewBinding.tvPoint) {
            val favoriteLoc = MyFavoriteLoc()
            favoriteLoc.address = mAddress
            favoriteLoc.lat = mLatLng?.latitude
            favoriteLoc.lon = mLatLng?.longitude
            favoriteLoc.name = mName
            val data = Intent()
            // Callers read the picked point under the "intent_bundle" key.
            data.putExtra("intent_bundle", favoriteLoc)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun initData() {
    }

    var centerMark: Marker? = null
    var mName: String? = null
    var mAddress: String? = null
    var mLatLng: LatLng? = null
    var mGeocodeSearch: GeocodeSearch? = null

    fun getSearchMap(latLng: LatLng) {
        // 200f is the search radius passed to RegeocodeQuery, and GeocodeSearch.AMAP marks the
        // point as AMap coordinates; the reply arrives later in onRegeocodeSearched.
        val query =
            RegeocodeQuery(
                LatLonPoint(latLng.latitude, latLng.longitude), 200f,
                GeocodeSearch.AMAP
            )
        mGeocodeSearch?.getFromLocationAsyn(query) // 设置异步逆地理编码请求
    }

    override fun onResume() {
        super.onResume()
        startLocation()
    }

    override fun onPause() {
        super.onPause()
        stopLocation()
    }
}
