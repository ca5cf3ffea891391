/*
 * Hosts a turn-by-turn navigation screen: onCreate wires the AMapNaviView lifecycle, registers
 * this activity as navigation listener through the NaviManager singleton and as view listener, and
 * starts navigation. Of the many listener callbacks only a few act: location updates show
 * altitude, service-area updates refill a list shown in a RecyclerView, cross and model-cross
 * displays hide those overlays while visible, and arrival or cancel ends the screen. View options
 * are rebuilt from preferences on every resume, and the activity's lifecycle calls are forwarded
 * to the navi view.
 */
package com.valtelio.ridemap.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.enums.MapStyle
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.valtelio.ridemap.R
import com.valtelio.ridemap.adapter.ServiceAreaAdapter
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.databinding.ActivityNaviBinding
import com.valtelio.ridemap.map.NaviManager

import java.util.ArrayList

class NaviActivity : BaseActivity<ActivityNaviBinding>(), AMapNaviListener,
    AMapNaviViewListener {
    var aMapNaviView: AMapNaviView? = null
    lateinit var mNaviManager: NaviManager
    override fun getViewBing(): ActivityNaviBinding {
        return ActivityNaviBinding.inflate(
            layoutInflater
        )
    }

    override fun initViews() {
        mServiceAreaAdapter =
            ServiceAreaAdapter(
                R.layout.item_service,
                mServiceAreaList
            )
        // The adapter holds mServiceAreaList itself, so onServiceAreaUpdate only has to change
        // that list and notify.
        viewBinding.ryService.adapter = mServiceAreaAdapter
    }

    override fun addEvents() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is read only after super.onCreate; the navi view gets its own onCreate with
        // the saved state before anything else uses it.
        aMapNaviView = viewBinding.mapView
        aMapNaviView?.onCreate(savedInstanceState)
        aMapNaviView?.setAMapNaviViewListener(this)
        mNaviManager = NaviManager.getInstance()
        // This activity is passed as the navigation listener, so the callbacks below receive its
        // events; init has to come before startNavi.
        mNaviManager.init(this, this)
        mNaviManager.startNavi()
    }


    override fun onResume() {
        super.onResume()
        // Reapplying options on each resume lets a day/night preference changed on another screen
        // take effect when this screen returns.
        updateNaviConfig()
        aMapNaviView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        aMapNaviView?.onPause()
    }

    fun updateNaviConfig() {
        aMapNaviView?.viewOptions =
            getNaviViewOptions()
    }

    fun getNaviViewOptions(): AMapNaviViewOptions {
        val options = AMapNaviViewOptions()
        // 0 = auto, 2 = night, anything else = day
        val mapStyleMode =
            myPreferences.getInt(
                "day_night_mode",
                0
            )
        val mapStyle = when (mapStyleMode) {
            0 -> MapStyle.AUTO
            2 -> MapStyle.NIGHT
            else -> MapStyle.DAY
        }
        options.setMapStyle(mapStyle, "")
        // The compass and settings menu are hidden, the route is drawn and grayed behind the car
        // automatically, lane and real junction images are shown, the camera relocks onto the car,
        // and the traffic-colored line is off.
        options.setCompassEnabled(false)
        options.setAutoDrawRoute(true)
        options.setAfterRouteAutoGray(true)
        options.settingMenuEnabled = false
        options.isLaneInfoShow = true
        options.isRealCrossDisplayShow = true
        options.isLayoutVisible = true
        options.isAutoLockCar = true
        options.isTrafficLine = false
        return options
    }

    override fun onDestroy() {
        super.onDestroy()
        aMapNaviView?.onDestroy()
        // stopNavi also runs here, so navigation is stopped even when the screen closes without
        // arriving.
        mNaviManager.stopNavi()
    }

    override fun onInitNaviFailure() {
    }

    override fun onInitNaviSuccess() {
    }

    override fun onStartNavi(p0: Int) {
    }

    override fun onTrafficStatusUpdate() {
    }

    override fun onLocationChange(mapNaviLocation: AMapNaviLocation?) {
        // Altitude is truncated toward zero, so 12.9 shows as 12 and -3.7 as -3; a null location
        // or altitude shows 0.
        viewBinding.tvAltitude.text = (mapNaviLocation?.altitude?.toInt() ?: 0).toString()
    }

    override fun onGetNavigationText(p0: Int, p1: String?) {
    }

    override fun onGetNavigationText(p0: String?) {
    }

    override fun onEndEmulatorNavi() {
    }

    override fun onArriveDestination() {
        mNaviManager.stopNavi()
        // Navigation stops at once, but the screen stays for five seconds before closing, posted
        // on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 5000)
    }

    override fun onCalculateRouteFailure(p0: Int) {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onGpsOpenStatus(p0: Boolean) {
    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {
    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {
        // The list is replaced wholesale on each update; a null array leaves it empty.
        mServiceAreaList.clear()
        p0?.let { mServiceAreaList.addAll(it) }
        mServiceAreaAdapter.notifyDataSetChanged()
    }

    /**
     * While a junction image is shown, the altitude panel and service list are hidden; the
     * matching hide callbacks make both visible again.
     */
    override fun showCross(aMapNaviCross: AMapNaviCross?) {
        viewBinding.layoutAltitude.visibility = View.GONE
        viewBinding.ryService.visibility = View.GONE
    }

    override fun hideCross() {
        viewBinding.layoutAltitude.visibility = View.VISIBLE
        viewBinding.ryService.visibility = View.VISIBLE
    }

    override fun showModeCross(aMapModelCross: AMapModelCross?) {
        viewBinding.layoutAltitude.visibility = View.GONE
        viewBinding.ryService.visibility = View.GONE
    }

    override fun hideModeCross() {
        viewBinding.layoutAltitude.visibility = View.VISIBLE
        viewBinding.ryService.visibility = View.VISIBLE
    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {
    }

    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {
    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {
    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {
    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {
    }

    override fun onGpsSignalWeak(p0: Boolean) {
    }

    override fun notifyParallelRoad(p0: Int) {
    }

    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {
    }

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    override fun updateIntervalCameraInfo(p0: AMapNaviCameraInfo?, p1: AMapNaviCameraInfo?, p2: Int) {
    }

    override fun onPlayRing(p0: Int) {
    }

    override fun onCalculateRouteSuccess(p0: IntArray?) {
    }

    override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {
    }

    override fun onCalculateRouteSuccess(p0: AMapCalcRouteResult?) {
    }


    override fun onNaviSetting() {
    }

    override fun onNaviCancel() {
        // Cancelling from the navi view closes the screen; onDestroy then stops navigation.
        finish()
    }

    override fun onNaviMapMode(p0: Int) {
    }

    override fun onNaviTurnClick() {
    }

    override fun onNextRoadClick() {
    }

    override fun onScanViewButtonClick() {
    }

    override fun onNaviBackClick(): Boolean {
        return false
    }

    override fun onNaviViewShowMode(p0: Int) {
    }

    /**
     * Lateinit, so it must be assigned in initViews before any service-area update arrives.
     */
    lateinit var mServiceAreaAdapter: ServiceAreaAdapter
    val mServiceAreaList: ArrayList<AMapServiceAreaInfo> = ArrayList()

    override fun onNaviViewLoaded() {
    }

    override fun onMapTypeChanged(p0: Int) {
    }

    override fun onLockMap(p0: Boolean) {
    }
}
