/*
 * Plans a route between a start node and an end node, with optional waypoints, on an AMap map and
 * lets the user pick among the alternative routes returned. The endpoints live in companion
 * statics: initData seeds the start from RideMapApplication.myLocation, and the end comes from an
 * intent (configNavi, onNewIntent) or from the search screen result. startRoute hands these nodes
 * to NaviManager.calculateRoute, and onCalculateRouteSuccess fills mRoutePaths and the route list.
 * A list tap or a polyline tap calls selectRouteId, which reaches onSelectRouteId and
 * onUpdateNaviPath to redraw the overlays. A screen-cast mode, tracked by mIsScreen, swaps the
 * planning views for mapScreenView and back.
 */
package com.valtelio.ridemap.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.MyNaviListener
import com.amap.api.navi.enums.NaviType
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.InnerNaviInfo
import com.amap.api.navi.model.NaviCongestionInfo
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.NaviPath
import com.amap.api.navi.view.RouteOverLay
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valtelio.breakthrough.map.MapUiSettingManager
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.base.BaseMapActivity
import com.valtelio.ridemap.bean.LocationPoints
import com.valtelio.ridemap.databinding.ActivityRoutePlanBinding
import com.valtelio.ridemap.fragment.DisplacementDialogFragment
import com.valtelio.ridemap.map.MapManager
import com.valtelio.ridemap.map.NaviManager
import com.valtelio.ridemap.utils.JsonUtil
import com.valtelio.ridemap.widget.MapInfoView
import com.valtelio.ridemap.widget.MapScreenView
import com.valtelio.ridemap.widget.MapSearchView

/**
 * 路线规划
 */
class RoutePlanActivity : BaseMapActivity<ActivityRoutePlanBinding>(), MyNaviListener, MapInfoView.OnMapInfoClickListener, MapScreenView.OnMapScreenClickListener {

    /**
     * These fields are static, so the endpoints and waypoints outlive this activity instance; a
     * new instance sees the values the previous one left until initData or a search result
     * overwrites them.
     */
    companion object {
        @JvmField
        var startNode: NaviLatLng? = null  //路线规划起点位置
        @JvmField
        var endNode: NaviLatLng? = null  //终点位置
        /**
         * Waypoints passed to calculateRoute; rebuilt from the search result's tip list, and null
         * until initData assigns it, in which case the ?. calls skip it.
         */
        @JvmField
        var pointsList: ArrayList<NaviLatLng>? = null //经过点
        @JvmField
        var startName: String? = null
        @JvmField
        var endName: String? = null
        @JvmField
        var startAddress: String? = null
        @JvmField
        var endAddress: String? = null
    }

    /**
     * Holds the last dialog built by onCalculateRouteFailure.
     */
    var mAlertDialog: AlertDialog? = null
    /**
     * True while the screen-cast panel is shown: startScreen sets it, exit and onDestroy clear it;
     * onHandcart acts only when it is true, and the search result uses it to bring the planning
     * views back.
     */
    var mIsScreen: Boolean = false

    /**
     * Read from "intent_latlng" by configNavi and onNewIntent, and only used to build endNode.
     */
    var mLatLng: LatLng? = null //路线规划终点位置
    lateinit var mNaviManager: NaviManager
    var mMapManager: MapManager? = null
    /**
     * Set to 1 by onVehicleMachine and 0 by onMobile.
     */
    var mNaviType = 0
    /**
     * Forwarded to the search screen as "intent_location".
     */
    var mIsMyLocation = true

    /**
     * Route id to path for the last successful calculation; used to turn a tapped path back into
     * the id that selectRouteId needs.
     */
    val mRoutePaths: SparseArray<AMapNaviPath> = SparseArray()
    /**
     * Passed to MapManager.drawCustomRoute; the polyline click handler matches a tapped polyline
     * against each overlay's polylineIdList.
     */
    val mRouteOverlays = ArrayList<RouteOverLay>()
    /**
     * Derived from the "travel_type" preference in onTravelType: 0 gives "11", 2 gives "12", any
     * other value gives "0". Only "12" changes behaviour, in onCalculateRouteFailure.
     */
    var mNavigationType = "11"
    /**
     * Waypoint tips as returned by the search screen; sent back as "intent_point_tip" and
     * converted to LocationPoints in onVehicleMachine.
     */
    var mPoints = ArrayList<Tip>()

