/** Stand-in for the AMap navigation SDK's RouteOverlayOptions: how a RouteOverLay draws its line (stubs/, see README). */
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class RouteOverlayOptions {
    private float lineWidth = 40f;
    private Bitmap unknownTraffic, smoothTraffic, slowTraffic, jamTraffic, veryJamTraffic;

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public Bitmap getUnknownTraffic() {
        return unknownTraffic;
    }

    public void setUnknownTraffic(Bitmap b) {
        unknownTraffic = b;
    }

    public Bitmap getSmoothTraffic() {
        return smoothTraffic;
    }

    public void setSmoothTraffic(Bitmap b) {
        smoothTraffic = b;
    }

    public Bitmap getSlowTraffic() {
        return slowTraffic;
    }

    public void setSlowTraffic(Bitmap b) {
        slowTraffic = b;
    }

    public Bitmap getJamTraffic() {
        return jamTraffic;
    }

    public void setJamTraffic(Bitmap b) {
        jamTraffic = b;
    }

    public Bitmap getVeryJamTraffic() {
        return veryJamTraffic;
    }

    public void setVeryJamTraffic(Bitmap b) {
        veryJamTraffic = b;
    }
}
