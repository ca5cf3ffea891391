/*
 * Checks that MainActivity puts the app name in its first text view, and that every activity in
 * the manifest can be created and brought through setup without throwing. The second test first
 * agrees to privacy and gives the device a location, then collects one line per failing activity.
 */
package com.valtelio.ridemap

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** MainActivity shows its layout, and every activity of the manifest opening without a missing view. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {
    @Before
    fun initUtils() = Utils.init(TestSupport.app)

    @Test
    fun mainActivityShowsItsLayout() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first child of the content frame is the layout root, and its first child is expected
        // to be the TextView holding app_name.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        assertEquals(activity.getString(R.string.app_name), (content.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun everyActivityOfTheManifestOpens() {
        TestSupport.agreePrivacy()
        TestSupport.setDeviceLocation()
        val app = TestSupport.app
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // Guards against an empty or short activity list passing with no failures.
        assertTrue(activities.size >= 20)
        val failures = activities.mapNotNull { info ->
            val intent = Intent().setComponent(ComponentName(app, info.name))
            try {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).setup()
                TestSupport.idle(100)
                null
            } catch (e: Throwable) {
                "${info.name}: $e"
            }
        }
        // Comparing with an empty string puts every failure line in the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
