/*
 * Tests route planning against the navigator singleton: most tests open it through openRoutePlan,
 * which first opens the home map so a fix is taken, then starts RoutePlanActivity with a target
 * position and name. Checks read the navigator's current path, its list of paths and the map's
 * polylines. recalculates wraps an action and asserts the navigator's path object changed. Clicks
 * that follow each other are spaced by idle(1100) to get past click debouncing. The waypoint test
 * goes through SearchLocationActivity and returns its result to the route screen by hand.
 */
package com.valtelio.ridemap.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.TestSupport.idle
import com.valtelio.ridemap.fragment.DisplacementDialogFragment
import com.valtelio.ridemap.fragment.SearchLocationListFragment
import com.valtelio.ridemap.widget.LoadingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Route planning from a panel, its list and lines, modes, preferences and waypoints. */
@RunWith(RobolectricTestRunner::class)
class RoutePlanActivityTest {
    /**
     * A getter rather than a stored value, so each access uses the current test's Application.
     */
    private val prefs get() = TestSupport.app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
    /**
     * The navigator is one shared instance; assertions read its current path after each action.
     */
    private val navi get() = AMapNavi.getInstance(TestSupport.app)

    @Before
    fun setUp() {
        Utils.init(TestSupport.app)
        TestSupport.agreePrivacy()
        TestSupport.setDeviceLocation()
    }

    @Test
    fun panelRouteButtonOpensRoutePlanningToThePoint() {
        val home = Robolectric.buildActivity(HomeMapActivity::class.java).setup().get()
        idle(100)
        val place = LatLng(30.2790, 120.1640) // 武林夜市烧烤
        // Pans the camera to the place and taps the view's centre, which opens the point panel.
        tap(home.viewBinding.mapView, home.mAMap, place)
        home.viewBinding.mapPointView.findViewById<View>(R.id.tvRoute)!!.performClick()
        val plan = Robolectric.buildActivity(RoutePlanActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle(100)
        assertEquals("武林夜市烧烤", plan.findViewById<TextView>(R.id.et_destination_location)!!.text.toString())
        // The route's end is the tapped position itself.
        val end = navi.naviPath.endPoint
        assertEquals(place, LatLng(end.latitude, end.longitude))
    }

    @Test
    fun displacementDialogThenRoutesListedDrawnAndSelectable() {
        // The controller is kept so the screen can be paused and resumed to re-read preferences.
        val (controller, plan) = openRoutePlan(LatLng(30.3694, 120.2657))
        // Opening route planning shows the displacement dialog; single() asserts there is exactly
        // one.
        val dialog = plan.supportFragmentManager.fragments.filterIsInstance<DisplacementDialogFragment>().single()
        dialog.viewBinding.btConfirm.performClick()
        // Confirming without a stored plate only shows a toast asking for one.
        assertEquals("请输入车牌号码", toast())
        prefs.edit().putString("car_license", "浙A12345").commit() // as the licence editor stores it
        // Pause then resume makes the dialog read the plate written to preferences.
        controller.pause().resume()
        assertEquals("浙A12345", dialog.viewBinding.carLicense.text.toString())
        idle(1100)
        dialog.viewBinding.btConfirm.performClick()
        assertEquals("请输入汽车排量", toast())
        dialog.viewBinding.etDisplacement.setText("250")
        idle(1100)
        // The path before confirming, kept to check that confirming recalculates.
        val before = navi.naviPath
        dialog.viewBinding.btConfirm.performClick()
        idle(100)
        // A valid confirm stores the displacement, turns the travel switch on, closes the dialog,
        // recalculates and leaves no loading dialog behind.
        assertEquals("250", prefs.getString("car_displacement", ""))
        assertTrue(prefs.getBoolean("travel_switch", false))
        assertFalse(dialog.isAdded)
        assertNotSame(before, navi.naviPath)
        assertTrue(plan.supportFragmentManager.fragments.none { it is LoadingDialogFragment })

        // Listed: one row per route with its time, km and lights; drawn: one line per route.
        val paths = plan.mRoutePaths.let { a -> (0 until a.size()).map { a.valueAt(it) } }
        assertTrue(paths.size > 1)
        val start = paths[0].startPoint
        assertEquals(LatLng(TestSupport.LAT, TestSupport.LNG), LatLng(start.latitude, start.longitude))
        val list = plan.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ryPlan)!!
        assertEquals(paths.size, list.adapter!!.itemCount)
        val row = list.getChildAt(1)
        // Distance shows whole kilometres by integer division: 12345 m gives "12公里".
        assertEquals("${paths[1].allLength / 1000}公里", row.findViewById<TextView>(R.id.tv_distance)!!.text)
        assertEquals(paths[1].lightList.size.toString(), row.findViewById<TextView>(R.id.tv_light_num)!!.text)
        assertTrue(row.findViewById<TextView>(R.id.tv_time)!!.text.endsWith("分钟"))
        // One polyline per route; the selected one is the wide one, checked by assertSelected.
        assertEquals(paths.size, plan.mAMap.polylines.size)
        assertSelected(plan, paths[0])

        // Clicking the second row selects the second route and highlights its time.
        row.performClick()
        idle(100)
        assertSelected(plan, paths[1])
        assertTrue(list.getChildAt(1).findViewById<TextView>(R.id.tv_time)!!.isSelected)

        // A point on the third route's line; tapping it selects that route as a row click would.
        val bend = paths[2].coordList[1]
        tap(plan.viewBinding.mapView, plan.mAMap, LatLng(bend.latitude, bend.longitude))
        idle(100)
        assertSelected(plan, paths[2])
        assertTrue(list.getChildAt(2).findViewById<TextView>(R.id.tv_time)!!.isSelected)
    }

