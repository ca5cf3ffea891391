/**
 * Stand-in for the AMap navigation SDK's AMapNaviView (stubs/, see README): a plain view that draws the selected
 * route of AMapNavi and the last guidance fix on a day or night background, with a cancel box in its top-left
 * corner (48dp square) whose tap calls the listener's onNaviCancel().
 */
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.navi.enums.MapStyle;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AMapNaviView extends View {
    private static final float CANCEL_BOX_DP = 48;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMapNaviViewListener listener;
    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    private AMapNavi navi;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        navi = AMapNavi.getInstance(getContext());
    }

    /** While resumed, the view is redrawn on every guidance fix. */
    public void onResume() {
        if (navi != null && !navi.views.contains(this)) navi.views.add(this);
        invalidate();
    }

    public void onPause() {
        if (navi != null) navi.views.remove(this);
    }

    public void onDestroy() {
        onPause();
        navi = null;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public AMapNaviViewOptions getViewOptions() {
        return options;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        invalidate();
    }

    private boolean isNight() {
        MapStyle style = options.getMapStyle();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return style == MapStyle.NIGHT || (style == MapStyle.AUTO && (hour < 6 || hour >= 18));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        boolean night = isNight();
        canvas.drawColor(night ? 0xFF1E2430 : 0xFFF2EFE9);
        AMapNaviPath path = navi == null || !options.isAutoDrawRoute() ? null : navi.getNaviPath();
        AMapNaviLocation here = navi == null ? null : navi.lastLocation();
        if (path != null) {
            List<NaviLatLng> pts = new ArrayList<>(path.getCoordList());
            if (here != null) pts.add(here.getCoord());
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
            for (NaviLatLng p : pts) {
                minLat = Math.min(minLat, p.getLatitude());
                maxLat = Math.max(maxLat, p.getLatitude());
                minLng = Math.min(minLng, p.getLongitude());
                maxLng = Math.max(maxLng, p.getLongitude());
            }
            double cos = Math.cos(Math.toRadians((minLat + maxLat) / 2)), pad = 24 * dp;
            double scale = Math.min((getWidth() - 2 * pad) / Math.max((maxLng - minLng) * cos, 1e-6),
                    (getHeight() - 2 * pad) / Math.max(maxLat - minLat, 1e-6));
            Path line = new Path();
            float[] xy = new float[2 * pts.size()];
            for (int i = 0; i < pts.size(); i++) {
                xy[2 * i] = (float) (pad + (pts.get(i).getLongitude() - minLng) * cos * scale);
                xy[2 * i + 1] = (float) (pad + (maxLat - pts.get(i).getLatitude()) * scale);
                if (i == 0) line.moveTo(xy[0], xy[1]);
                else if (i < path.getCoordList().size()) line.lineTo(xy[2 * i], xy[2 * i + 1]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6 * dp);
            paint.setColor(0xFF2F80ED);
            canvas.drawPath(line, paint);
            if (here != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFE53935);
                canvas.drawCircle(xy[xy.length - 2], xy[xy.length - 1], 8 * dp, paint);
            }
        }
        if (options.isLayoutVisible()) {
            float box = CANCEL_BOX_DP * dp;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(night ? 0xFF3A4252 : Color.WHITE);
            canvas.drawRect(0, 0, box, box, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * dp);
            paint.setColor(night ? Color.WHITE : Color.DKGRAY);
            canvas.drawLine(box / 3, box / 3, 2 * box / 3, 2 * box / 3, paint);
            canvas.drawLine(2 * box / 3, box / 3, box / 3, 2 * box / 3, paint);
        }
    }

    /** A tap inside the cancel box (when the controls are shown) calls onNaviCancel(). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float box = CANCEL_BOX_DP * getResources().getDisplayMetrics().density;
        if (options.isLayoutVisible() && event.getX() <= box && event.getY() <= box) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) listener.onNaviCancel();
            return true;
        }
        // Touches outside the box go to a plain View, so no drag or pinch moves the drawing,
        // unlike the AMap navigation view, whose map can be panned and zoomed.
        return super.onTouchEvent(event);
    }
}
