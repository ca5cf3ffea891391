/** Stand-in for the AMap navigation SDK's MyNaviListener: AMapNaviListener plus route-selection and path-update callbacks (stubs/, see README). */
package com.amap.api.navi;

import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviPath;

public interface MyNaviListener extends AMapNaviListener {
    void onStopNavi();
    void onSelectRouteId(int routeId);
    void onUpdateNaviPath();
    void onInnerNaviInfoUpdate(InnerNaviInfo info);
    void onInnerNaviInfoUpdate(InnerNaviInfo[] infos);
    void onUpdateTmcStatus(NaviCongestionInfo info);
    void onUpdateGpsSignalStrength(int strength);
    void updateBackupPath(NaviPath[] paths);
    void onSuggestChangePath(long oldPathId, long newPathId, int type, String info);
}
