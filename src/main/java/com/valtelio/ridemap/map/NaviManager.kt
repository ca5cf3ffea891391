/*
 * Shared wrapper around the AMap navigator that plans and runs navigation from settings in
 * RideMapApplication.prefs. init must be called first: it fetches AMapNavi, turns on multi-route
 * planning, registers the caller's listener and applies the volume and voice modes. Until then
 * every call does nothing because mAMapNavi is null. calculateRoute picks motorcycle, car or
 * riding planning from "travel_type", and results reach the listener registered in init. startNavi
 * then starts GPS navigation with the built-in voice, and getLatLagBounds gives a box around the
 * endpoints.
 */
package com.valtelio.ridemap.map

import android.content.Context
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.enums.NaviType
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.AMapException
import com.blankj.utilcode.util.LogUtils
import com.valtelio.ridemap.RideMapApplication

class NaviManager {
    companion object {
        fun getInstance() = InstanceHelper.naviManager
    }
    private var mAMapNavi: AMapNavi? = null
         fun getMapNavi() = mAMapNavi
    object InstanceHelper {
        val naviManager = NaviManager()
    }
    fun init(context: Context, aMapNaviListener: AMapNaviListener){
        // If getInstance throws, mAMapNavi keeps its earlier value, which is null on the first
        // init.
        try {
            mAMapNavi = AMapNavi.getInstance(context)
            //开启多路径规划
            mAMapNavi?.setMultipleRouteNaviMode(true)
            mAMapNavi?.addAMapNaviListener(aMapNaviListener)
            //拍照回调开关
            mAMapNavi?.setCameraInfoUpdateEnabled(true)
            //获取服务区出口信息开关
            mAMapNavi?.serviceAreaDetailsEnable = true
            //音量方案
            mAMapNavi?.controlMusicVolumeMode = RideMapApplication.prefs.getInt("music_mode",1)
            //语音播报模式
            mAMapNavi?.broadcastMode = RideMapApplication.prefs.getInt("broadcast_mode",2)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }
    fun calculateRoute(startNode: NaviLatLng, endNode: NaviLatLng,points: ArrayList<NaviLatLng>?){
        // Type 0 and unknown values plan as motorcycle, 1 as car, and 2 uses calculateRideRoute,
        // which drops waypoints.
        when(RideMapApplication.prefs.getInt("travel_type",0)){
            0->{
                naviMoto(startNode, endNode, points)
            }
            1->{
                naviCar(startNode, endNode, points)
            }
            2->{
                naviFoot(startNode, endNode)
            }
            else->{
                naviMoto(startNode, endNode, points)
            }
        }

    }

    /**
     * Car info is set before calculateDriveRoute so planning uses type "11" together with the
     * plate and restriction settings.
     */
    fun naviMoto(startNode: NaviLatLng?, endNode: NaviLatLng?,points: ArrayList<NaviLatLng>?){
        //设置车辆信息
        val carInfo = AMapCarInfo()
        //设置车牌
        carInfo.carNumber = RideMapApplication.prefs.getString("car_license","")
        //设置是否压车牌
        carInfo.isRestriction = RideMapApplication.prefs.getBoolean("travel_switch",false)
        //设置车类型
        carInfo.carType = "11"
        //设置摩托车排量
        val displacement = RideMapApplication.prefs.getString("car_displacement","")
        // Displacement is applied only when the stored text parses as an integer, e.g. "250" sets
        // 250 while "" or "250cc" leave it unset.
        if (!displacement.isNullOrEmpty()) {
            val motorcycleCC = displacement.toIntOrNull()
            if (motorcycleCC!=null){
                carInfo.motorcycleCC = motorcycleCC
            }
        }

        LogUtils.e("carInfo------------------------------->$carInfo")
        mAMapNavi?.setCarInfo(carInfo)
        //起点列表
        val startList = ArrayList<NaviLatLng?>()
        startList.add(startNode)
        //终点列表
        val endList = ArrayList<NaviLatLng?>()
        endList.add(endNode)
        //按路线偏好选择算路策略
        var strategy = when(RideMapApplication.prefs.getInt("line_preference",0)){
            0->{2001}
            1->{2001}
            2->{2003}
            3->{2002}
            4->{2004}
            else->{2001}
        }
        mAMapNavi?.calculateDriveRoute(startList, endList, points, strategy)


    }
    fun naviCar(startNode: NaviLatLng?, endNode: NaviLatLng?,points: ArrayList<NaviLatLng>?){
        setCarInfo()
        //起点列表
        val startList = ArrayList<NaviLatLng?>()
        startList.add(startNode)
        //终点列表
        val endList = ArrayList<NaviLatLng?>()
        endList.add(endNode)
        //按路线偏好选择算路策略
        var strategy = when(RideMapApplication.prefs.getInt("line_preference",0)){
            0->{10}
            1->{12}
            2->{19}
            3->{13}
            4->{14}
            else->{10}
        }
        mAMapNavi?.calculateDriveRoute(startList, endList, points, strategy)

    }

    fun naviFoot(startNode: NaviLatLng?, endNode: NaviLatLng?){
        mAMapNavi?.calculateRideRoute(startNode, endNode)
    }
    /**
     * Uses the same plate and restriction settings as naviMoto, but car type "0" and no
     * displacement.
     */
    fun setCarInfo(){
        val carInfo = AMapCarInfo()
        //设置车牌
        carInfo.carNumber = RideMapApplication.prefs.getString("car_license","")
        //设置是否压车牌
        carInfo.isRestriction = RideMapApplication.prefs.getBoolean("travel_switch",false)
        //设置车类型
        carInfo.carType = "0"
        mAMapNavi?.setCarInfo(carInfo)
    }
    fun startNavi(){
        //1：实时导航
        mAMapNavi?.startNavi(NaviType.GPS)
        //使用内置语音播报
        mAMapNavi?.setUseInnerVoice(true, true)
        // startSpeak follows setUseInnerVoice so speech begins with the built-in voice setting in
        // place.
        mAMapNavi?.startSpeak()
    }
    fun stopNavi(){
        mAMapNavi?.stopNavi()
    }
    /**
     * Each non-null end is included; with only one end, the bounds shrink to that single point.
     */
    fun getLatLagBounds(startNode: NaviLatLng?, endNode: NaviLatLng?): LatLngBounds {
        val b = LatLngBounds.builder()
        if (startNode != null) {
            b.include(LatLng(startNode.latitude, startNode.longitude))
        }
        if (endNode != null) {
            b.include(LatLng(endNode.latitude, endNode.longitude))
        }
        return b.build()
    }
}
