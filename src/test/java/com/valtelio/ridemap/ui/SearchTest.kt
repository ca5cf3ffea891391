/*
 * Drives the place-search screens under Robolectric and checks what reaches the home map, the
 * nearby-results map and the around-service grids. Each test builds the home map first, then
 * follows the intents each screen starts by rebuilding the next activity from the started intent.
 * Results go back to a screen through receiveResult, because Robolectric does not deliver them on
 * its own. The tests share the "rideMap_" preferences, which they read for history and favourites,
 * and the device location set in setUp, which distanceFromMe measures from. The companion's
 * fragment, text, tips and clickItem helpers are also imported by StartEndEditingTest.
 */
package com.valtelio.ridemap.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.bean.ItemInfo
import com.valtelio.ridemap.fragment.SearchHistoryFragment
import com.valtelio.ridemap.fragment.SearchListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.sin

/** Search from the home map, the category shortcuts, nearby results, around services. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * A getter rather than a stored value, so each access reads TestSupport.app as it is at that
     * moment.
     */
    private val app get() = TestSupport.app
    /**
     * The same preferences file the screens write to, read here directly to check search_history
     * and favorites_list.
     */
    private val prefs get() = app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Runs before every test, so utilcodex's helpers are bound to this run's Application
        // before any screen is built.
        Utils.init(app)
        // The privacy agreement and the device location are set before any activity in the test is
        // built.
        TestSupport.agreePrivacy()
        TestSupport.setDeviceLocation()
    }

    @Test
    fun searchBarTipIsSavedFirstInHistoryAndShownOnTheHomeMap() {
        val home = home()
        // The click only starts an intent; follow() checks that it targets SearchMapActivity and
        // builds that screen from it.
        home.viewBinding.mapToolbar.tvSearch.performClick()
        val search = follow(SearchMapActivity::class.java)
        val history = search.fragment<SearchHistoryFragment>()
        // The clean button is expected to be hidden before anything has been searched in this
        // test.
        assertEquals(View.GONE, history.viewBinding.btnClean.visibility)

        search.viewBinding.tvSearch.setText("望湖")
        // Typing starts the tip lookup, and idling lets the posted work run before the fragments
        // are inspected.
        TestSupport.idle(100)
        val list = search.fragment<SearchListFragment>()
        // Typing swaps the fragments: the result list shows and the history hides.
        assertTrue(list.isVisible && !history.isVisible)
        assertEquals(listOf("望湖小笼馆"), list.viewBinding.ryPoiList.tips().map { it.name })
        // One click both stores the tip in history and finishes the search screen with a result.
        list.viewBinding.ryPoiList.clickItem(0)

        assertTrue(search.isFinishing)
        // storedHistory parses the JSON back, and the clicked tip's ID must be the first entry.
        assertEquals("HZ0001", storedHistory().first().poiID)
        // The search screen's own result code and intent are handed to the home map as the result
        // of the search request.
        shadowOf(home).receiveResult(Intent(home, SearchMapActivity::class.java), shadowOf(search).resultCode, shadowOf(search).resultIntent)
        TestSupport.idle(100)
        val panel = home.viewBinding.mapPointView
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals("望湖小笼馆", panel.text(R.id.tvMapName))
        // Only the leading digits are checked, so the unit and rounding in the distance text can
        // change without breaking the test.
        assertTrue(panel.text(R.id.tvMapDistance).startsWith("1.9"))
        assertEquals("湖滨路23号", panel.text(R.id.tvMapAddress))
        val at = LatLng(30.2585, 120.1638)
        // There must be exactly one marker, at the tip's position, and the camera must be centred
        // on it.
        assertEquals(listOf(at), home.mAMap.markers.map { it.position })
        assertEquals(at, home.mAMap.cameraPosition.target)
    }

    @Test
    fun shortcutsOpenNearbyResultsForTheirWordAndMoreOpensAroundServices() {
        // The home map is built first and its return value is ignored; the search screen is then
        // built directly, without a start intent.
        home()
        val search = Robolectric.buildActivity(SearchMapActivity::class.java).setup().get()
        TestSupport.idle(100)
        val grid = search.fragment<SearchHistoryFragment>().viewBinding.ryPoint
        // The first five grid cells hold these words in this order, and each one opens nearby
        // results, which assertNearbyResultsFor follows and then finishes.
        listOf("美食", "景点", "酒店", "加油站", "医院").forEachIndexed { i, word ->
            grid.clickItem(i)
            assertNearbyResultsFor(word)
        }
        // The sixth cell opens AroundServiceActivity instead of nearby results.
        grid.clickItem(5)
        assertEquals(AroundServiceActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun nearbyResultsShowTheTenNearestAndATappedMarkerFillsThePanel() {
        home()
        val poi = Robolectric.buildActivity(SearchPoiActivity::class.java,
            Intent(app, SearchPoiActivity::class.java).putExtra("intent_title", "美食")).setup().get()
        TestSupport.idle(100)
        // Twelve food places lie within 5 km: the ten nearest are shown, nearest first, all on screen.
        val markers = poi.mAMap.markers
        assertEquals(10, markers.size)
        // Each marker's distance from the device must come in ascending order, and the last one
        // must be under 5000 m.
        val metres = markers.map { distanceFromMe(it.position) }
        assertEquals(metres.sorted(), metres)
        assertTrue(metres.last() < 5000)
        markers.forEach { m ->
            val (x, y) = screenPoint(poi.mMapView, m.position)
            assertTrue(x in 0f..poi.mMapView.width.toFloat() && y in 0f..poi.mMapView.height.toFloat())
        }

        // The marker's object is the PoiItemV2 it was built from, and the farthest marker is the
        // one tapped.
        val item = markers.last().`object` as PoiItemV2
        // A real down/up touch goes through the map's own click handling instead of calling a
        // listener directly.
        tap(poi.mMapView, markers.last().position)
        val panel = poi.viewBinding.mapPointView
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(item.title, panel.text(R.id.tvMapName))
        assertEquals(item.snippet, panel.text(R.id.tvMapAddress))

        panel.findViewById<View>(R.id.tvCollect)!!.performClick()
        // The stored favourites are checked only for containing the title; their format is not
        // parsed here.
        assertTrue(prefs.getString("favorites_list", "")!!.contains(item.title))
        panel.findViewById<View>(R.id.tvRoute)!!.performClick()
        // The route button must start RoutePlanActivity, carrying the place's name and the
        // marker's position.
        val route = shadowOf(app).nextStartedActivity
        assertEquals(RoutePlanActivity::class.java.name, route.component!!.className)
        assertEquals(item.title, route.getStringExtra("intent_name"))
        assertEquals(markers.last().position, route.getParcelableExtra<LatLng>("intent_latlng"))

        poi.viewBinding.ivBack.performClick()
        assertTrue(poi.isFinishing)
    }

    @Test
    fun bothAroundServiceGridsOpenNearbyResultsForTheTappedLabel() {
        home()
        val around = Robolectric.buildActivity(AroundServiceActivity::class.java).setup().get()
        TestSupport.idle(100)
        // Each label is read from the grid adapter's data, so the test follows whatever items each
        // grid holds.
        for (grid in listOf(around.viewBinding.useFrequentlyList, around.viewBinding.journeyList)) {
            @Suppress("UNCHECKED_CAST")
            val labels = (grid.adapter as BaseQuickAdapter<ItemInfo, *>).data.map { it.title }
            labels.forEachIndexed { i, label ->
                grid.clickItem(i)
                assertNearbyResultsFor(label)
            }
        }
    }

    /** A stored history entry whose place the search no longer knows still shows its name and marker. */
    @Test
    fun aTipWithAnUnknownIdShowsItsNameWithoutAnAddress() {
        val home = home()
        home.viewBinding.mapToolbar.tvSearch.performClick()
        val request = shadowOf(app).nextStartedActivity
        // The tip is built here with an ID the search has no record of; the intent the search bar
        // started is reused as the request key.
        val tip = Tip().apply { name = "旧地点"; setID("GONE01"); setPostion(LatLonPoint(30.27, 120.16)) }
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("intent_bundle", tip))
        TestSupport.idle(100)
        val panel = home.viewBinding.mapPointView
        assertEquals("旧地点", panel.text(R.id.tvMapName))
        // The address must be an empty string, while the name and marker still come from the tip
        // itself.
        assertEquals("", panel.text(R.id.tvMapAddress))
        assertEquals(listOf(LatLng(30.27, 120.16)), home.mAMap.markers.map { it.position })
    }

    /** A search screen that is recreated (turned, say) keeps one pair of fragments, and typing still swaps them. */
    @Test
    fun recreatedSearchScreensKeepOnePairOfFragments() {
        // recreate() destroys and rebuilds the activity, and a count of two shows that restored
        // fragments are not added a second time.
        fun <T : FragmentActivity> recreated(cls: Class<T>) = Robolectric.buildActivity(cls).setup().recreate().get()
        for (screen in listOf(recreated(SetAddressActivity::class.java), recreated(SearchLocationActivity::class.java))) {
            assertEquals(2, screen.supportFragmentManager.fragments.size)
        }
        val search = recreated(SearchMapActivity::class.java)
        assertEquals(2, search.supportFragmentManager.fragments.size)
        search.viewBinding.tvSearch.setText("望湖")
        TestSupport.idle(100)
        // fragment() uses single(), so a duplicated fragment type would throw here rather than
        // pass.
        assertTrue(search.fragment<SearchListFragment>().isVisible && !search.fragment<SearchHistoryFragment>().isVisible)
    }

    private fun home(): HomeMapActivity =
        Robolectric.buildActivity(HomeMapActivity::class.java).setup().get().also { TestSupport.idle(100) }

    private fun <T : Activity> follow(cls: Class<T>): T {
        // Taking the next started intent removes it from Robolectric's queue, so a later call sees
        // the intent started after it.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get().also { TestSupport.idle(100) }
    }

    /** Follows the screen just opened into nearby results and checks they match [word] and lie near me. */
    private fun assertNearbyResultsFor(word: String) {
        val next = shadowOf(app).nextStartedActivity
        // The started intent must carry the word as intent_title, and the results screen is
        // rebuilt from that same intent.
        assertEquals(word, next.getStringExtra("intent_title"))
        val poi = Robolectric.buildActivity(SearchPoiActivity::class.java, next).setup().get()
        TestSupport.idle(100)
        val found = poi.mAMap.markers.map { it.`object` as PoiItemV2 }
        // The word is the failure message, so a failing loop iteration names its word; every
        // result must lie within 5000 m of the device.
        assertTrue(word, found.isNotEmpty() && found.all { distanceFromMe(LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude)) <= 5000 })
        // The results screen is finished before the caller clicks the next cell.
        poi.finish()
    }

    private fun storedHistory(): List<Tip> =
        Gson().fromJson(prefs.getString("search_history", ""), object : TypeToken<List<Tip>>() {}.type)

    private fun distanceFromMe(p: LatLng): Float {
        // distanceBetween writes the distance in metres into out[0].
        val out = FloatArray(1)
        android.location.Location.distanceBetween(TestSupport.LAT, TestSupport.LNG, p.latitude, p.longitude, out)
        return out[0]
    }

    companion object {
        /**
         * single() throws when there are no fragments of type F, or more than one.
         */
        inline fun <reified F> androidx.fragment.app.FragmentActivity.fragment(): F =
            supportFragmentManager.fragments.filterIsInstance<F>().single()

        fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

        @Suppress("UNCHECKED_CAST")
        fun RecyclerView.tips(): List<Tip> = (adapter as BaseQuickAdapter<Tip, *>).data

        /**
         * Idles first so the RecyclerView lays out its rows; findViewHolderForAdapterPosition
         * returns null for a row that is not laid out, and the !! then fails.
         */
        fun RecyclerView.clickItem(position: Int) {
            TestSupport.idle(50)
            findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }

        /** Where the map stand-in draws [p]: Web Mercator around the camera target, 256 px tiles. */
        fun screenPoint(view: MapView, p: LatLng): Pair<Float, Float> {
            // scale is the world's width in pixels at this zoom: at zoom 10 it is 256·1024 =
            // 262144 px.
            val c = view.map.cameraPosition
            val scale = 256 * Math.pow(2.0, c.zoom.toDouble())
            // wx maps longitude onto 0..1 of the world width: for example, 120.1638 gives
            // 300.1638/360 ≈ 0.8338.
            fun wx(lng: Double) = (lng + 180) / 360
            // wy is Mercator y on 0..1, where latitude 0 gives sin 0, ln 1 = 0 and so 0.5; y grows
            // towards the south, matching screen y.
            fun wy(lat: Double) = sin(Math.toRadians(lat)).let { 0.5 - ln((1 + it) / (1 - it)) / (4 * PI) }
            // The camera target sits at the view's centre, and offsets scale from there: a point
            // 0.001 of the world east of the target at zoom 10 lands about 262 px right of centre.
            return Pair((view.width / 2.0 + (wx(p.longitude) - wx(c.target.longitude)) * scale).toFloat(),
                (view.height / 2.0 + (wy(p.latitude) - wy(c.target.latitude)) * scale).toFloat())
        }

        /** A finger's tap just above [p], on the pin of a marker drawn there. */
        fun tap(view: MapView, p: LatLng) {
            val (x, y) = screenPoint(view, p)
            val t = SystemClock.uptimeMillis()
            // Down and up are sent at the same point, 2 px above the projected position, 50 ms
            // apart, with no meta state.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y - 2, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y - 2, 0))
        }
    }
}
