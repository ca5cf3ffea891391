/*
 * Checks the splash screen's two paths, chosen by the first_use flag in the "rideMap_"
 * preferences. On a first launch the terms dialog must show; while it waits, nothing may start.
 * Agreeing clears the flag and opens the home map after the delay, and declining finishes the
 * screen with the flag still set. On a later launch there is no dialog, and either the skip button
 * or the delay opens the home map exactly once. Timing is checked by idling the main looper for
 * set durations and then reading the next started intent. Any seeding of first_use is committed
 * before launch() builds the activity.
 */
package com.valtelio.ridemap.ui

import android.content.Context
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.network.ApiConstants
import com.valtelio.ridemap.widget.TermsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The terms dialog on first launch, then the home map. */
@RunWith(RobolectricTestRunner::class)
class SplashTermsTest {
    /**
     * Reads Robolectric's Application for this test each time it is accessed.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)

    @Before
    fun initUtils() {
        // utilcodex keeps the first test's Application; hand it this test's one.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun launch(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A short idle lets posted work such as showing the dialog run, but stays well below the
        // 1500 ms that later tests wait before the home map starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    /**
     * singleOrNull returns null when no terms dialog was added, which the later-launch tests
     * assert.
     */
    private fun termsDialog(activity: SplashActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<TermsDialogFragment>().singleOrNull()

    /**
     * Removes the next started intent from the queue and returns null when nothing else has
     * started.
     */
    private fun nextStartedClass() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchShowsTermsAndAgreeOpensTheHomeMap() {
        val activity = launch()
        val dialog = termsDialog(activity)!!
        // The dialog's web view must have loaded the agreement address.
        assertEquals(ApiConstants.AGREEMENT_URL, shadowOf(dialog.viewBinding.viewWeb).lastLoadedUrl)
        // Nothing jumps while the terms wait for an answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(nextStartedClass())

        dialog.viewBinding.btnConfirm.performClick()
        // Agreeing must clear first_use at once, before the delayed jump to the home map.
        assertFalse(prefs.getBoolean("first_use", true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(HomeMapActivity::class.java.name, nextStartedClass())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disagreeClosesTheApp() {
        val activity = launch()
        termsDialog(activity)!!.viewBinding.btnCancel.performClick()
        assertTrue(activity.isFinishing)
        // Declining leaves first_use true, so the next launch shows the terms again.
        assertTrue(prefs.getBoolean("first_use", true))
    }

    @Test
    fun laterLaunchShowsNoTermsAndSkipJumpsAtOnce() {
        prefs.edit().putBoolean("first_use", false).commit()
        val activity = launch()
        assertNull(termsDialog(activity))
        activity.viewBinding.tvActivitySplashSkip.performClick()
        // Skip starts the home map without any idling of the looper.
        assertEquals(HomeMapActivity::class.java.name, nextStartedClass())
    }

    @Test
    fun laterLaunchOpensTheHomeMapOnceAfterTheDelay() {
        prefs.edit().putBoolean("first_use", false).commit()
        val activity = launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(HomeMapActivity::class.java.name, nextStartedClass())
        // A second read returning null shows that the home map was started only once.
        assertNull(nextStartedClass())
        assertTrue(activity.isFinishing)
    }
}
