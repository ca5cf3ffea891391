/*
 * Follows the point picker as it is reached from the place editor: it opens SearchLocationActivity
 * with a start tip and an empty end, clicks the fragment's pick button, builds the picker from the
 * intent started for a result, drags the map, and feeds the picker's result back into the editor.
 * The checks cover the camera, the single marker, the geocoded name, district and distance, and
 * the end tip returned for the route. The second test opens the picker with no device location set
 * and moves the camera in code, checking that geocoding still happens and that the distance stays
 * empty.
 */
package com.valtelio.ridemap.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.LocalPlaceData
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.TestSupport.app
import com.valtelio.ridemap.TestSupport.idle
import com.valtelio.ridemap.fragment.SearchLocationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.math.RoundingMode

/** A point picked by panning the map fills the end in start/end editing. */
@RunWith(RobolectricTestRunner::class)
class MapGetPointActivityTest {
    @Before
    fun setUp() {
        Utils.init(app)
        TestSupport.agreePrivacy()
    }

    @Test
    fun panningMarksAndGeocodesTheCentreAndConfirmReturnsItToEndEditing() {
        TestSupport.setDeviceLocation()
        // As RoutePlanActivity opens the editor for the end: start is my location.
        val start = Tip().apply { name = "我的位置"; setPostion(LatLonPoint(TestSupport.LAT, TestSupport.LNG)) }
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java,
            Intent(app, SearchLocationActivity::class.java).putExtra("intent_location", false)
                .putExtra("intent_start_tip", start).putExtra("intent_end_tip", Tip())).setup().get()
        // single() asserts the editor holds exactly one such fragment.
        search.supportFragmentManager.fragments.filterIsInstance<SearchLocationFragment>().single()
            .viewBinding.tvPoint.performClick()
        // The picker is started for a result; its intent is kept so the result can be delivered
        // under the same request.
        val request = shadowOf(search).nextStartedActivityForResult.intent
        assertEquals(MapGetPointActivity::class.java.name, request.component!!.className)

        val picker = Robolectric.buildActivity(MapGetPointActivity::class.java, request).setup().get()
        idle(100)
        val map = picker.mAMap
        assertEquals(LatLng(TestSupport.LAT, TestSupport.LNG), map.cameraPosition.target) // the fix moved it

        val view = picker.viewBinding.mapView
        val x = view.width / 2f
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        // Down, two moves and an up, each 60 px further up and left of the centre, drag the map
        // 120 px diagonally; every event shares one timestamp.
        for ((action, d) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 60f,
                MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 120f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x - d, y - d, 0))
        }
        idle()
        val centre = map.cameraPosition.target
        assertTrue(centre.latitude < TestSupport.LAT && centre.longitude > TestSupport.LNG) // dragged up-left: south-east
        // Exactly one marker, placed on the new camera centre.
        assertEquals(listOf(centre), map.markers.map { it.position })
        val place = LocalPlaceData.nearest(centre.latitude, centre.longitude)!!
        val metres = LocalPlaceData.distance(TestSupport.LAT, TestSupport.LNG, centre.latitude, centre.longitude)
        // The expected distance is metres turned into kilometres, truncated to two decimals with
        // trailing zeros dropped: 4567.9 m gives 4.5679, then 4.56, then "4.56km"; 4500 m gives
        // 4.50, then "4.5km".
        val km = BigDecimal(metres / 1000).setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString() + "km"
        // startsWith leaves room for text after the address in the shown name.
        assertTrue(picker.viewBinding.tvMapName.text.startsWith(place.city + place.district + place.address))
        assertEquals(place.district, picker.viewBinding.tvMapAddress.text)
        assertEquals(km, picker.viewBinding.tvMapDistance.text)

        // Confirming sets the result and finishes the picker.
        picker.viewBinding.tvPoint.performClick()
        assertTrue(picker.isFinishing)
        // Hands the picker's result code and intent back to the editor under the original request,
        // as the system would.
        shadowOf(search).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(picker.viewBinding.tvMapName.text, search.viewBinding.etDestinationLocation.text.toString())
        // Both ends are known, so editing ends and hands them back for the route.
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // The returned end tip carries the picker's name, the district as its address and the new
        // centre as its point.
        val end = shadowOf(search).resultIntent.getParcelableExtra<Tip>("intent_end_tip")!!
        assertEquals(picker.viewBinding.tvMapName.text, end.name)
        assertEquals(place.district, end.address)
        assertEquals(centre.latitude, end.point.latitude, 1e-9)
        assertEquals(centre.longitude, end.point.longitude, 1e-9)
    }

    /** Before any fix has been cached (first run), a moved map is still geocoded, only without a distance. */
    @Test
    fun withNoLocationCachedAMovedMapIsGeocodedWithoutADistance() {
        // No device location is set in this test, unlike the first.
        val picker = Robolectric.buildActivity(MapGetPointActivity::class.java).setup().get()
        // A camera move made in code is geocoded just as a drag is.
        picker.mAMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(30.2610, 120.1660)))
        idle()
        val place = LocalPlaceData.nearest(30.2610, 120.1660)!!
        assertTrue(picker.viewBinding.tvMapName.text.startsWith(place.city + place.district + place.address))
        assertEquals(place.district, picker.viewBinding.tvMapAddress.text)
        // With nothing to measure from, the distance shows empty text rather than zero.
        assertEquals("", picker.viewBinding.tvMapDistance.text.toString())
    }
}
