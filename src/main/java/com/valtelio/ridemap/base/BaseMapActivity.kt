/*
 * Base for screens that show an AMap MapView. It forwards the activity lifecycle to that view,
 * owns a MapLocationManager and acts as its listener. On the first callback with a location it
 * moves the camera there, calls getLocationData and caches the location on disk; each non-null fix
 * is also copied to RideMapApplication.myLocation. onAddCollect appends a favourite place to the
 * JSON list under "favorites_list".
 */
package com.valtelio.ridemap.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.bean.MyFavoriteLoc
import com.valtelio.ridemap.map.MapLocationManager

/**
 * 地图 Activity 的基类
 * T 泛型，比如 ViewBinding
 */
abstract class BaseMapActivity<T : ViewBinding> : BaseActivity<T>(),
    MapLocationManager.LocationListener {

    /**
     * MapView。lazy
     */
    val mMapView by lazy {
        // Created on first access, which may happen in initViews, because BaseActivity.onCreate
        // runs that hook before mMapView.onCreate is called.
        createMapView()
    }

    /**
     * 定位管理。当前 Activity创建时初始化，销毁时置空
     */
    protected var mMapLocationManager: MapLocationManager? = null

    /**
     * MapView 的 AMap变量
     */
    val mAMap: AMap by lazy {
        // Reading mAMap forces the MapView to be created first.
        mMapView.map
    }

    /**
     * 是否第一次定位成功的标识
     */
    private var isFirstLocation = true

    /**
     * 我的收藏点位合集，方便内存中数据修改后直接转化Json写入本地（频繁读写效率较低），注意 Activity间共用数据
     */
    private val mMyFavoriteLoc = arrayListOf<MyFavoriteLoc>()

    // 关联 MapView，获取 AMap对象
    abstract fun createMapView(): MapView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMapView.onCreate(savedInstanceState)
        mMapLocationManager = MapLocationManager(this@BaseMapActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState保存地图状态
        mMapView.onSaveInstanceState(outState)
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        // Creates a manager on demand when none exists, for example after onDestroy has cleared
        // it.
        if (mMapLocationManager == null) {
            mMapLocationManager = MapLocationManager(this@BaseMapActivity)
        }
        mMapLocationManager?.setLocationListener(this)
        mMapLocationManager?.startLocation()
        val myLocationStyle: MyLocationStyle = MyLocationStyle()
        // Style type 5 is applied to the my-location layer before the layer is enabled.
        myLocationStyle.myLocationType(5)
        mAMap.myLocationStyle = myLocationStyle
        mAMap.isMyLocationEnabled = true
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        mMapLocationManager?.stopLocation()
        mAMap.isMyLocationEnabled = false
    }


    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location is torn down before the MapView is destroyed; the null field makes later
        // stopLocation calls skip the manager.
        mMapLocationManager?.destroyLocation()
        mMapLocationManager = null
        mMapView.onDestroy()
    }

    /**
     * 定位成功
     */
    override fun onLocationSuccess(aMapLocation: AMapLocation?) {
        if (null != aMapLocation) {
            // Every non-null fix overwrites the application-wide location, not just the first one.
            RideMapApplication.myLocation = aMapLocation//把位置存到Application里，方便调用
        }
        // Only the first callback is handled here; the flag is cleared even if that callback's
        // location is null, and later fixes then skip this block.
        if (isFirstLocation) {
            isFirstLocation = false
            //移动镜头
            if (aMapLocation != null) {
                changeCamera(LatLng(aMapLocation.latitude, aMapLocation.longitude))
                getLocationData(aMapLocation)
                //将AMapLocation的对象存到本地
                CacheDiskUtils.getInstance().put("user_location", aMapLocation)
            }
        }
    }

    /**
     * 移动镜头到某个坐标点
     */
    fun changeCamera(latLng: LatLng?){
        if (latLng != null) {
            // The arguments are target, zoom 16, tilt 30 degrees and bearing 0, so the view zooms
            // in close, slightly tilted and facing north.
            val update = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    latLng,
                    16f,
                    30f,
                    0f
                )
            )
            mAMap.animateCamera(update)
        }
    }

    /**
     * 获取当前坐标点的 位置检索结果，子类可重写
     */
    open fun getLocationData(aMapLocation: AMapLocation) {

    }

    /**
     * 给当前坐标添加 收藏点
     * @param name 收藏点名称
     * @param latLng 收藏点坐标
     * @param address 收藏点地址
     */
    fun onAddCollect(name: String?, latLng: LatLng?, address: String?){
        //获取我的收藏点位数据到  mMyFavoriteLoc
        val preferences = RideMapApplication.context.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
        // An absent key yields an empty string, which Gson parses to null; the let below handles
        // that case.
        val listStr = preferences.getString("favorites_list", "")
        val myType = object : TypeToken<List<MyFavoriteLoc>>() {}.type
        val myFavoriteLoc: List<MyFavoriteLoc>? = Gson().fromJson(listStr, myType)
        val myFavoriteLocItem = MyFavoriteLoc()
        myFavoriteLocItem.id = null
        myFavoriteLocItem.address = address
        myFavoriteLocItem.lon = latLng?.longitude
        myFavoriteLocItem.lat = latLng?.latitude
        myFavoriteLocItem.name = name
        myFavoriteLocItem.type = 0

        // The shared in-memory list is rebuilt from storage on each call, so edits held only in
        // memory are replaced.
        mMyFavoriteLoc.clear()
        myFavoriteLoc?.let { mMyFavoriteLoc.addAll(it) }
        // There is no duplicate check, so adding the same place twice stores two entries; for
        // example, a stored list of 2 becomes 3.
        mMyFavoriteLoc.add(myFavoriteLocItem)

        val json = Gson().toJson(mMyFavoriteLoc)
        LogUtils.e("收藏点----------->>>>>>>>>>>>>>>$json")
        // apply writes asynchronously, so the toast can appear before the write reaches disk.
        preferences.edit().putString("favorites_list",json).apply()
        ToastUtils.showShort(getString(R.string.collect_success))
    }

    /**
     * 定位失败
     */
    override fun onLocationFailed(errCode: Int?, errorInfo: String?) {

    }
}
