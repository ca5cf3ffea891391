/*
 * Robolectric tests that start HomeMapActivity, take its point panel (mapPointView), feed it
 * points of several kinds and check the panel's TextViews and collect callback against
 * LocalPlaceData. Each test calls Utils.init and TestSupport.agreePrivacy before building the
 * activity, and calls idle so posted work runs before the checks. Only the first test sets a
 * device location, so only there is a distance expected.
 */
package com.valtelio.ridemap.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.LocalPlaceData
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.TestSupport.app
import com.valtelio.ridemap.TestSupport.idle
import com.valtelio.ridemap.ui.HomeMapActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The point panel's distance text and its lookup of a place's address by id. */
@RunWith(RobolectricTestRunner::class)
class MapPointViewTest {
    @Test
    fun distanceIsFlooredToTwoDecimalsWithoutTrailingZerosAndAnUnknownIdLeavesNoAddress() {
        Utils.init(app)
        TestSupport.agreePrivacy()
        TestSupport.setDeviceLocation()
        val panel = Robolectric.buildActivity(HomeMapActivity::class.java).setup().get().also { idle(100) }
            .viewBinding.mapPointView // its fix is cached as user_location
        fun text(id: Int) = panel.findViewById<TextView>(id)!!.text.toString()
        // A point due north of the fix, metres away.
        fun north(metres: Double) = LatLng(TestSupport.LAT + metres / 6371000.0 * 180 / Math.PI, TestSupport.LNG)

        val known = LocalPlaceData.byId("HZ0005")!!
        // 1500 m is expected as 1.5km, so 1.50 must lose its trailing zero.
        panel.updatePoiUI(Poi(known.name, north(1500.0), known.id))
        idle()
        assertEquals("1.5km", text(R.id.tvMapDistance))
        assertEquals(known.address, text(R.id.tvMapAddress))

        // 1999.5 m is 1.9995 km. Rounding would give 2.00km, so the expected 1.99km shows the
        // value is floored to two decimals.
        panel.updatePoiUI(Poi("无名地", north(1999.5), "NO-SUCH-ID"))
        idle()
        assertEquals("1.99km", text(R.id.tvMapDistance))
        assertEquals("无名地", text(R.id.tvMapName))
        // An id absent from LocalPlaceData leaves the address empty, while the given name still
        // fills the name field and is what getName returns.
        assertEquals("", text(R.id.tvMapAddress))
        assertEquals("无名地", panel.getName())
    }

    /** Before any fix has been cached (first run), each kind of point still fills the panel, only without a distance. */
    @Test
    fun withNoLocationCachedEachPointFillsThePanelWithoutADistance() {
        // No setDeviceLocation here, unlike the first test, so no fix is cached and every distance
        // stays empty.
        Utils.init(app)
        TestSupport.agreePrivacy()
        val home = Robolectric.buildActivity(HomeMapActivity::class.java).setup().get().also { idle(100) }
        val panel = home.viewBinding.mapPointView
        fun text(id: Int) = panel.findViewById<TextView>(id)!!.text.toString()
        var collected: Triple<String?, LatLng?, String?>? = null
        panel.addListener(object : MapPointView.OnMapViewClickListener {
            override fun onCollect(name: String?, latLng: LatLng?, address: String?) { collected = Triple(name, latLng, address) }
        })
        val known = LocalPlaceData.byId("HZ0005")!!
        val at = LatLng(known.latitude, known.longitude)
        panel.updatePoiUI(Poi(known.name, at, known.id))
        idle()
        assertEquals(known.address, text(R.id.tvMapAddress))
        panel.updatePoiResultV2UI(PoiItemV2("X1", LatLonPoint(30.25, 120.16), "新店", "新路1号"))
        // This is checked without idle, so updatePoiResultV2UI must set the name at once.
        assertEquals("新店", text(R.id.tvMapName))

        panel.updateTipUI(Tip().apply { name = known.name; setID(known.id); setPostion(LatLonPoint(at.latitude, at.longitude)) })
        idle()
        panel.findViewById<View>(R.id.tvCollect)!!.performClick()
        // The Tip is given no address, so the collected address must come from looking up its id
        // in LocalPlaceData.
        assertEquals(Triple(known.name, at, known.address), collected)

        // A long press on the map is reverse geocoded into the panel.
        home.mAMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(30.10, 120.40)))
        // In this map the view's centre projects exactly to the camera target, since both offsets
        // from width/2 and height/2 are zero. So the press below lands at 30.10, 120.40, the point
        // passed to nearest.
        val map = home.viewBinding.mapView
        val t = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.width / 2f, map.height / 2f, 0))
        // Waiting the long-press timeout lets the posted long press run before ACTION_UP, which
        // then is not also taken as a tap.
        idle(ViewConfiguration.getLongPressTimeout().toLong())
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, map.width / 2f, map.height / 2f, 0))
        idle()
        val nearest = LocalPlaceData.nearest(30.10, 120.40)!!
        assertEquals(nearest.city + nearest.district + nearest.address, text(R.id.tvMapName))
        // Still empty, because no fix was cached in this test.
        assertEquals("", text(R.id.tvMapDistance))
    }
}
