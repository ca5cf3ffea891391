/*
 * Reuses the SDK offline map screen, replacing its needPermissions list after super.onCreate so it
 * holds only INTERNET.
 */
package com.valtelio.ridemap.ui

import android.Manifest
import android.os.Bundle

import com.amap.api.maps.offlinemap.OfflineMapActivity

class OfflineAMapActivity : OfflineMapActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needPermissions = arrayOf(Manifest.permission.INTERNET)
    }

    override fun onResume() {
        super.onResume()
    }
}
