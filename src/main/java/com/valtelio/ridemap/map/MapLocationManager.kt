/*
 * Wraps an AMap location client and forwards each fix to one LocationListener. The constructor
 * builds the client, sets high-accuracy mode with a 1000 ms interval and registers itself;
 * startLocation, stopLocation and destroyLocation only drive that client. onLocationChanged sends
 * errorCode 0 to onLocationSuccess, and any other code with its errorInfo to onLocationFailed.
 * Null locations are dropped. Set the listener before starting, or early fixes reach no one.
 */
package com.valtelio.ridemap.map

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class MapLocationManager : AMapLocationListener {
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mLocationListener: LocationListener? = null
    constructor(context: Context){
        mLocationClient = AMapLocationClient(context)
        mLocationOption = AMapLocationClientOption()
        mLocationClient?.setLocationListener(this)
        mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 1000 * 1 as Long, so one update every 1000 ms.
        mLocationOption?.interval = 1000 * 1.toLong()
        mLocationClient?.setLocationOption(mLocationOption)

    }
    fun startLocation(){
        mLocationClient?.startLocation()
    }
    fun stopLocation(){
        mLocationClient?.stopLocation()
    }
    fun destroyLocation(){
        mLocationClient?.onDestroy()
    }
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            if (aMapLocation.errorCode == 0){
                mLocationListener?.onLocationSuccess(aMapLocation)
            }else{
                mLocationListener?.onLocationFailed(aMapLocation.errorCode,aMapLocation.errorInfo)
            }
        }
    }
    interface LocationListener{
        fun onLocationSuccess(aMapLocation: AMapLocation?)
        fun onLocationFailed(errCode: Int?, errorInfo: String?)
    }
    fun setLocationListener(locationListener: LocationListener?){
        this.mLocationListener = locationListener
    }
}
