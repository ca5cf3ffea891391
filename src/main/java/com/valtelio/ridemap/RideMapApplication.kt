/*
 * Application subclass that, in onCreate, stores itself and a private SharedPreferences file named
 * rideMap_ in companion properties. Reading context or prefs before then throws
 * IllegalStateException, and myLocation starts null.
 */
package com.valtelio.ridemap

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.amap.api.location.AMapLocation
import kotlin.properties.Delegates

class RideMapApplication : Application(){
    companion object {
        var context: Context by Delegates.notNull()
        var prefs: SharedPreferences by Delegates.notNull()
        var myLocation: AMapLocation?= null
    }
    
    override fun onCreate() {
        super.onCreate()
        context = this
        var sp = getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
        prefs = sp
    }
}
