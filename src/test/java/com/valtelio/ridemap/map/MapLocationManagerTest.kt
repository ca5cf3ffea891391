/*
 * Drives MapLocationManager through three phases and records every callback in order in one list.
 * Starting without a device location gives exactly one onLocationFailed, with a nonzero code and a
 * non-empty message. After a device location is set, one second of idling adds exactly one
 * onLocationSuccess with those coordinates. After stopLocation, five more seconds add nothing.
 */
package com.valtelio.ridemap.map

import com.amap.api.location.AMapLocation
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.TestSupport.app
import com.valtelio.ridemap.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The split MapLocationManager makes of the client's fixes, and its stop. */
@RunWith(RobolectricTestRunner::class)
class MapLocationManagerTest {
    @Test
    fun aFailedFixGoesToOnLocationFailedAFixToOnLocationSuccessUntilStopped() {
        // Privacy agreement is set first, before the manager creates its location client.
        TestSupport.agreePrivacy()
        // Failures are stored as Pair entries and successes as AMapLocation entries, so the list's
        // size counts every callback of either kind.
        val heard = mutableListOf<Any?>()
        val manager = MapLocationManager(app)
        manager.setLocationListener(object : MapLocationManager.LocationListener {
            override fun onLocationSuccess(aMapLocation: AMapLocation?) { heard += aMapLocation }
            override fun onLocationFailed(errCode: Int?, errorInfo: String?) { heard += errCode to errorInfo }
        })
        manager.startLocation()
        idle()
        // single() also asserts that exactly one callback has arrived so far.
        val (code, info) = heard.single() as Pair<*, *>  // no permission yet
        assertNotEquals(0, code)
        assertTrue(!(info as String?).isNullOrEmpty())

        TestSupport.setDeviceLocation()
        idle(1000) // the manager asks for a fix every second
        val fix = heard.last() as AMapLocation
        // Two entries means the earlier failure plus exactly one fix.
        assertEquals(2, heard.size)
        assertEquals(TestSupport.LAT, fix.latitude, 1e-9)
        assertEquals(TestSupport.LNG, fix.longitude, 1e-9)

        manager.stopLocation()
        // Still running at one request per second, the manager would add about five more entries
        // in this window.
        idle(5000)
        assertEquals(2, heard.size)
    }
}