    @Test
    fun travelModesPreferencesAndRefreshRecalculate() {
        val (_, plan) = openRoutePlan(LatLng(30.3694, 120.2657))
        val header = plan.viewBinding.msvLayout
        val info = plan.viewBinding.mivLayout
        val label = info.findViewById<TextView>(R.id.tvPreference)!!
        // Car mode gives several routes, foot mode one and hides the preference label, motorbike
        // shows it again.
        recalculates { header.findViewById<View>(R.id.rb_car)!!.performClick() }
        assertTrue(navi.naviPaths.size > 1)
        recalculates { header.findViewById<View>(R.id.rb_foot)!!.performClick() }
        assertEquals(1, navi.naviPaths.size)
        assertEquals(View.GONE, label.visibility)
        recalculates { header.findViewById<View>(R.id.rb_moto)!!.performClick() }
        assertEquals(View.VISIBLE, label.visibility)
        val rows = info.findViewById<ViewGroup>(R.id.line_preference)!!
        // Seven preference rows: picking row i stores i and closes the list, and each pick
        // recalculates.
        for (i in 0 until 7) {
            // Waits past debouncing before opening the list again.
            idle(1100)
            label.performClick()
            assertEquals(View.VISIBLE, rows.visibility)
            recalculates { rows.getChildAt(i).performClick() }
            assertEquals(i, prefs.getInt("line_preference", -1))
            assertEquals(View.GONE, rows.visibility)
        }
        // The refresh button recalculates as well.
        recalculates { info.findViewById<View>(R.id.iv_freshen)!!.performClick() }
    }