    override fun createMapView(): MapView {
        return viewBinding.mapView
    }

    override fun getViewBing(): ActivityRoutePlanBinding {
        return ActivityRoutePlanBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Constructed only for its side effects on mAMap; the instance is not kept.
        MapUiSettingManager(mAMap)
        mNaviManager = NaviManager.getInstance()
        // An exception here is logged and swallowed, so the page keeps running; failures reported
        // through the listener end in onInitNaviFailure, which finishes the activity.
        try {
            mNaviManager.init(this, this)
        } catch (e: Exception) {
            LogUtils.e("init error")
        }
        mMapManager = MapManager()
        // configNavi may call startRoute at once if the intent carries a destination, so
        // mNaviManager and mMapManager must already be assigned.
        configNavi()
        showTipDialog()
    }

    fun showTipDialog() {
        // Shows the dialog only the first time, as tracked by the "moto_dialog" flag.
        val showDialog = myPreferences.getBoolean("moto_dialog", false)
        if (!showDialog) {
            val dialog = DisplacementDialogFragment()
            dialog.showAllowingStateLoss(supportFragmentManager, DisplacementDialogFragment::class.java.simpleName)
            dialog.setClickListener(object : DisplacementDialogFragment.ClickListener {
                override fun onClickConfirm() {
                    // Confirming turns on "travel_switch" and plans the route with the current
                    // nodes.
                    RideMapApplication.prefs.edit().putBoolean("travel_switch", true).apply()
                    startRoute()
                }
            })
            // The flag is written right after showing, not on confirm, so closing the dialog
            // without confirming still suppresses it next time.
            myPreferences.edit().putBoolean("moto_dialog", true).apply()
        }
    }

