/*
 * Home map screen that shows an AMap view, asks for location permission, and wires the toolbar and
 * map controls to search, the personal center, route planning, traffic and map-type toggles. A
 * tapped POI, a long press or a search result each clears the map, drops one marker and fills the
 * MapPointView panel. A long press first drops the marker, then fills the panel later from an
 * asynchronous reverse geocode. The activity is also the navigation listener given to NaviManager,
 * and only a successful route calculation acts, by opening NaviActivity. Location starts on every
 * resume and stops only on destroy.
 */
package com.valtelio.ridemap.ui

import android.Manifest
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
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
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils.applySingleDebouncing
import com.blankj.utilcode.util.LogUtils
import com.valtelio.breakthrough.map.MapUiSettingManager
import com.valtelio.dialog.CommDialog
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.base.BaseMapActivity
import com.valtelio.ridemap.databinding.ActivityHomeMapBinding
import com.valtelio.ridemap.map.MapManager
import com.valtelio.ridemap.map.NaviManager
import com.valtelio.ridemap.widget.MapPointView
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 首页地图
 */
class HomeMapActivity : BaseMapActivity<ActivityHomeMapBinding>(), EasyPermissions.PermissionCallbacks,
        MapPointView.OnMapViewClickListener, AMapNaviListener {
    /**
     * Mirrors mAMap.isTrafficEnabled and starts false, so the first tap on the traffic button
     * turns traffic on.
     */
    private var isTraffic = false
    /**
     * Created in initViews; the ?. calls in addEvents silently do nothing if it is still null when
     * they run.
     */
    private var mGeocodeSearch: GeocodeSearch? = null
    /**
     * lateinit: reading it before initViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNaviManager: NaviManager
    /**
     * Read only in onCalculateRouteSuccess, where the value 2 stops NaviActivity from opening.
     */
    private var mNaviType = 0
    /**
     * The first tap flips this to false and sets MAP_TYPE_NORMAL, the second sets
     * MAP_TYPE_SATELLITE again.
     */
    private var isSatellite = true
    /**
     * Coarse and fine location are checked and requested together under request code 101.
     */
    private val permsLocation = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Starts as a plain CommDialog so the permission callbacks always have something to dismiss,
     * even when no explanation dialog was shown.
     */
    private var dialog = CommDialog()


    override fun getViewBing(): ActivityHomeMapBinding =
            ActivityHomeMapBinding.inflate(layoutInflater)

    override fun createMapView(): MapView = viewBinding.mapView


    override fun initData() {

    }

    override fun initViews() {
        // The instance is not kept; only what its constructor does to mAMap matters.
        MapUiSettingManager(mAMap)
        mGeocodeSearch = GeocodeSearch(this)
        mNaviManager = NaviManager.getInstance()
        // The activity is passed for both arguments, as a context and as the AMapNaviListener
        // whose callbacks follow below.
        mNaviManager.init(this, this)

        mAMap.uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_RIGHT
    }

    override fun addEvents() {
        // Runs every time addEvents runs; requestPermissions returns early when nothing can or
        // needs to be asked.
        requestPermissions(getString(R.string.permission_description_location))

        //个人中心
        applySingleDebouncing(viewBinding.mapToolbar.ivSetting) {
            ActivityUtils.startActivity(PersonalCenterActivity::class.java)
        }
        //搜索
        applySingleDebouncing(viewBinding.mapToolbar.tvSearch) {
            val intent = Intent(this, SearchMapActivity::class.java)
            // searchResultLauncher is registered as a property initializer, which happens before
            // the activity starts, as the result API requires; the picked Tip is handled at the
            // end of the class.
            searchResultLauncher.launch(intent)
        }
        //定位
        applySingleDebouncing(viewBinding.ivLocation) {
            // Does nothing while RideMapApplication.myLocation is still null, for example before
            // the first location fix.
            RideMapApplication.myLocation?.apply {
                changeCamera(LatLng(latitude, longitude))
            }
        }
        //路况
        applySingleDebouncing(viewBinding.mapControl.mapTraffic) {
            isTraffic = !isTraffic
            mAMap.isTrafficEnabled = isTraffic
        }
        //地图类型
        applySingleDebouncing(viewBinding.mapControl.mapSatellite) {
            isSatellite = !isSatellite
            if (isSatellite) {
                mAMap.mapType = AMap.MAP_TYPE_SATELLITE
            } else {
                mAMap.mapType = AMap.MAP_TYPE_NORMAL
            }
        }
        //路线规划
        applySingleDebouncing(viewBinding.ivRoute) {
            startActivity(Intent(this, RoutePlanActivity::class.java))
        }

        //地图监听事件
        //地图点击POI
        mAMap.setOnPOIClickListener { poi ->
            LogUtils.d("setOnPOIClickListener>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + poi.name + "====" + poi.coordinate)
            viewBinding.mapPointView.visibility = View.VISIBLE
            viewBinding.mapPointView.updatePoiUI(poi)
            // Clearing first keeps at most one marker on the map; the POI, long-press and search
            // paths all do this.
            mAMap.clear()
            MapManager.getInstance().addMarker(poi.coordinate, this, mAMap)
        }
        //点击地图
        mAMap.setOnMapClickListener { viewBinding.mapPointView.visibility = View.GONE }
        //长按地图
        mAMap.setOnMapLongClickListener { lng ->
            LogUtils.d("setOnMapLongClickListener>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + lng.latitude + "====" + lng.longitude)
            // Asks for the address within 200 metres of the pressed point; the answer arrives
            // later in onRegeocodeSearched.
            val query = RegeocodeQuery(LatLonPoint(lng.latitude, lng.longitude), 200f, GeocodeSearch.AMAP)
            mGeocodeSearch?.getFromLocationAsyn(query)
            mAMap.clear()
            // The marker appears right away, before the address is known, so the panel can lag
            // behind the marker.
            MapManager.getInstance().addMarker(lng, this, mAMap)
        }
        //逆地址
        mGeocodeSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                LogUtils.d("onRegeocodeSearched>>>>>>>>>>>>>>>>>>>>>>>>>>>>${result?.regeocodeQuery?.latLonType}====${result?.regeocodeAddress}")
                // Any non-null result fills the panel; rCode is only logged, never checked.
                result?.apply {
                    viewBinding.mapPointView.visibility = View.VISIBLE
                    viewBinding.mapPointView.updatePointUI(this)
                }

            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

            }
        })
        //收藏回调
        viewBinding.mapPointView.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so location restarts each time the screen returns to the
        // foreground.
        startLocation()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        // onPause leaves location running, so it keeps going while other screens are on top, until
        // this activity is destroyed.
        stopLocation()
    }

    fun requestPermissions(permissionDescription: String) {
//如果有权限永久拒绝则无法申请（申请过、未授予且不再需要说明的权限；拒绝过一次的仍可再申请）
        if (myPreferences.getBoolean("location_permission_asked", false) && EasyPermissions.somePermissionPermanentlyDenied(
                        this, permsLocation.filterNot { EasyPermissions.hasPermissions(this, it) })) {
            return
        }
        //如果有权限没有被授予则申请
        if (!EasyPermissions.hasPermissions(this, *permsLocation)) {
            // The flag is saved before the system prompt shows, so a crash or back press still
            // counts as asked.
            myPreferences.edit().putBoolean("location_permission_asked", true).apply()
            EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, 101, *permsLocation)
                            .setRationale(R.string.string_permission_basic_service_explain)
                            .setPositiveButtonText(R.string.tip_ok)
                            .setNegativeButtonText(R.string.tip_cancel)
                            .build())
            //如果有权限可以申请则弹出对话框
            if (!EasyPermissions.somePermissionDenied(this, *permsLocation)) {
                //这里是自定义的对话框，替换成自己常用的对话框框架
                dialog =
                        CommDialog.Builder(this)
                                .setGravity(Gravity.TOP)
                                .setTitle("权限使用说明")
                                .setContent(permissionDescription)
                                .show()
            }
        }
    }

    /**
     * Granted and denied both close the explanation dialog; neither starts location here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        dialog.dismiss()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        dialog.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions maps the raw result to onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCollect(name: String?, latLng: LatLng?, address: String?) {
        // Forwards the panel's collect tap to onAddCollect with the same nullable name, position
        // and address.
        onAddCollect(name, latLng, address)
    }


    /**
     * This and the other empty callbacks exist only to satisfy AMapNaviListener; this screen
     * ignores those events.
     */
    override fun onInitNaviFailure() {
    }

    override fun onInitNaviSuccess() {
    }

    override fun onStartNavi(type: Int) {
    }

    override fun onTrafficStatusUpdate() {
    }

    override fun onLocationChange(location: AMapNaviLocation?) {
    }

    override fun onGetNavigationText(type: Int, text: String?) {
    }

    override fun onGetNavigationText(text: String?) {
    }

    override fun onEndEmulatorNavi() {
    }

    override fun onArriveDestination() {
    }

    override fun onCalculateRouteFailure(errorCode: Int) {
    }

    override fun onCalculateRouteSuccess(routeIds: IntArray?) {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onArrivedWayPoint(wayPointIndex: Int) {
    }

    override fun onGpsOpenStatus(enabled: Boolean) {
    }

    override fun onNaviInfoUpdate(info: NaviInfo?) {
    }

    override fun updateCameraInfo(cameraInfos: Array<out AMapNaviCameraInfo>?) {
    }

    override fun updateIntervalCameraInfo(cameraInfo1: AMapNaviCameraInfo?, cameraInfo2: AMapNaviCameraInfo?, diff: Int) {
    }

    override fun OnUpdateTrafficFacility(trafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {
    }

    override fun OnUpdateTrafficFacility(infos: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    override fun showCross(aMapNaviCross: AMapNaviCross?) {
    }

    override fun hideCross() {
    }

    override fun showModeCross(aMapModelCross: AMapModelCross?) {
    }

    override fun hideModeCross() {
    }

    override fun showLaneInfo(laneInfos: Array<out AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {
    }

    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {
    }

    override fun hideLaneInfo() {
    }

    override fun onCalculateRouteSuccess(route: AMapCalcRouteResult?) {
        LogUtils.d("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<算路成功>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")

        // mNaviType is never changed from 0 in this class, so unless it is set elsewhere every
        // successful route reaches the next check.
        if (mNaviType == 2) {
            return
        }
        // If another activity, such as RoutePlanActivity, is on top when the route arrives,
        // nothing is started here.
        if (ActivityUtils.getTopActivity() == this) {
            val navigationIntent = Intent(this, NaviActivity::class.java)
            startActivity(navigationIntent)
        }

    }

    override fun onCalculateRouteFailure(errorInfo: AMapCalcRouteResult?) {
        // A failed calculation is only logged; the user gets no message from this screen.
        LogUtils.d("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<算路失败>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
    }

    override fun notifyParallelRoad(i: Int) {
    }

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?) {
    }

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo?) {
    }

    override fun onNaviRouteNotify(data: AMapNaviRouteNotifyData?) {
    }

    override fun onGpsSignalWeak(b: Boolean) {
    }

    override fun onPlayRing(i: Int) {
    }

    override fun onServiceAreaUpdate(serviceAreaInfos: Array<out AMapServiceAreaInfo>?) {
    }


    /**
     * 结果返回
     */
    private val searchResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Expects the picked Tip under the "intent_bundle" key. The panel is shown
                    // even when no Tip came back, but it is filled only when one did.
                    val tip = result.data?.getParcelableExtra<Tip>("intent_bundle")
                    viewBinding.mapPointView.visibility = View.VISIBLE
                    tip?.apply {
                        viewBinding.mapPointView.updateTipUI(this)
                        // The camera and the new marker both use the Tip's point, so the view
                        // centres on the marker it just placed.
                        changeCamera(LatLng(point.latitude, point.longitude))
                        mAMap.clear()
                        MapManager.getInstance().addMarker(LatLng(point.latitude, point.longitude), this@HomeMapActivity, mAMap)
                    }

                }
            }
}
