/**
 * Stand-in for the AMap SDK's MapView: a plain View that owns one AMap, draws what it holds (background by map type,
 * traffic hint, places of the local data, lines, markers, my location) and turns touches into taps, long presses and
 * pans at the touched point (stubs/, see README).
 */
package com.amap.api.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LocalPlaceData;

public class MapView extends View {
    private static final String STATE_CAMERA = "mapview_camera";
    private final AMap map = new AMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean moved, longPressed;
    private final Runnable longPress = () -> {
        longPressed = true;
        map.longPress(downX, downY);
    };

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AMap getMap() { return map; }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle state) {
        double[] c = state == null ? null : state.getDoubleArray(STATE_CAMERA);
        if (c != null) map.setCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]));
    }

    public void onSaveInstanceState(Bundle out) {
        CameraPosition c = map.getCameraPosition();
        out.putDoubleArray(STATE_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    public void onResume() { invalidate(); }

    public void onPause() { handler.removeCallbacks(longPress); }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = longPressed = false;
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    handler.removeCallbacks(longPress);
                }
                if (moved && !longPressed) {
                    map.panBy(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                if (moved && !longPressed) map.panFinished();
                else if (!moved && !longPressed && e.getActionMasked() == MotionEvent.ACTION_UP) map.tap(x, y);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        boolean satellite = map.getMapType() == AMap.MAP_TYPE_SATELLITE;
        // The stub fills one flat colour per map type where the real MapView draws map or
        // satellite tiles. Its traffic layer is a fixed three-colour band rather than coloured
        // roads.
        canvas.drawColor(satellite ? 0xFF3A4A2C : 0xFFF2EFE9);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(11 * d);
        paint.setColor(satellite ? 0xFFD9C9A3 : 0xFF8A8A8A);
        for (LocalPlaceData.Place p : LocalPlaceData.all()) {
            PointF s = map.toScreen(new LatLng(p.latitude, p.longitude));
            canvas.drawCircle(s.x, s.y, 3 * d, paint);
            canvas.drawText(p.name, s.x + 5 * d, s.y + 4 * d, paint);
        }
        if (map.isTrafficEnabled()) { // a green / amber / red band along the top
            int[] colours = {0xFF2DB84D, 0xFFF5A623, 0xFFE0301E};
            for (int i = 0; i < 3; i++) {
                paint.setColor(colours[i]);
                canvas.drawRect(i * getWidth() / 3f, 0, (i + 1) * getWidth() / 3f, 5 * d, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline l : map.polylinesByZ()) {
            Path path = new Path();
            for (LatLng p : l.getPoints()) {
                PointF s = map.toScreen(p);
                if (path.isEmpty()) path.moveTo(s.x, s.y); else path.lineTo(s.x, s.y);
            }
            paint.setColor(l.getColor());
            paint.setStrokeWidth(l.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.markersByZ()) {
            RectF r = map.iconRect(m);
            Bitmap b = m.getOptions().getIcon() == null ? null : m.getOptions().getIcon().getBitmap();
            if (b != null) {
                canvas.drawBitmap(b, null, r, paint);
            } else {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
            }
        }
        Location fix = map.isMyLocationEnabled() ? deviceFix() : null;
        if (fix != null) {
            PointF s = map.toScreen(new LatLng(fix.getLatitude(), fix.getLongitude()));
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(s.x, s.y, 9 * d, paint);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(s.x, s.y, 6 * d, paint);
        }
    }

    /** The device's last GPS fix, or null without location permission or a fix. */
    private Location deviceFix() {
        Context c = getContext();
        if (c.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && c.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        return lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
