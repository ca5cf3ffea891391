/*
 * Searches for points of interest near the user's stored location, using the keyword in the
 * launching intent, and shows them as markers with a detail panel that opens when a marker is
 * tapped. initData starts an asynchronous search limited to 5000 metres around
 * RideMapApplication.myLocation. onPoiSearched then refills poiList, and addOverlay redraws the
 * markers and fits the camera to them. The activity also listens to the shared NaviManager, so a
 * successful route calculation can open NaviActivity. Location updates run only between onResume
 * and onPause, and navigation is stopped on exit and on destroy.
 */
package com.valtelio.ridemap.ui

import android.Manifest
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.amap.api.location.AMapLocation
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNaviListener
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
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.valtelio.breakthrough.map.MapUiSettingManager
import com.valtelio.dialog.CommDialog
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.base.BaseMapActivity
import com.valtelio.ridemap.databinding.ActivitySearchPoiBinding
import com.valtelio.ridemap.map.NaviManager
import com.valtelio.ridemap.widget.MapPoiOverlay
import com.valtelio.ridemap.widget.MapPointView
import com.valtelio.ridemap.widget.MapScreenView
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class SearchPoiActivity : BaseMapActivity<ActivitySearchPoiBinding>(),
    PoiSearchV2.OnPoiSearchListener, MapPointView.OnMapViewClickListener, AMapNaviListener,
    EasyPermissions.PermissionCallbacks, MapScreenView.OnMapScreenClickListener {
    /**
     * Replaced by a new instance on every call to startSearchNearby.
     */
    var poiSearch: PoiSearchV2? = null
    /**
     * Kept so that the next result set can remove these markers before drawing its own.
     */
    var poiOverlay: MapPoiOverlay? = null
    /**
     * The list passed to MapPoiOverlay; each successful search clears and refills it in place
     * rather than replacing it.
     */
    val poiList = ArrayList<PoiItemV2>()
    lateinit var mNaviManager: NaviManager
    /**
     * Only the value 2 is tested: it stops onCalculateRouteSuccess from opening NaviActivity.
     */
    var mNaviType = 0
    override fun createMapView(): MapView {
        return viewBinding.mapView
    }

    override fun getViewBing(): ActivitySearchPoiBinding {
        return ActivitySearchPoiBinding.inflate(layoutInflater)
    }

    /**
     * Without an "intent_title" extra no search runs, and the map shows no result markers.
     */
    override fun initData() {
        intent.getStringExtra("intent_title")?.let {
            startSearchNearby(it)
        }
    }

    override fun initViews() {
        MapUiSettingManager(mAMap)
        mNaviManager = NaviManager.getInstance()
        // This activity implements AMapNaviListener, which is how route results such as
        // onCalculateRouteSuccess reach it.
        mNaviManager.init(this, this)
    }

    override fun addEvents() {
        // The panel is shown for every tapped marker but filled only when the marker carries a
        // PoiItemV2 as its object; returning true consumes the click so the map's default marker
        // handling does not run.
        mAMap.setOnMarkerClickListener {
            viewBinding.mapPointView.visibility = View.VISIBLE
            if (it.`object` is PoiItemV2) {
                viewBinding.mapPointView.updatePoiResultV2UI(it.`object` as PoiItemV2)
            }
            return@setOnMarkerClickListener true
        }

        ClickUtils.applySingleDebouncing(viewBinding.ivBack) {
            finish()
        }
        viewBinding.mapPointView.addListener(this)
        viewBinding.mapScreenView.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopLocation in onPause, so positions are requested only while the screen is
        // visible.
        startLocation()
    }

    override fun onPause() {
        super.onPause()
        stopLocation()
    }

    /**
     * Returns silently if no location has been stored yet, so a search started before the first
     * fix does nothing. The query is restricted to the user's city and to a 5000 m circle around
     * them, with at most 10 results per page; the results arrive in onPoiSearched.
     */
    fun startSearchNearby(keyword: String) {
        val myLocation: AMapLocation = RideMapApplication.myLocation ?: return
        val query = PoiSearchV2.Query(keyword, "", myLocation.city)
        query.pageSize = 10// 设置每页最多返回多少条poiitem
        poiSearch = PoiSearchV2(this, query)
        poiSearch?.setBound(
            PoiSearchV2.SearchBound(
                LatLonPoint(
                    myLocation.latitude, myLocation.longitude
                ), 5000
            )
        )
        poiSearch?.setOnPoiSearchListener(this)
        poiSearch?.searchPOIAsyn()
    }

    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        // Only CODE_AMAP_SUCCESS updates the list. Any other code leaves the previous markers in place.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            LogUtils.d("onPoiSearched size: ${result?.pois?.size}")
            // A null result with a success code leaves the list and markers unchanged.
            result?.let {
                poiList.clear()
                poiList.addAll(it.pois)
                addOverlay()
            }
        }
    }

    /**
     * Removing the old overlay first keeps markers from earlier searches from piling up;
     * zoomToSpan then frames every marker of the new set.
     */
    fun addOverlay() {
        poiOverlay?.removeFromMap()
        poiOverlay = MapPoiOverlay(this, mAMap, poiList).apply {
            addToMap()
        }
        poiOverlay?.zoomToSpan()
    }

    // The first fix moves the camera to me (BaseMapActivity), so the results are fitted again after it.
    override fun getLocationData(aMapLocation: AMapLocation) { poiOverlay?.zoomToSpan() }

    override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {

    }

    /**
     * Forwards the panel's collect request unchanged to onAddCollect.
     */
    override fun onCollect(name: String?, point: LatLng?, address: String?) {
        onAddCollect(name, point, address)
    }

    /**
     * Navigation opens only when mNaviType is not 2 and this activity is the top one, so a result
     * that arrives while another screen is in front does not push NaviActivity over it.
     */
    override fun onCalculateRouteSuccess(p0: AMapCalcRouteResult?) {
        LogUtils.d("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<算路成功>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
        if (mNaviType == 2) {
            return
        }
        if (ActivityUtils.getTopActivity() == this) {
            startActivity(Intent(this, NaviActivity::class.java))
        }
    }

    /**
     * The permission set that requestPermissions checks and requests.
     */
    val perms = arrayOf(
        Manifest.permission.CAMERA
    )
    val permsQ = arrayOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
    /**
     * Starts as a plain CommDialog, so the permission callbacks always have something to dismiss
     * even when no explanation was shown.
     */
    var dialog = CommDialog()
    /**
     * If the camera permission is missing, EasyPermissions requests it with code 101. When nothing
     * has been denied before, a top-aligned dialog also shows the given description during the
     * system prompt, and the grant or deny callback closes it. After an earlier denial,
     * EasyPermissions shows its own rationale instead, so the extra dialog is skipped.
     */
    fun requestPermissions(permissionDescription: String?) {
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    101, *perms
                )
                    .setRationale(R.string.please_open_those_permission)
                    .setPositiveButtonText(R.string.setting)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
            )
            if (!EasyPermissions.somePermissionDenied(this, *perms)) {
                dialog = CommDialog.Builder(this)
                    .setGravity(Gravity.TOP)
                    .setTitle("权限使用说明")
                    .setContent(permissionDescription).show()
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        dialog.dismiss()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        dialog.dismiss()
    }

    /**
     * Handing the result to EasyPermissions is what triggers onPermissionsGranted or
     * onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults,
            this
        )
    }

    //---------------------------------------------    call back start     ---------------------------------------------//
    override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {

    }

    override fun onCalculateRouteSuccess(p0: IntArray?) {

    }

    override fun onCalculateRouteFailure(p0: Int) {

    }

    override fun onGetNavigationText(p0: Int, p1: String?) {

    }

    override fun onGetNavigationText(p0: String?) {

    }

    override fun notifyParallelRoad(p0: Int) {

    }

    override fun updateIntervalCameraInfo(
        p0: AMapNaviCameraInfo?,
        p1: AMapNaviCameraInfo?,
        p2: Int
    ) {

    }

    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {

    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {

    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {

    }

    override fun hideCross() {

    }

    override fun showCross(p0: AMapNaviCross?) {

    }

    override fun showModeCross(p0: AMapModelCross?) {

    }

    override fun hideModeCross() {

    }

    override fun showLaneInfo(p0: Array<out AMapLaneInfo>?, p1: ByteArray?, p2: ByteArray?) {

    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {

    }

    override fun hideLaneInfo() {

    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {

    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {

    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onArriveDestination() {

    }

    override fun onArrivedWayPoint(p0: Int) {

    }

    override fun onStartNavi(p0: Int) {

    }

    override fun onGpsOpenStatus(p0: Boolean) {

    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

    }

    override fun onGpsSignalWeak(p0: Boolean) {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onLocationChange(p0: AMapNaviLocation?) {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onInitNaviSuccess() {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun onInitNaviFailure() {

    }

    override fun onPlayRing(p0: Int) {

    }
    //---------------------------------------------    call back end     ---------------------------------------------//

    override fun exitRoute() {

    }

    /**
     * Brings the point panel back, hides the screen view and stops any running navigation.
     */
    override fun exit() {
        viewBinding.mapPointView.visibility = View.VISIBLE
        viewBinding.mapScreenView.visibility = View.GONE
        stopNavi()
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started.
     */
    val scanCodeResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            RESULT_OK -> {

            }
            else -> {

            }
        }
    }

    fun stopNavi() {
        mNaviManager.stopNavi()
    }

    /**
     * NaviManager comes from getInstance and is shared, so navigation is stopped here rather than
     * left running after this screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopNavi()
    }

    /**
     * Only requests the camera permission, with the shooting description shown as the explanation.
     */
    override fun scan() {
        val permissionTip = getString(R.string.permission_description_shooting)
        requestPermissions(permissionTip)
    }
}
