/**
 * Stand-in for the AMap SDK's OfflineMapActivity: a plain screen (no map data to download here) that asks for the
 * permissions in needPermissions not yet granted (stubs/, see README).
 */
package com.amap.api.maps.offlinemap;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class OfflineMapActivity extends Activity {
    protected String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("离线地图\n\n暂无可下载的离线地图");
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> missing = new ArrayList<>();
        for (String p : needPermissions) {
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (!missing.isEmpty()) requestPermissions(missing.toArray(new String[0]), 0);
    }
}
