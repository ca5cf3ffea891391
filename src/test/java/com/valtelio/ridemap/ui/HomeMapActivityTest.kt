/*
 * Exercises the home map screen under Robolectric: each test opens HomeMapActivity through open(),
 * then drives it with synthetic touches and clicks and checks the map, the point panel and the
 * stored data. setUp resets process-wide state before every test: utilcode's Application, the
 * privacy consent and the dialog manager's queue. The touch helpers dispatch raw MotionEvents at
 * the MapView's centre, where the camera target is drawn, so moving the camera first decides what
 * a tap hits. Screens behind the personal centre are reached through openRow, which follows each
 * started intent in turn, and texts flattens a view tree into its TextView texts for assertions.
 */
package com.valtelio.ridemap.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LocalPlaceData
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.Utils
import com.valtelio.dialog.manager.SYDialogsManager
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.TestSupport.app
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import pub.devrel.easypermissions.RationaleDialogFragmentCompat

/** The home map, its point panel, collecting a point, and the personal centre's map rows. */
@RunWith(RobolectricTestRunner::class)
class HomeMapActivityTest {
    /**
     * The fixture place from the bundled place data; the !! makes every test fail at once if the
     * id is absent. Tests centre the camera on it so a centre tap lands on it.
     */
    private val place = LocalPlaceData.byId("HZ0005")!!

    @Before
    fun setUp() {
        // Hands utilcode this test's Application, since each Robolectric test gets a new one.
        Utils.init(app)
        TestSupport.agreePrivacy()
        // The dialog manager is a singleton, so its showing flag and queue are reset here to keep
        // one test's dialogs from carrying into the next.
        SYDialogsManager.getInstance().apply { showing = false; dialogQueue.clear() }
    }

    /**
     * setup() runs create, start, resume and makes the window visible; idle(100) then gives work
     * posted during start-up, such as the first fix, time to run before the test looks.
     */
    private fun open(): HomeMapActivity = Robolectric.buildActivity(HomeMapActivity::class.java).setup().get().also { idle(100) }

    /**
     * Both down time and event time are now; x and y default to the view's centre, so without
     * arguments the event lands on the camera target.
     */
    private fun MapView.touch(action: Int, x: Float = width / 2f, y: Float = height / 2f) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /**
     * A down followed at once by an up is a tap, well short of the long-press timeout; idle() lets
     * the resulting callbacks run.
     */
    private fun MapView.tap() { touch(MotionEvent.ACTION_DOWN); touch(MotionEvent.ACTION_UP); idle() }

    /**
     * Finds a text view inside the point panel; the !! fails the test at once if the layout lacks
     * that id.
     */
    private fun panel(a: HomeMapActivity, id: Int) = a.viewBinding.mapPointView.findViewById<TextView>(id)!!

    @Test
    fun permissionIsExplainedAndRequested() {
        val activity = open()
        // Returns the most recently created alert dialog, which on a first open is the permission
        // explanation.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("权限使用说明", shadowOf(dialog).title)
        // Both location permissions are asked for in one request, so the check compares them as a
        // set.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            request.requestedPermissions.toSet())

        TestSupport.setDeviceLocation()
        // The result is handed straight to the activity as the platform would after its system
        // dialog; IntArray(2) gives one grant per requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_GRANTED })
        assertFalse(dialog.isShowing)
    }

