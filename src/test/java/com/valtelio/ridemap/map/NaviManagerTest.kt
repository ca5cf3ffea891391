/*
 * Checks the mode, strategy and vehicle NaviManager uses by comparing results on the shared
 * AMapNavi singleton. For each case, the test first asks AMapNavi directly for a drive or ride
 * route with a known strategy and records a summary of the paths. It then stores travel_type and
 * line_preference and lets the manager plan between the same two points. Equal summaries show the
 * manager picked that mode and strategy. The vehicle test reads AMapNavi's private carInfo after
 * each plan. Since all calculations go through one instance, routes() always reads whatever the
 * latest calculation left behind.
 */
package com.valtelio.ridemap.map

import android.content.Context
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.NaviLatLng
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The rules routes are planned by: mode and strategy from the stored choices, the vehicle from the stored plate. */
@RunWith(RobolectricTestRunner::class)
class NaviManagerTest {
    private val prefs get() = TestSupport.app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
    private val navi get() = AMapNavi.getInstance(TestSupport.app)
    /**
     * A singleton shared across tests; setUp calls init again before each one.
     */
    private val manager = NaviManager.getInstance()
    private val from = NaviLatLng(30.2741, 120.1551)
    private val to = NaviLatLng(30.3694, 120.2657)

    @Before
    fun setUp() {
        // A listener that ignores every callback and returns null. equals is answered by identity
        // so the navigation code can still compare or remove this listener.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AMapNaviListener::class.java)) { self, m, args ->
            if (m.name == "equals") self === args[0] else null
        } as AMapNaviListener
        // Must come before calculateRoute, which relies on the instance it sets up.
        manager.init(TestSupport.app, listener)
    }

    /** Length, time and lights of each calculated route. */
    private fun routes(): List<List<Int>> {
        // Lets the pending calculation finish before the paths are read.
        idle()
        // Sorting by pathid makes the order independent of the map's iteration order. Each path
        // becomes [length, time, number of lights].
        return navi.naviPaths.values.sortedBy { it.pathid }.map { listOf(it.allLength, it.allTime, it.lightList.size) }
    }

    private fun plan(travelType: Int, preference: Int): List<List<Int>> {
        prefs.edit().putInt("travel_type", travelType).putInt("line_preference", preference).commit()
        manager.calculateRoute(from, to, null)
        return routes()
    }

    @Test
    fun travelTypeAndPreferencePickModeAndStrategy() {
        // travel_type to preference to strategy; 0 and unknown types ride a motorcycle, 1 drives a car.
        val drive = mapOf(
            0 to mapOf(0 to 2001, 1 to 2001, 2 to 2003, 3 to 2002, 4 to 2004, 5 to 2001, 6 to 2001),
            1 to mapOf(0 to 10, 1 to 12, 2 to 19, 3 to 13, 4 to 14, 5 to 10, 6 to 10),
            9 to mapOf(2 to 2003))
        // Trace for type 1, preference 2: AMapNavi is asked directly with strategy 19, and the
        // manager must then produce the same paths. Type 9 is unknown and behaves like 0, so
        // preference 2 maps to 2003.
        for ((type, strategies) in drive) for ((preference, strategy) in strategies) {
            navi.calculateDriveRoute(listOf(from), listOf(to), null, strategy)
            // The message names the failing pair, since every case ends in the same assertion.
            assertEquals("type $type, preference $preference", routes(), plan(type, preference))
        }
        // 2 goes on foot: one riding route, whatever the preference.
        navi.calculateRideRoute(from, to)
        // Preference 3 is arbitrary here; with type 2 the manager must produce the same routes as
        // a plain ride request.
        assertEquals(routes(), plan(2, 3))
    }

    private fun carInfo(): AMapCarInfo =
        AMapNavi::class.java.getDeclaredField("carInfo").apply { isAccessible = true }.get(navi) as AMapCarInfo

    @Test
    fun vehicleComesFromTheStoredPlateSwitchAndDisplacement() {
        prefs.edit().putString("car_license", "浙A12345").putBoolean("travel_switch", true).putString("car_displacement", "250").commit()
        plan(0, 0)
        // With type 0 the vehicle is type "11", restriction follows travel_switch, and the
        // displacement string "250" becomes motorcycleCC 250.
        assertEquals(listOf("浙A12345", "11", true, 250), carInfo().let { listOf(it.carNumber, it.carType, it.isRestriction, it.motorcycleCC) })
        plan(1, 0)
        // With type 1 the same plate becomes vehicle type "0", and motorcycleCC drops to 0.
        assertEquals(listOf("浙A12345", "0", true, 0), carInfo().let { listOf(it.carNumber, it.carType, it.isRestriction, it.motorcycleCC) })
        // A displacement that is no number leaves the default.
        prefs.edit().putString("car_displacement", "abc").putBoolean("travel_switch", false).commit()
        plan(0, 0)
        // "abc" cannot be parsed, so motorcycleCC stays 0; restriction now follows the switch set
        // to false.
        assertEquals(listOf("浙A12345", "11", false, 0), carInfo().let { listOf(it.carNumber, it.carType, it.isRestriction, it.motorcycleCC) })
    }
}
