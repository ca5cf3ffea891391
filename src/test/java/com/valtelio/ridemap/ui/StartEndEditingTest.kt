/*
 * Covers SearchLocationActivity filling a route's start and end and handing them back to route
 * planning. setUp builds the home map so that the device location is cached, as it would be before
 * planning. editor() builds the screen with the extras route planning puts: which end is being
 * edited, both current tips and, optionally, the add-point flag. result() reads a tip back from
 * the finished screen's result intent. The tests cover a typed tip, my location, a history entry,
 * a point picked on the map, swapping the ends, and the waypoint rows' focus and delete handling.
 */
package com.valtelio.ridemap.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.adapter.MapAddPointAdapter
import com.valtelio.ridemap.bean.MyFavoriteLoc
import com.valtelio.ridemap.fragment.SearchLocationFragment
import com.valtelio.ridemap.fragment.SearchHistoryRulesTest
import com.valtelio.ridemap.fragment.SearchLocationListFragment
import com.valtelio.ridemap.map.NaviManager
import com.valtelio.ridemap.ui.SearchTest.Companion.clickItem
import com.valtelio.ridemap.ui.SearchTest.Companion.fragment
import com.valtelio.ridemap.ui.SearchTest.Companion.text
import com.valtelio.ridemap.ui.SearchTest.Companion.tips
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search side: start and end filled in SearchLocationActivity and handed back to route planning. */
@RunWith(RobolectricTestRunner::class)
class StartEndEditingTest {
    private val app get() = TestSupport.app
    private val prefs get() = app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
    /**
     * A shared end point, reused as the route's destination in several tests.
     */
    private val hotel = tip("西子湖畔大酒店", "HZ0009", 30.2610, 120.1660)

    @Before
    fun setUp() {
        Utils.init(app)
        TestSupport.agreePrivacy()
        TestSupport.setDeviceLocation()
        // Caches my location, as the home map does before any route is planned.
        Robolectric.buildActivity(HomeMapActivity::class.java).setup()
        TestSupport.idle(100)
    }

    @Test
    fun aTypedTipFillsTheEndAndRoutePlanningRecalculates() {
        // Seeded and committed before RoutePlanActivity is built, so its value is already there
        // when the screen starts.
        prefs.edit().putBoolean("moto_dialog", true).commit()
        val plan = Robolectric.buildActivity(RoutePlanActivity::class.java, Intent(app, RoutePlanActivity::class.java)
            .putExtra("intent_latlng", LatLng(30.2610, 120.1660)).putExtra("intent_name", hotel.name)
            .putExtra("intent_address", "湖滨路45号")).setup().get()
        TestSupport.idle(100)
        // Clicking the destination field starts SearchLocationActivity; the started intent is kept
        // and later used as the request key.
        plan.viewBinding.msvLayout.findViewById<View>(R.id.et_destination_location)!!.performClick()
        val request = shadowOf(app).nextStartedActivity
        val edit = Robolectric.buildActivity(SearchLocationActivity::class.java, request).setup().get()
        TestSupport.idle(100)
        // The edited field starts with the current end's name.
        assertEquals(hotel.name, edit.viewBinding.etDestinationLocation.text.toString())

        edit.viewBinding.etDestinationLocation.setText("运河")
        TestSupport.idle(100)
        val list = edit.fragment<SearchLocationListFragment>()
        assertTrue(list.isVisible)
        // The first tip in the list is remembered before it is clicked, because the list goes away
        // when the screen finishes.
        val picked = list.viewBinding.ryPoiList.tips().first()
        list.viewBinding.ryPoiList.clickItem(0)
        assertTrue(edit.isFinishing)

        // The editing screen's result is handed to the planner, which must show the picked name
        // and recalculate.
        shadowOf(plan).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        TestSupport.idle(100)
        assertEquals(picked.name, plan.viewBinding.msvLayout.text(R.id.et_destination_location))
        assertEquals(app.getString(R.string.text_my_location), plan.viewBinding.msvLayout.text(R.id.et_my_location))
        // The navigation path's end point must match the picked tip to within 1e-9 degrees.
        val end = NaviManager.getInstance().getMapNavi()!!.naviPath.endPoint
        assertEquals(picked.point.latitude, end.latitude, 1e-9)
        assertEquals(picked.point.longitude, end.longitude, 1e-9)
    }