    @Test
    fun waypointsAreAddedCappedFilledReorderedDeletedAndRouted() {
        val (_, plan) = openRoutePlan(LatLng(30.3694, 120.2657))
        // The add button starts the waypoint editor; its intent is kept to return the result.
        plan.viewBinding.msvLayout.findViewById<View>(R.id.iv_add)!!.performClick()
        val request = shadowOf(plan).nextStartedActivity
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java, request).setup().get()
        idle()
        val views = search.viewBinding
        val rows = views.ryPoint
        // Rows hold start, waypoints and end, 17 at most, and the counter shows 17 minus the rows:
        // 3 rows show 14.
        assertEquals("还可添加14个", views.tvCount.text)
        // Fifteen clicks add only 14 rows, reaching 17; the last click is refused at 0 left.
        repeat(15) { idle(1100); views.ivAddPoint.performClick() }
        assertEquals(17, rows.adapter!!.itemCount)
        assertEquals("还可添加0个", views.tvCount.text)
        // Deleting row 1 thirteen times leaves 4 rows (start, two waypoints, end) and 13 left.
        repeat(13) { idle(100); rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivDelete)!!.performClick() }
        assertEquals(4, rows.adapter!!.itemCount)
        assertEquals("还可添加13个", views.tvCount.text)

        // Each waypoint row gets its own tips; the picked tip fills the row.
        val list = search.supportFragmentManager.fragments.filterIsInstance<SearchLocationListFragment>().single()
        for ((row, name) in listOf(1 to "城北服务区", 2 to "湖滨中心医院")) {
            idle(100)
            val field = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<EditText>(R.id.et_point)!!
            field.requestFocus()
            field.setText(name)
            idle(100)
            // Picks the first tip shown for the typed name.
            list.viewBinding.ryPoiList.getChildAt(0).performClick()
            idle(100)
            // endsWith, since the picked tip's name may carry text before the typed one.
            assertTrue(search.mListTip[row]!!.name.endsWith(name))
        }
        // The two picked tips, kept to check their order after the drag.
        val (a, b) = search.mListTip[1]!! to search.mListTip[2]!!

        // Drag B's row above A's: a long press, then a move up past A.
        idle(100)
        val from = rows.findViewHolderForAdapterPosition(2)!!.itemView
        val x = 2f // on the row's icon, beside its text field
        val y = from.top + from.height / 2f
        val t = SystemClock.uptimeMillis()
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Holding past the long-press timeout starts the drag.
        idle(ViewConfiguration.getLongPressTimeout() + 200L)
        // Ten steps of a sixth of a row each move 10/6 of a row height up, past the row above.
        for (step in 1..10) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - step * from.height / 6f, 0))
            idle(20)
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - 10 * from.height / 6f, 0))
        idle(1000)
        // The two waypoints have swapped places.
        assertEquals(listOf(b, a), search.mListTip.subList(1, 3))

        views.tvComplete.performClick()
        // Delivers the editor's result to the route screen under the original request.
        shadowOf(plan).receiveResult(request, Activity.RESULT_OK, shadowOf(search).resultIntent)
        idle(100)
        // The header shows the waypoint count, then each name followed by a comma, in the new
        // order.
        assertEquals("经2地,${b.name},${a.name},", plan.viewBinding.msvLayout.findViewById<TextView>(R.id.tv_point)!!.text)
        // The navigator's waypoints follow the new order, and the route's points pass through each
        // one.
        val via = navi.naviPath.wayPoint.map { LatLng(it.latitude, it.longitude) }
        assertEquals(listOf(b, a).map { LatLng(it.point.latitude, it.point.longitude) }, via)
        assertTrue(navi.naviPath.coordList.map { LatLng(it.latitude, it.longitude) }.containsAll(via))
    }

    /** An end handed back without a position (a tip that names no single place) keeps the route's end and says so. */
    @Test
    fun anEndWithoutAPositionKeepsThePreviousEnd() {
        val to = LatLng(30.3694, 120.2657)
        val (_, plan) = openRoutePlan(to)
        plan.viewBinding.msvLayout.findViewById<View>(R.id.et_destination_location)!!.performClick()
        val request = shadowOf(plan).nextStartedActivity
        val start = Tip().apply {
            name = "我的位置"; setPostion(LatLonPoint(TestSupport.LAT, TestSupport.LNG)) }
        // The end tip has a name but no position.
        shadowOf(plan).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("intent_start_tip", start)
            .putExtra("intent_end_tip", Tip().apply { name = "加油站" }))
        idle(100)
        // The toast names the GPS error and the route keeps its earlier end.
        assertEquals(plan.getString(R.string.error_gps), toast())
        val end = navi.naviPath.endPoint
        assertEquals(to, LatLng(end.latitude, end.longitude))
    }

    /** [action] makes the navigator calculate new routes. */
    private fun recalculates(action: () -> Unit) {
        // Compares object identity: a new path object means the routes were calculated again.
        val before = navi.naviPath
        action()
        idle(100)
        assertNotSame(before, navi.naviPath)
    }

    /** The text of the latest toast (utilcodex shows its own view). */
    private fun toast(): String {
        idle()
        // utilcodex shows its own toast view, so the text is read from the view's
        // android.R.id.message.
        return ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** The chosen route is the navigator's and is drawn as the wide line. */
    private fun assertSelected(plan: RoutePlanActivity, path: AMapNaviPath) {
        // The same path id in the navigator, and the selected route's coordinates drawn as the
        // only line of width 60.
        assertEquals(path.pathid, navi.naviPath.pathid)
        val wide = plan.mAMap.polylines.single { it.width == 60f }
        assertEquals(path.coordList.map { LatLng(it.latitude, it.longitude) }, wide.points)
    }

    companion object {
        /** The home map takes the first fix (my location), then route planning opens with the panel's extras. */
        fun openRoutePlan(to: LatLng, name: String = "终点"): Pair<ActivityController<RoutePlanActivity>, RoutePlanActivity> {
            // The home controller is not kept; only its first fix matters.
            Robolectric.buildActivity(HomeMapActivity::class.java).setup()
            idle(100)
            val intent = Intent(TestSupport.app, RoutePlanActivity::class.java)
                .putExtra("intent_latlng", to).putExtra("intent_name", name).putExtra("intent_address", "")
            val controller = Robolectric.buildActivity(RoutePlanActivity::class.java, intent).setup()
            idle(100)
            return controller to controller.get()
        }

        /** Pans the map to [at] (the camera's target is drawn at the view's centre) and taps it there. */
        fun tap(view: View, map: AMap, at: LatLng) {
            // Moving the camera puts the target at the view's centre; down and up there, 50 ms
            // apart, is a tap well short of a long press.
            map.moveCamera(CameraUpdateFactory.newLatLng(at))
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        }
    }
}