    /**
     * 保存activity设置的定位点
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // The location is nested under "app_bundle" so onRestoreInstanceState can put it back into
        // RideMapApplication.myLocation after recreation.
        val bundle = Bundle()
        bundle.putParcelable("app_save_location", RideMapApplication.myLocation)
        outState.putBundle("app_bundle", bundle)

        super.onSaveInstanceState(outState)
        LogUtils.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onSaveInstanceState")
    }

    /**
     * 恢复设置的定位点
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val bundle = savedInstanceState.getBundle("app_bundle")
        val location = bundle?.getParcelable<AMapLocation>("app_save_location")
        // A missing saved location leaves the current application value as is.
        if (location != null) {
            RideMapApplication.myLocation = location
        }
        super.onRestoreInstanceState(savedInstanceState)
        LogUtils.e(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onRestoreInstanceState")
    }

    fun configNavi() {
        // The destination is applied only when both the coordinates and a non-empty name are
        // present; otherwise the end stays as initData left it. initData clears the end fields, so
        // it has to run before this for an intent destination to survive.
        mLatLng = intent.getParcelableExtra("intent_latlng")
        val name = intent.getStringExtra("intent_name")
        val address = intent.getStringExtra("intent_address")
        if (null != mLatLng && !TextUtils.isEmpty(name)) {
            endNode = NaviLatLng(mLatLng!!.latitude, mLatLng!!.longitude)
            endName = name
            endAddress = address
            viewBinding.msvLayout.updateUI(name!!)
            startRoute()
        }
    }

    override fun initData() {
        // When there is no location fix, the whole block is skipped, so the start and end keep
        // whatever the statics held before; the waypoint list is replaced with an empty one in
        // either case.
        RideMapApplication.myLocation?.run {
            startNode = NaviLatLng(latitude, longitude)
            startName = getString(R.string.text_my_location)
            startAddress = address
            endName = null
            endNode = null
            endAddress = null
        }
        pointsList = ArrayList()
    }

    override fun addEvents() {
        viewBinding.msvLayout.addListener(object : MapSearchView.OnMapSearchListener {
            override fun onTravelType() {
                // Example: a stored travel_type of 2 hides the preference view and sets "12"; 1
                // shows it and sets "0". A new plan then starts with the same nodes.
                val type = RideMapApplication.prefs.getInt("travel_type", 0)
                mNavigationType = when (type) {
                    0 -> {
                        viewBinding.mivLayout.showPrefView(true)
                        "11"
                    }
                    2 -> {
                        viewBinding.mivLayout.showPrefView(false)
                        "12"
                    }
                    else -> {
                        viewBinding.mivLayout.showPrefView(true)
                        "0"
                    }
                }
                startRoute()
            }
        })
        viewBinding.mivLayout.addListener(object : MapInfoView.OnMapInfoListener {
            override fun onRouteItemClick(naviPath: AMapNaviPath) {
                // Linear search of mRoutePaths by path; if the path is not found, pathId stays 0
                // and route id 0 is selected, and if several entries match, the last one wins.
                var pathId = 0
                //根据路线信息找到对应的路线id
                for (i in 0 until mRoutePaths.size()) {
                    val id = mRoutePaths.keyAt(i)
                    if (mRoutePaths.valueAt(i) == naviPath) pathId = id
                }
                //切换路线
                mNaviManager.getMapNavi()?.selectRouteId(pathId)
            }

            // A changed route preference triggers a fresh plan with the same nodes.
            override fun onPreferenceChange() {
                startRoute()
            }
        })

        viewBinding.mivLayout.addMapListener(this@RoutePlanActivity)
        //点击地图上的路线时切换到该路线
        mAMap.addOnPolylineClickListener {
            for (routeOverLay in mRouteOverlays) {
                if (routeOverLay.polylineIdList.contains(it?.id)) {
                    var pathId = 0
                    //根据路线信息找到对应的路线id
                    for (i in 0 until mRoutePaths.size()) {
                        val id = mRoutePaths.keyAt(i)
                        if (mRoutePaths.valueAt(i) == routeOverLay.aMapNaviPath) {
                            pathId = id
                            viewBinding.mivLayout.setSelectedPath(routeOverLay.aMapNaviPath)
                        }
                    }
                    //切换路线
                    mNaviManager.getMapNavi()?.selectRouteId(pathId)
                }
            }
        }
        viewBinding.mapScreenView.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        startLocation()
    }

    override fun onPause() {
        super.onPause()
        stopLocation()
    }

    fun startRoute() {
        // When the start is the "my location" label, its coordinates are refreshed from the latest
        // fix before planning; a start picked in search keeps its own coordinates.
        if (startName == getString(R.string.text_my_location)) {
            RideMapApplication.myLocation?.run {
                startNode = NaviLatLng(latitude, longitude)
                startName = getString(R.string.text_my_location)
                startAddress = address
            }
        }
        // Nothing happens, and no loading is shown, unless both nodes are set; the loading is
        // hidden by whichever onCalculateRouteSuccess or onCalculateRouteFailure callback arrives.
        if (null != startNode && null != endNode) {
            showGeneralLoading("路线规划中")
            mNaviManager.calculateRoute(startNode!!, endNode!!, pointsList)
        }
    }

    /**
     * Packs the current start and end as Tips for the search screen; a tip gets a position only
     * when its node is set, so an unset end arrives there with just a name and address. The result
     * comes back through searchResultLauncher.
     */
    fun openActivitySearch(isMyLocation: Boolean) {
        try {
            mIsMyLocation = isMyLocation
            val startTip = Tip()
            startTip.name = startName
            if (startNode != null)
                startTip.setPostion(LatLonPoint(startNode!!.latitude, startNode!!.longitude))
            startTip.address = startAddress
            val endTip = Tip()
            endTip.name = endName
            if (endNode != null)
                endTip.setPostion(LatLonPoint(endNode!!.latitude, endNode!!.longitude))
            endTip.address = endAddress
            val intent = Intent(this, SearchLocationActivity::class.java)
            intent.putExtra("intent_location", mIsMyLocation)
            intent.putExtra("intent_start_tip", startTip)
            intent.putExtra("intent_end_tip", endTip)
            searchResultLauncher.launch(intent)
        } catch (e: Exception) {
            LogUtils.e("value error")
        }
    }


    /**
     * Same packing as openActivitySearch, plus the waypoint mode flag and the current waypoint
     * tips, so the search screen can edit the list; its result also lands in searchResultLauncher.
     */
    fun openActivityPoint() {
        try {
            val startTip = Tip()
            startTip.name = startName
            if (startNode != null)
                startTip.setPostion(LatLonPoint(startNode!!.latitude, startNode!!.longitude))
            startTip.address = startAddress
            val endTip = Tip()
            endTip.name = endName
            if (endNode != null)
                endTip.setPostion(LatLonPoint(endNode!!.latitude, endNode!!.longitude))
            endTip.address = endAddress
            val intent = Intent(this, SearchLocationActivity::class.java)
            intent.putExtra("intent_start_tip", startTip)
            intent.putExtra("intent_end_tip", endTip)
            intent.putExtra("intent_is_point", true)
            intent.putParcelableArrayListExtra("intent_point_tip", mPoints)
            searchResultLauncher.launch(intent)
        } catch (e: Exception) {
            LogUtils.e("value error")
        }
    }

