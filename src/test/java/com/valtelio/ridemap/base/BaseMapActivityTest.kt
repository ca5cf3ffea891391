/*
 * Opens HomeMapActivity and checks how BaseMapActivity handles location fixes and favourites. The
 * first test goes from no permission to a device fix and then to a second fix, watching where the
 * map camera points and what is cached. The second test adds a favourite to an empty store and
 * reads the JSON back from the rideMap_ preferences.
 */
package com.valtelio.ridemap.base

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.TestSupport.app
import com.valtelio.ridemap.TestSupport.idle
import com.valtelio.ridemap.bean.MyFavoriteLoc
import com.valtelio.ridemap.ui.HomeMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** BaseMapActivity's rules for fixes and favourites, on the home map. */
@RunWith(RobolectricTestRunner::class)
class BaseMapActivityTest {
    @Before
    fun setUp() {
        Utils.init(app)
        TestSupport.agreePrivacy()
        // Clears the application's last location so that each test starts with no fix.
        RideMapApplication.myLocation = null
    }

    private fun open() = Robolectric.buildActivity(HomeMapActivity::class.java).setup().get().also { idle(100) }

    @Test
    fun failedFixesChangeNothingOnlyTheFirstFixMovesTheCameraLaterOnesMoveTheLocateTarget() {
        val activity = open() // no permission: the fixes fail
        val map = activity.mAMap
        val start = map.cameraPosition.target
        // With no fix, tapping the locate button leaves the camera where it started, and nothing
        // is cached under user_location.
        activity.viewBinding.ivLocation.performClick()
        idle(1000)
        assertEquals(start, map.cameraPosition.target)
        assertNull(CacheDiskUtils.getInstance().getParcelable("user_location", AMapLocation.CREATOR))

        TestSupport.setDeviceLocation()
        idle(1000)
        // The first fix centres the camera on it.
        assertEquals(LatLng(TestSupport.LAT, TestSupport.LNG), map.cameraPosition.target)

        val away = LatLng(30.20, 120.30)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(away, 14f))
        TestSupport.setDeviceLocation(30.29, 120.17)
        idle(1000)
        assertEquals(away, map.cameraPosition.target) // the rider's view is kept
        activity.viewBinding.ivLocation.performClick()
        // Tapping locate now jumps to the latest fix, here 30.29, 120.17.
        assertEquals(LatLng(30.29, 120.17), map.cameraPosition.target)
    }

    @Test
    fun collectStartsTheListWhenNoneIsStored() {
        open().onAddCollect("湖山广场", LatLng(30.2741, 120.1551), "湖山路1号")
        val stored = app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE).getString("favorites_list", null)
        // With nothing stored before, favourites_list becomes a one-element JSON array.
        assertEquals(listOf(MyFavoriteLoc(30.2741, 120.1551, "湖山路1号", null, "湖山广场", 0)),
            Gson().fromJson(stored, Array<MyFavoriteLoc>::class.java).toList())
    }
}