    @Test
    fun permissionRefusedOnceIsAskedForAgainOnTheNextOpen() {
        // The first open asks; denying both permissions here records the refusal before the second
        // open.
        val first = open()
        val request = shadowOf(first).lastRequestedPermission
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(2) { PackageManager.PERMISSION_DENIED })
        // After one refusal Android has the app explain itself before asking again.
        request.requestedPermissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // On the second open the rationale flag is set, so EasyPermissions shows its rationale
        // fragment, found by its tag, instead of asking outright.
        val again = open()
        val rationale = again.supportFragmentManager.findFragmentByTag(RationaleDialogFragmentCompat.TAG)
        assertTrue(rationale is RationaleDialogFragmentCompat && rationale.isAdded)
    }

    @Test
    fun fixMovesTheCameraAndIsCachedLocateRecentresTogglesChangeTheMap() {
        TestSupport.setDeviceLocation()
        val activity = open()
        val map = activity.mAMap
        // The first fix has already moved the camera to the device location during open().
        assertEquals(LatLng(TestSupport.LAT, TestSupport.LNG), map.cameraPosition.target)
        // The fix is also stored on disk as a Parcelable under "user_location" and read back with
        // AMapLocation's creator; coordinates are compared to 1e-9.
        val cached = CacheDiskUtils.getInstance().getParcelable("user_location", AMapLocation.CREATOR)
        assertEquals(TestSupport.LAT, cached.latitude, 1e-9)
        assertEquals(TestSupport.LNG, cached.longitude, 1e-9)

        // Moves the camera away so the locate button has a change to undo.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.3, 120.2), 12f))
        activity.viewBinding.ivLocation.performClick()
        assertEquals(LatLng(TestSupport.LAT, TestSupport.LNG), map.cameraPosition.target)

        val control = activity.viewBinding.mapControl
        // Traffic turns on, but the satellite click right after it falls inside the debounce
        // window and is ignored, so the type stays normal.
        control.mapTraffic.performClick()
        assertTrue(map.isTrafficEnabled)
        control.mapSatellite.performClick()
        assertEquals(AMap.MAP_TYPE_NORMAL, map.mapType)
        idle(1000) // past the click debouncing
        // Once the wait has passed, both controls toggle: traffic goes off and the map switches to
        // satellite.
        control.mapTraffic.performClick()
        control.mapSatellite.performClick()
        assertFalse(map.isTrafficEnabled)
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.mapType)
    }

    @Test
    fun placeTapShowsThePanelEmptyTapHidesItLongPressGeocodes() {
        TestSupport.setDeviceLocation()
        val activity = open()
        val map = activity.mAMap
        val view = activity.viewBinding.mapView
        val panelView = activity.viewBinding.mapPointView

        // Zoom 16 centred on the fixture place puts it under the view centre, where tap() presses.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(place.latitude, place.longitude), 16f))
        view.tap()
        assertEquals(View.VISIBLE, panelView.visibility)
        assertEquals(place.name, panel(activity, R.id.tvMapName).text)
        // The distance is measured from the device location and shown in kilometres with two
        // decimals.
        assertEquals("1.12km", panel(activity, R.id.tvMapDistance).text)
        assertEquals(place.address, panel(activity, R.id.tvMapAddress).text)
        // A place tap leaves exactly one marker, on the place itself.
        assertEquals(listOf(LatLng(place.latitude, place.longitude)), map.markers.map { it.position })

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(30.10, 120.40), 16f)) // no place near
        view.tap()
        assertEquals(View.GONE, panelView.visibility)

        // Holding the press for the long-press timeout before lifting turns it into a long press
        // at the camera target.
        view.touch(MotionEvent.ACTION_DOWN)
        idle(ViewConfiguration.getLongPressTimeout().toLong())
        view.touch(MotionEvent.ACTION_UP)
        idle()
        // single() also proves the earlier place marker was replaced rather than joined by a
        // second one.
        val point = map.markers.single().position
        assertEquals(30.10, point.latitude, 1e-6)
        assertEquals(120.40, point.longitude, 1e-6)
        val nearest = LocalPlaceData.nearest(30.10, 120.40)!!
        assertEquals(View.VISIBLE, panelView.visibility)
        // For a geocoded point the name is the nearest place's city, district and address run
        // together, and the address line shows only the district, unlike a place tap where it
        // shows the street address.
        assertEquals(nearest.city + nearest.district + nearest.address, panel(activity, R.id.tvMapName).text)
        assertEquals(nearest.district, panel(activity, R.id.tvMapAddress).text)
        assertEquals("30.47km", panel(activity, R.id.tvMapDistance).text)
    }

    @Test
    fun collectAppendsThePointAndFavouritesListIt() {
        // Seeds the favourites list with one JSON entry so the test can tell that collecting
        // appends rather than overwrites.
        val prefs = app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
        prefs.edit().putString("favorites_list", """[{"name":"老地方","lat":30.25,"lon":120.16,"type":0}]""").commit()
        TestSupport.setDeviceLocation()
        val activity = open()
        activity.mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(place.latitude, place.longitude), 16f))
        activity.viewBinding.mapView.tap()
        panel(activity, R.id.tvCollect).performClick()
        idle()
        val toast = ShadowToast.getLatestToast()
        // The toast is read through its view's TextViews because utilcode shows a custom view
        // rather than plain toast text.
        assertEquals(listOf(activity.getString(R.string.collect_success)), texts(ShadowToast.getLatestToast().view!!))
        val stored = prefs.getString("favorites_list", "")!!
        // The stored JSON must keep the seeded entry and gain the place's name and address; the
        // string itself is the failure message.
        assertTrue(stored, stored.contains("老地方") && stored.contains(place.name) && stored.contains(place.address))

        // Row 0 of the personal centre opens the favourites screen.
        val favourites = openRow(activity, 0, FavoritesActivity::class.java)
        val list = favourites.viewBinding.ryCollect
        // Measuring and laying out at 1080x1920 binds the list's rows so their texts can be read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Two rows: the seeded favourite and the collected place.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(list).containsAll(listOf("老地方", place.name)))
    }

    @Test
    fun offlineMapRowOpensTheOfflineMapScreen() {
        val activity = open()
        // openRow itself asserts which screen was started, so nothing more is checked here.
        openRow(activity, 2, OfflineAMapActivity::class.java)
    }

    /** From the home map's gear into the personal centre, then its row [position], up to the screen it opens. */
    private fun <T : android.app.Activity> openRow(home: HomeMapActivity, position: Int, cls: Class<T>): T {
        // nextStartedActivity takes the oldest pending intent off the shadow application's queue,
        // so each call sees the next start.
        home.viewBinding.mapToolbar.ivSetting.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PersonalCenterActivity::class.java.name, next.component!!.className)
        // The centre is built from the intent it was started with, so it gets that intent's
        // extras.
        val centre = Robolectric.buildActivity(PersonalCenterActivity::class.java, next).setup().get()
        val rows = centre.viewBinding.rvActivityPersonalCenterItemList
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, screen.component!!.className)
        // The target screen is likewise built from its own started intent and returned after
        // set-up.
        return Robolectric.buildActivity(cls, screen).setup().get()
    }

    /**
     * Walks the tree depth-first in child order; TextView subclasses such as buttons count as
     * text, and any other leaf adds nothing.
     */
    private fun texts(v: View): List<CharSequence> = when (v) {
        is TextView -> listOf(v.text)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
