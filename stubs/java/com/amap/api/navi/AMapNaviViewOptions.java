/** Stand-in for the AMap navigation SDK's AMapNaviViewOptions: the navigation view's settings (stubs/, see README). */
package com.amap.api.navi;

import com.amap.api.navi.enums.MapStyle;

public class AMapNaviViewOptions {
    private MapStyle mapStyle = MapStyle.DAY;
    private boolean autoDrawRoute = true, layoutVisible = true, settingMenuEnabled = true;
    private boolean compassEnabled, afterRouteAutoGray, laneInfoShow, realCrossDisplayShow, autoLockCar, trafficLine;

    /** The style path is not used: the stand-in view only has plain day and night colours. */
    public void setMapStyle(MapStyle style, String stylePath) {
        mapStyle = style;
    }

    public MapStyle getMapStyle() {
        return mapStyle;
    }

    public void setCompassEnabled(boolean on) {
        compassEnabled = on;
    }

    /** Whether the view draws the selected route. */
    public void setAutoDrawRoute(boolean on) {
        autoDrawRoute = on;
    }

    public boolean isAutoDrawRoute() {
        return autoDrawRoute;
    }

    public void setAfterRouteAutoGray(boolean on) {
        afterRouteAutoGray = on;
    }

    public boolean getSettingMenuEnabled() {
        return settingMenuEnabled;
    }

    public void setSettingMenuEnabled(boolean on) {
        settingMenuEnabled = on;
    }

    public boolean isLaneInfoShow() {
        return laneInfoShow;
    }

    public void setLaneInfoShow(boolean on) {
        laneInfoShow = on;
    }

    public boolean isRealCrossDisplayShow() {
        return realCrossDisplayShow;
    }

    public void setRealCrossDisplayShow(boolean on) {
        realCrossDisplayShow = on;
    }

    /** Whether the view shows its controls (the cancel box). */
    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setLayoutVisible(boolean on) {
        layoutVisible = on;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public void setAutoLockCar(boolean on) {
        autoLockCar = on;
    }

    public boolean isTrafficLine() {
        return trafficLine;
    }

    public void setTrafficLine(boolean on) {
        trafficLine = on;
    }
}
