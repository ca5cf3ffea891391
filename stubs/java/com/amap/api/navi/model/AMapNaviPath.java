/** Stand-in for the AMap navigation SDK's AMapNaviPath: one calculated route, built by the AMapNavi stand-in (stubs/, see README). */
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final int pathid;
    private final List<NaviLatLng> coordList;
    private final List<NaviLatLng> wayPoints;
    private final List<NaviLatLng> lightList;
    private final int allLength;
    private final int allTime;

    /**
     * coordList runs from the start through the way points to the end; allLength in metres, allTime in
     * seconds; lightList holds the traffic lights' positions.
     */
    public AMapNaviPath(int pathid, List<NaviLatLng> coordList, List<NaviLatLng> wayPoints,
                        List<NaviLatLng> lightList, int allLength, int allTime) {
        this.pathid = pathid;
        this.coordList = coordList;
        this.wayPoints = wayPoints;
        this.lightList = lightList;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public int getPathid() {
        return pathid;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public NaviLatLng getStartPoint() {
        return coordList.get(0);
    }

    public NaviLatLng getEndPoint() {
        return coordList.get(coordList.size() - 1);
    }

    public List<NaviLatLng> getWayPoint() {
        return wayPoints;
    }

    public List<NaviLatLng> getLightList() {
        return lightList;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }
}