    val perms = arrayOf(Manifest.permission.CAMERA)
    val permsQ = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)


    /**
     * On RESULT_OK, resets the button text, clears mIsScreen so startScreen shows its first-stage
     * tip, and enters screen mode after a 3000 ms delay on the main looper behind a loading
     * indicator.
     */
    val scanCodeResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                viewBinding.mivLayout.setHandcartText(getString(R.string.handcart_navigation))
            } catch (e: Exception) {
                LogUtils.e("未开启服务，开启服务即可")
            }
            mIsScreen = false
            showGeneralLoading("初始化中...")
            Handler(Looper.getMainLooper()).postDelayed({
                hideGeneralLoading()
                startScreen()
                hideGeneralLoading()
            }, 3000)
        }
    }

    /**
     * Fields are copied back from the search result. A start or end tip without a point keeps the
     * previous node but still takes the tip's name and address, so the name can describe a
     * different place than the coordinates.
     */
    val searchResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val startTip = data?.getParcelableExtra<Tip>("intent_start_tip")
            val endTip = data?.getParcelableExtra<Tip>("intent_end_tip")
            val list = data?.getParcelableArrayListExtra<Tip>("intent_point_tip")
            startTip?.run {
                if (null != startTip.point) {
                    startNode = NaviLatLng(startTip.point.latitude, startTip.point.longitude)
                } else {
                    ToastUtils.showShort(R.string.error_gps)
                }
                startName = startTip.name
                startAddress = startTip.address
            }
            endTip?.run {
                if (null != endTip.point) {
                    endNode = NaviLatLng(endTip.point.latitude, endTip.point.longitude)
                } else {
                    ToastUtils.showShort(R.string.error_gps)
                }
                endName = endTip.name
                endAddress = endTip.address
            }
            // A non-empty list replaces both mPoints and pointsList and builds the summary text.
            // For example, tips A and B give "经2地,A,B,".
            if (!(list == null || list.size == 0)) {
                mPoints = list
                val builder = StringBuilder()
                builder.append("经").append(list.size).append("地,")
                pointsList?.clear()
                for (i in list.indices) {
                    val p = list[i]
                    builder.append(p.name + ",")
                    pointsList?.add(NaviLatLng(p.getPoint().latitude, p.getPoint().longitude))
                }
                if (list.size > 0) {
                    viewBinding.msvLayout.updatePoint(builder.toString())
                }
            }
            // A missing or empty list clears the waypoints and the summary, so the next plan runs
            // without stops.
            if (list == null || list.size == 0) {
                viewBinding.msvLayout.updatePoint("")
                mPoints.clear()
                pointsList?.clear()
            }
            // The header updates only when both names are known; startRoute still runs and itself
            // checks both nodes.
            if (startName != null && endName != null) {
                viewBinding.msvLayout.updateLocation(startName!!, endName!!)
            }
            startRoute()
            // Brings the planning views back when returning during screen mode; mIsScreen itself
            // stays true.
            if (mIsScreen) {
                viewBinding.mapScreenView.visibility = View.GONE
                viewBinding.mivLayout.visibility = View.VISIBLE
                viewBinding.msvLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onInitNaviFailure() {
        LogUtils.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onInitNaviFailure<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<")
        ToastUtils.showShort("导航模块初始化失败，该页面无法进入")
        // The page cannot work without navigation, so it closes.
        finish()
    }

    override fun onInitNaviSuccess() {
        LogUtils.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>onInitNaviSuccess<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<")
    }

    override fun onStartNavi(i: Int) {
    }

    override fun onStopNavi() {
    }

    override fun onTrafficStatusUpdate() {
    }

    override fun onLocationChange(aMapNaviLocation: AMapNaviLocation) {
    }

    override fun onGetNavigationText(i: Int, s: String) {
    }

    override fun onGetNavigationText(s: String) {
    }

    override fun onEndEmulatorNavi() {
    }

    override fun onArriveDestination() {
    }

    /**
     * The id-only overloads of the failure and success callbacks just hide the loading indicator.
     */
    override fun onCalculateRouteFailure(routeId: Int) {
        hideGeneralLoading()
    }

    override fun onCalculateRouteFailure(aMapCalcRouteResult: AMapCalcRouteResult) {
        // The error dialog appears only for travel_type 2 ("12"); other modes fail silently apart
        // from hiding the loading indicator.
        if (mNavigationType == "12") {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.text_error))
            builder.setMessage(getString(R.string.text_tip_info))
            builder.setCancelable(true)
            builder.setPositiveButton(R.string.text_confirm) { dialog, which -> dialog.dismiss() }

            mAlertDialog = builder.create()
            if (mAlertDialog != null) mAlertDialog!!.show()
        }
        hideGeneralLoading()
    }

    override fun onCalculateRouteSuccess(ints: IntArray) {
        hideGeneralLoading()
    }

    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
        if (aMapCalcRouteResult != null) {
            // mRoutePaths is rebuilt from scratch each time. Example: routeid [101, 102], where
            // getNaviPaths holds only 101, yields one list entry and one map entry; a null result
            // skips all of this and only hides the loading indicator.
            mRoutePaths.clear()
            val list = ArrayList<AMapNaviPath>()
            val naviPaths: HashMap<Int, AMapNaviPath>? = mNaviManager.getMapNavi()?.getNaviPaths()
            val ids = aMapCalcRouteResult.routeid
            for (id in ids) {
                //获取路径
                val naviPath: AMapNaviPath? = naviPaths?.get(id)
                if (naviPath != null) {
                    list.add(naviPath)
                    mRoutePaths.put(id, naviPath)
                }
            }
            //初始化路线信息
            viewBinding.mivLayout.updateListView(list)
            // Frames the start and end with 10 px padding; waypoints are not passed to the bounds
            // calculation.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mNaviManager.getLatLagBounds(startNode, endNode), 10))
            viewBinding.mivLayout.visibility = View.VISIBLE
        }
        hideGeneralLoading()
    }

    override fun showLaneInfo(aMapLaneInfo: AMapLaneInfo?) {
    }

    override fun hideLaneInfo() {
    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {
    }

    override fun onSelectRouteId(routeId: Int) {
        // A route selection, whether from the list or a polyline tap, redraws all overlays through
        // onUpdateNaviPath.
        onUpdateNaviPath()
    }

    override fun onUpdateNaviPath() {
        try {
            // Drawing errors are logged and swallowed, so mRouteOverlays stays as drawCustomRoute
            // left it.
            mMapManager?.drawCustomRoute(mRouteOverlays, resources, mAMap, mNaviManager.getMapNavi(), this)
        } catch (e: Exception) {
            LogUtils.e("绘制纹理出错")
        }

    }

    override fun showCross(aMapNaviCross: AMapNaviCross?) {
    }

    override fun hideCross() {
    }

    override fun showLaneInfo(laneInfos: Array<AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {
    }

    override fun updateIntervalCameraInfo(aMapNaviCameraInfo: AMapNaviCameraInfo?, aMapNaviCameraInfo1: AMapNaviCameraInfo?, i: Int) {
    }

    override fun onServiceAreaUpdate(amapServiceAreaInfos: Array<AMapServiceAreaInfo?>?) {
    }

    override fun showModeCross(aMapModelCross: AMapModelCross?) {
    }

    override fun hideModeCross() {
    }

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?) {
    }

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo?) {
    }

    override fun onNaviRouteNotify(aMapNaviRouteNotifyData: AMapNaviRouteNotifyData?) {
    }


    override fun onGpsSignalWeak(b: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the screen-cast state and the button text, then stops navigation through
        // NaviManager.
        mIsScreen = false
        viewBinding.mivLayout.setHandcartText(getString(R.string.handcart_navigation))
        stopNavi()
    }

    override fun onPlayRing(i: Int) {

    }

    override fun notifyParallelRoad(i: Int) {

    }

    override fun updateCameraInfo(aMapNaviCameraInfos: Array<AMapNaviCameraInfo?>?) {

    }

    /**
     * 投屏
     */
    override fun onHandcart() {
        // Acts only in screen mode: starts GPS navigation on the AMapNavi singleton with built-in
        // voice, then calls startScreen, which now shows the success tip because mIsScreen is
        // already true.
        if (mIsScreen) {
            val manager = AMapNavi.getInstance(this)
            manager.startNavi(NaviType.GPS)
            manager.setUseInnerVoice(true, true)
            manager.startSpeak()
            startScreen()
        }
    }

    fun startScreen() {
        // The tip depends on the state before this call: "正在投屏中…" when entering, the success text
        // when already casting.
        if (mIsScreen) {
            viewBinding.mapScreenView.setTip("投屏成功，正在投屏中...")
        } else {
            viewBinding.mapScreenView.setTip("正在投屏中…")
        }
        mIsScreen = true
        viewBinding.mapScreenView.visibility = View.VISIBLE
        viewBinding.msvLayout.visibility = View.GONE
        viewBinding.mivLayout.visibility = View.GONE
        // Without both names, the panel keeps whatever text it last showed.
        if (startName != null && endName != null) {
            viewBinding.mapScreenView.setUi(startName!!, endName!!)
        }
    }

    override fun onVehicleMachine() {
        mNaviType = 1
        // Converts the waypoint tips to LocationPoints, narrowing each coordinate from Double to
        // Float; null tips are skipped, and nothing happens when there are no waypoints.
        if (mPoints.size > 0) {
            val arrayList = ArrayList<LocationPoints>()
            for (tip in mPoints) {
                if (tip != null) {
                    arrayList.add(LocationPoints(tip.point.latitude.toFloat(), tip.point.longitude.toFloat()))
                }
            }
            if (arrayList.size > 0) {
                JsonUtil.parseObjToJson(arrayList)
            }
        }
    }

    override fun onMobile() {
        mNaviType = 0
        // Only mNaviType changes here; the plan itself is left in the statics.
        startActivity(Intent(this, NaviActivity::class.java))
    }

    override fun onFreshen() {
        startRoute()
    }

    /**
     * 结束投屏
     */
    override fun exit() {
        // Leaves screen mode: clears mIsScreen, restores the planning views, resets the button
        // text to handcart_navigation and stops navigation.
        mIsScreen = false
        viewBinding.mivLayout.visibility = View.VISIBLE
        viewBinding.msvLayout.visibility = View.VISIBLE
        viewBinding.mapScreenView.visibility = View.GONE
        viewBinding.mivLayout.setHandcartText(getString(R.string.handcart_navigation))
        stopNavi()
    }

    /**
     * 结束导航
     */
    override fun exitRoute() {
        // Unlike exit, this sets the button text to start_navi and leaves mIsScreen unchanged.
        stopNavi()
        viewBinding.mivLayout.setHandcartText(getString(R.string.start_navi))
        viewBinding.mapScreenView.visibility = View.GONE
        viewBinding.mivLayout.visibility = View.VISIBLE
        viewBinding.msvLayout.visibility = View.VISIBLE
    }

    override fun scan() {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onGpsOpenStatus(p0: Boolean) {
    }

    override fun onSuggestChangePath(s: Long, l: Long, i: Int, s1: String?) {
    }

    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {
    }

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {
    }

    override fun onInnerNaviInfoUpdate(p0: InnerNaviInfo?) {
    }

    override fun onInnerNaviInfoUpdate(p0: Array<out InnerNaviInfo>?) {
    }

    override fun onUpdateTmcStatus(p0: NaviCongestionInfo?) {
    }

    override fun onUpdateGpsSignalStrength(p0: Int) {
    }

    override fun updateBackupPath(p0: Array<out NaviPath>?) {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Repeats configNavi's logic but reads the delivered intent instead of getIntent, so a
            // destination sent to an already running instance is planned at once.
            mLatLng = intent.getParcelableExtra("intent_latlng")
            val name = intent.getStringExtra("intent_name")
            val address = intent.getStringExtra("intent_address")
            if (null != mLatLng && !TextUtils.isEmpty(name)) {
                endNode = NaviLatLng(mLatLng!!.latitude, mLatLng!!.longitude)
                endName = name
                endAddress = address
                viewBinding.msvLayout.updateUI(name!!)
                startRoute()
            }
        }
    }

    /**
     * 停止导航
     */
    fun stopNavi() {
        // Used by exit, exitRoute and onDestroy.
        mNaviManager.stopNavi()
    }

}
