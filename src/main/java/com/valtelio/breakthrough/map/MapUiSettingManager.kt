/*
 * Applies fixed control and gesture settings to the passed AMap once, in its constructor; no
 * reference is kept, so constructing the object is its whole effect.
 */
package com.valtelio.breakthrough.map

import com.amap.api.maps.AMap

/**
 * 地图控件设置：页面自带定位、缩放按钮，故关闭地图自带的缩放、定位按钮和指南针，保留比例尺，关闭旋转和倾斜手势
 */
class MapUiSettingManager(aMap: AMap) {
    init {
        aMap.uiSettings.apply {
            setZoomControlsEnabled(false)
            setMyLocationButtonEnabled(false)
            setCompassEnabled(false)
            setScaleControlsEnabled(true)
            setRotateGesturesEnabled(false)
            setTiltGesturesEnabled(false)
        }
    }
}
