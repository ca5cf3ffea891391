/*
 * Builds WebActivity with and without extras and inspects the WebView it adds to flContainer
 * through Robolectric's web-view shadow. The shadow reports the loaded URL, lets a test seed page
 * history, and counts goBack calls. Back presses are sent as key events, so the screen's own key
 * handling decides between going back in the page and finishing.
 */
package com.valtelio.ridemap.ui

import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.network.ApiConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web screen loads its URL; without one, the toast; back goes back within the page first. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Before
    fun initUtils() = Utils.init(TestSupport.app)

    /**
     * A depth-first walk from flContainer collects every WebView, and single() requires exactly
     * one.
     */
    private fun webViewIn(activity: WebActivity): WebView {
        val found = ArrayList<WebView>()
        fun walk(v: android.view.View) {
            if (v is WebView) found += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.viewBinding.flContainer)
        return found.single()
    }

    private fun pressBack(activity: WebActivity) {
        // Both key-down and key-up are sent, as a real press would send them, whichever of the two
        // the screen acts on.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun loadsItsUrlAndBackGoesBackInThePageFirst() {
        val intent = Intent(TestSupport.app, WebActivity::class.java)
            .putExtra("bar_title", "隐私政策").putExtra("web_url", ApiConstants.PRIVACY_URL)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // The title shown must match the privacy-policy string resource.
        assertEquals(activity.getString(R.string.text_ride_privacy_policy), activity.viewBinding.titleBar.tvTitle.text.toString())
        val web = shadowOf(webViewIn(activity))
        assertEquals(ApiConstants.PRIVACY_URL, web.lastLoadedUrl)

        // With two entries in the page history, the first back press must call goBack once and
        // must not finish the screen.
        web.pushEntryToHistory(ApiConstants.PRIVACY_URL)
        web.pushEntryToHistory(ApiConstants.AGREEMENT_URL) // a link followed within the page
        pressBack(activity)
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        pressBack(activity)
        // After that goBack there is no earlier page, so the second back press finishes the screen
        // without calling goBack again.
        assertEquals(1, web.goBackInvocations)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutUrlShowsTheToast() {
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        // With no URL extra, the screen shows the text_address_null toast and adds no WebView to
        // the container.
        assertEquals(activity.getString(R.string.text_address_null), latestToast())
        assertEquals(0, activity.viewBinding.flContainer.childCount)
    }
}
