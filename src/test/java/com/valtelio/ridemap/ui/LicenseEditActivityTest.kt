/*
 * Drives the plate editor's on-screen keyboard. tap() lays the key grid out, finds the one key
 * whose label matches and clicks it. The test types a province and characters, tries to finish at
 * lengths that are still too short, then finishes with a full plate and reopens the editor to see
 * the stored plate split back into its two fields.
 */
package com.valtelio.ridemap.ui

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Province, then letters and digits (6 at most, back deletes); 1 to 6 in all shows the tip; done stores. */
@RunWith(RobolectricTestRunner::class)
class LicenseEditActivityTest {
    @Before
    fun initUtils() = Utils.init(TestSupport.app)

    /**
     * visible() attaches the window so clicks and toasts behave as on a shown screen.
     */
    private fun open() = Robolectric.buildActivity(LicenseEditActivity::class.java).setup().visible().get()

    /** Taps the key that reads [label]. */
    private fun LicenseEditActivity.tap(label: String) {
        val keys = viewBinding.recyclerView
        // A 5000 px tall layout binds every key at once, so each adapter position has a holder;
        // single() fails if no key or more than one key carries the label.
        keys.measure(0, 0)
        keys.layout(0, 0, 1080, 5000)
        (0 until keys.adapter!!.itemCount).map { keys.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.car_license_char)!!.text == label }.performClick()
    }

    @Test
    fun plateIsTypedStoredAndShownAgain() {
        val activity = open()
        val views = activity.viewBinding
        activity.tap("浙")
        assertEquals("浙", views.province.text.toString())
        views.btnComplete.performClick() // a province alone is no plate
        assertEquals(activity.getString(R.string.ride_limit_tips), latestToast())
        assertFalse(activity.isFinishing)
        ShadowToast.reset()
        // Waits past the done button's debounce so the next completion attempt is not swallowed.
        TestSupport.idle(1100)
        "A1234567".forEach { activity.tap(it.toString()) }
        assertEquals("A12345", views.licenseInput.text.toString())
        // The back key deletes the last character, leaving five.
        activity.tap(activity.getString(R.string.back))
        assertEquals("A1234", views.licenseInput.text.toString())

        // Province plus five characters is still refused with the tip, and the screen stays open.
        views.btnComplete.performClick()
        assertEquals(activity.getString(R.string.ride_limit_tips), latestToast())
        assertFalse(activity.isFinishing)

        // The sixth character makes a full plate; the stored value is province then input, "浙" +
        // "A12349".
        activity.tap("9")
        TestSupport.idle(1100)
        views.btnComplete.performClick()
        assertTrue(activity.isFinishing)
        val prefs = TestSupport.app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
        assertEquals("浙A12349", prefs.getString("car_license", ""))

        // Reopening reads the stored plate and shows its first character as the province and the
        // rest as input.
        val again = open().viewBinding
        assertEquals("浙", again.province.text.toString())
        assertEquals("A12349", again.licenseInput.text.toString())
    }
}
