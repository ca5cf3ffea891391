/*
 * Builds MapSettingActivity and checks its controls' defaults. It clicks each option and checks
 * the value is written to the "rideMap_" preferences straight away. It then stands in for the
 * plate editor by writing its keys and running pause then resume, and finally resets through the
 * confirmation dialog, checking both the stored values and the controls.
 */
package com.valtelio.ridemap.ui

import android.content.Context
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.widget.dialog.ControlTipsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Map settings are stored, shown again on return, and reset to the readers' defaults. */
@RunWith(RobolectricTestRunner::class)
class MapSettingActivityTest {
    /**
     * Lazy so that the Application is fetched only once the test runs; JUnit makes a new test
     * instance, and so a new lazy, for each test.
     */
    private val prefs by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
    }

    @Before
    fun initUtils() {
        // utilcodex keeps the first test's Application; hand it this test's one.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun settingsAreStoredShownAgainAndReset() {
        // The controller is kept so the activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(MapSettingActivity::class.java).setup()
        val activity = controller.get()
        val views = activity.viewBinding
        // Defaults of NaviActivity, NaviManager and MapInfoView.
        assertTrue(views.auto.isChecked)
        assertTrue(views.broadcastDetail.isChecked)
        assertTrue(views.pauseMusic.isChecked)
        assertTrue(views.suggestionDefault.isSelected)

        views.night.performClick()
        views.broadcastSimple.performClick()
        views.lowerVoice.performClick()
        views.suggestionNoToll.performClick()
        views.etDisplacement.setText("250")
        // Every click writes at once: night stores 2, simple broadcast 1, lower voice 0, no-toll
        // 4, and the displacement text is stored as a string.
        assertEquals(2, prefs.getInt("day_night_mode", 0))
        assertEquals(1, prefs.getInt("broadcast_mode", 2))
        assertEquals(0, prefs.getInt("music_mode", 1))
        assertEquals(4, prefs.getInt("line_preference", 0))
        assertEquals("250", prefs.getString("car_displacement", ""))
        // The route suggestions act as one single-choice group: selecting no-toll deselects the
        // default.
        assertTrue(views.suggestionNoToll.isSelected)
        assertFalse(views.suggestionDefault.isSelected)

        // Limit-drive without a plate opens the plate editor, asking it to switch limit-drive on.
        views.limitDrive.performClick()
        // The switch stays off until a plate exists.
        assertFalse(views.limitDrive.isChecked)
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(LicenseEditActivity::class.java.name, editor.component!!.className)
        assertTrue(editor.getBooleanExtra("need_save_config", false))

        // What the editor saves is shown on return.
        prefs.edit().putString("car_license", "京A12345").putBoolean("travel_switch", true).commit()
        // Pause then resume makes the screen read the preferences again, as on returning from the
        // editor.
        controller.pause().resume()
        assertEquals("京A12345", views.carLicense.text.toString())
        assertTrue(views.limitDrive.isChecked)

        views.btnReset.performClick()
        // Runs the posted work so the confirmation dialog fragment gets attached.
        shadowOf(Looper.getMainLooper()).idle()
        // single() asserts exactly one confirmation dialog is showing.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ControlTipsDialogFragment>().single()
        dialog.viewBinding.btConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Each read passes the expected value as its default, so these checks pass whether reset
        // writes the default or removes the key.
        assertEquals(0, prefs.getInt("day_night_mode", 0))
        assertEquals(2, prefs.getInt("broadcast_mode", 2))
        assertEquals(1, prefs.getInt("music_mode", 1))
        assertEquals(0, prefs.getInt("line_preference", 0))
        assertEquals("", prefs.getString("car_license", ""))
        assertFalse(prefs.getBoolean("travel_switch", false))
        assertTrue(views.auto.isChecked)
        assertTrue(views.broadcastDetail.isChecked)
        assertTrue(views.pauseMusic.isChecked)
        assertTrue(views.suggestionDefault.isSelected)
        // Reset also empties the plate and displacement fields.
        assertEquals("", views.carLicense.text.toString())
        assertEquals("", views.etDisplacement.text.toString())
    }
}