    /** My location, a history entry and a point picked on the map fill the field being edited; swap exchanges the ends. */
    @Test
    fun eachSourceFillsTheEditedFieldAndSwapExchangesStartAndEnd() {
        val park = tip("湖山广场", "HZ0000", 30.2741, 120.1551)
        val toilet = tip("湖滨公厕", "HZ0018", 30.2570, 120.1620)

        // With editStart true, my location fills the start, using the your_location name and
        // TestSupport.LAT, while the end stays the hotel.
        var edit = editor(toilet, hotel, editStart = true)
        edit.fragment<SearchLocationFragment>().viewBinding.tvMyLocation.performClick()
        assertEquals(app.getString(R.string.your_location), result(edit, "intent_start_tip").name)
        assertEquals(TestSupport.LAT, result(edit, "intent_start_tip").point.latitude, 1e-9)
        assertEquals(hotel.name, result(edit, "intent_end_tip").name)

        // History is seeded as [park, toilet]; clicking row 1 (toilet) fills the end and moves the
        // toilet to the front, giving [HZ0018, HZ0000].
        prefs.edit().putString("search_history", Gson().toJson(listOf(park, toilet))).commit()
        edit = editor(toilet, hotel, editStart = false)
        edit.fragment<SearchLocationFragment>().viewBinding.ryHistoryList.clickItem(1)
        assertEquals(toilet.name, result(edit, "intent_end_tip").name)
        assertEquals(listOf("HZ0018", "HZ0000"), SearchHistoryRulesTest.storedHistoryIds(prefs))

        edit = editor(toilet, hotel, editStart = false)
        edit.fragment<SearchLocationFragment>().viewBinding.tvPoint.performClick()
        // Tapping the map-point entry must start MapGetPointActivity, and its MyFavoriteLoc result
        // becomes the end tip with that name and position.
        val pick = shadowOf(app).nextStartedActivity
        assertEquals(MapGetPointActivity::class.java.name, pick.component!!.className)
        val point = MyFavoriteLoc(lat = 30.2741, lon = 120.1551, address = "湖山路1号", name = "湖山广场")
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("intent_bundle", point))
        TestSupport.idle(100)
        assertEquals("湖山广场", result(edit, "intent_end_tip").name)
        assertEquals(120.1551, result(edit, "intent_end_tip").point.longitude, 1e-9)

        // The add-point list (as route planning's add button opens it): [start, new row, end].
        edit = editor(toilet, hotel, editStart = true) { putExtra("intent_is_point", true) }
        assertTrue(edit.viewBinding.ivChange.isShown)
        // The swap button must be shown in add-point mode; swapping and then completing returns
        // the hotel as start and the toilet as end.
        edit.viewBinding.ivChange.performClick()
        TestSupport.idle(50)
        edit.viewBinding.tvComplete.performClick()
        assertEquals(hotel.name, result(edit, "intent_start_tip").name)
        assertEquals(toilet.name, result(edit, "intent_end_tip").name)
    }

    /** Waypoint rows: a row focused again reports each edit once, and deleting back to two rows shows the start/end fields. */
    @Test
    fun refocusedRowsReportEachEditOnceAndDeletingBackToTwoRowsShowsTheFields() {
        val edit = editor(tip("湖滨公厕", "HZ0018", 30.2570, 120.1620), hotel, editStart = true) { putExtra("intent_is_point", true) }
        val rows = edit.viewBinding.ryPoint
        // Records each editText callback as a (text, row) pair, so duplicate reports show up as
        // extra entries.
        val edits = ArrayList<Pair<String, Int>>()
        (rows.adapter as MapAddPointAdapter).setOnItemFocusIndex(object : MapAddPointAdapter.OnItemFocusIndex {
            override fun focusItem(position: Int) {}
            override fun editText(text: String, position: Int) { edits += text to position }
        })
        fun field(row: Int) = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<EditText>(R.id.et_point)!!
        // Row 1 is focused, left and focused again before typing; if a watcher were added on each
        // focus, row 1 would report the edit twice.
        field(1).requestFocus()
        field(0).requestFocus()
        field(1).requestFocus()
        field(1).setText("运河")
        assertEquals(listOf("运河" to 1), edits)

        // Deleting row 1 leaves two rows, and the screen switches from the point list back to the
        // start/end fields.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivDelete)!!.performClick()
        assertEquals(View.VISIBLE, edit.viewBinding.llSearch.visibility)
        assertEquals(View.GONE, edit.viewBinding.llAddPoint.visibility)
    }

    private fun tip(name: String, id: String, lat: Double, lng: Double) =
        Tip().apply { this.name = name; setID(id); setPostion(LatLonPoint(lat, lng)) }

    /** SearchLocationActivity with the extras route planning puts. */
    private fun editor(start: Tip, end: Tip, editStart: Boolean, more: Intent.() -> Unit = {}): SearchLocationActivity {
        // intent_location tells the screen which end is being edited; the more block runs after
        // the defaults, so it can add or replace extras.
        val intent = Intent(app, SearchLocationActivity::class.java).putExtra("intent_location", editStart)
            .putExtra("intent_start_tip", start).putExtra("intent_end_tip", end).apply(more)
        return Robolectric.buildActivity(SearchLocationActivity::class.java, intent).setup().get().also { TestSupport.idle(100) }
    }

    private fun result(edit: Activity, key: String): Tip {
        // Checks that the screen finished with RESULT_OK before reading the tip; the !! fails if
        // the key is missing from the result.
        assertTrue(edit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        return shadowOf(edit).resultIntent.getParcelableExtra(key)!!
    }
}
