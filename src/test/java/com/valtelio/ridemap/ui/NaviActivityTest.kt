/*
 * Checks turn-by-turn guidance on a route toward farEnd, reached through RoutePlanActivityTest's
 * helper and the route screen's mobile-guidance button. Each new device location set through
 * TestSupport reaches the screen as a fix after idling. The tests read the altitude label and the
 * service-area list as fixes move along the road, then check that arrival stops updates and closes
 * the screen after a delay. The second test checks that night mode comes from the stored setting
 * and that a tap on the guidance view closes it.
 */
package com.valtelio.ridemap.ui

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.enums.MapStyle
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Guidance on the chosen route, driven by the device's location moved along 北塘高速. */
@RunWith(RobolectricTestRunner::class)
class NaviActivityTest {
    private val farEnd = LatLng(30.5281, 120.4504) // 北塘高速许村收费站

    @Before
    fun setUp() {
        Utils.init(TestSupport.app)
        TestSupport.agreePrivacy()
        TestSupport.setDeviceLocation()
    }

    /** 手机导航 on the route planning screen opens guidance. */
    private fun startGuidance(): NaviActivity {
        // Opens the home map and route planning toward farEnd with its name as the end's label.
        val (_, plan) = RoutePlanActivityTest.openRoutePlan(farEnd, "北塘高速许村收费站")
        plan.viewBinding.mivLayout.findViewById<View>(R.id.tvMobile)!!.performClick()
        // Guidance is built from the intent route planning started; idle(1000) lets it start and
        // take its first fix.
        val navi = Robolectric.buildActivity(NaviActivity::class.java, shadowOf(plan).nextStartedActivity).setup().get()
        idle(1000)
        return navi
    }

    /** The service-area list as shown: name to km. */
    private fun areas(navi: NaviActivity): List<Pair<String, Double>> {
        val list = navi.viewBinding.ryService
        // A 4000 px tall layout attaches every row as a child, so childCount counts the rows
        // shown; each distance text is parsed as a Double in kilometres.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_detail)!!.text.toString() to it.findViewById<TextView>(R.id.distance)!!.text.toString().toDouble()
        }
    }

    @Test
    fun guidanceShowsAltitudeAndAreasAheadThenArrivalCloses() {
        val navi = startGuidance()
        // The altitude label shows whole metres; the later fix of 35.6 shows as "35", so the value
        // is truncated, not rounded.
        assertEquals("12", navi.viewBinding.tvAltitude.text.toString())
        val ahead = areas(navi)
        assertEquals(listOf("北塘高速城北收费站", "北塘高速城北服务区", "北塘高速临平服务区", "北塘高速东湖收费站",
            "北塘高速塘栖服务区", "北塘高速许村收费站"), ahead.map { it.first })
        // Areas are listed nearest first.
        assertEquals(ahead.map { it.second }.sorted(), ahead.map { it.second })
        assertTrue(ahead[1].second in 4.5..6.0) // 城北服务区 lies 4.5 km away as the crow flies

        // On to 临平服务区: what lies behind drops out, the rest comes nearer.
        TestSupport.setDeviceLocation(30.3694, 120.2657, altitude = 35.6)
        idle(1000)
        assertEquals("35", navi.viewBinding.tvAltitude.text.toString())
        val later = areas(navi)
        // The three entries already passed drop out and the rest keep their order.
        assertEquals(ahead.drop(3).map { it.first }, later.map { it.first })
        // The first remaining area is nearer than it was from the starting point.
        assertTrue(later[0].second < ahead[3].second)

        TestSupport.setDeviceLocation(farEnd.latitude, farEnd.longitude)
        idle(1000) // the fix at the end arrives: guidance stops and the screen closes 5 s later
        // A fix after arrival must not reach the screen: the altitude keeps its value from the
        // arrival fix.
        TestSupport.setDeviceLocation(30.4, 120.3, altitude = 99.0)
        // 4900 ms is still inside the 5 s close delay, so the screen is not yet finishing; 200 ms
        // more passes it.
        idle(4900)
        assertEquals("12", navi.viewBinding.tvAltitude.text.toString())
        assertFalse(navi.isFinishing)
        idle(200)
        assertTrue(navi.isFinishing)
    }

    @Test
    fun cancelClosesAndNightComesFromSettings() {
        // 2 is the night value, as stored by the settings screen's night option.
        TestSupport.app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE).edit().putInt("day_night_mode", 2).commit()
        val navi = startGuidance()
        val view = navi.viewBinding.mapView
        assertEquals(MapStyle.NIGHT, view.viewOptions.mapStyle)
        val t = SystemClock.uptimeMillis()
        // A tap near the view's top-left corner, with down and up 50 ms apart, closes guidance.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(navi.isFinishing)
    }
}
