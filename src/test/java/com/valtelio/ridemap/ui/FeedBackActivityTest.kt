/*
 * The first test types a description and checks the live counter. It shows that confirm does
 * nothing while the contact is empty, then submits with both fields filled. It checks the loading
 * dialog's text, waits for the success dialog, and verifies that the server stub stored exactly
 * that feedback and that the loading dialog is gone. Its confirm then finishes the screen. The
 * second test submits while the device is offline: only the network toast appears, no dialog is
 * added, nothing reaches the server, and the screen stays open.
 */
package com.valtelio.ridemap.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.widget.LoadingDialogFragment
import com.valtelio.ridemap.widget.dialog.GeneralTipsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** Live counter; both fields needed; submit shows "submitting", the server stores it, success closes. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    @get:Rule
    val server = TestSupport.ServerRule()

    @Before
    fun initUtils() = Utils.init(TestSupport.app)

    private fun open() = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()

    @Test
    fun feedbackIsSubmittedAndTheSuccessDialogClosesTheScreen() {
        val activity = open()
        val views = activity.viewBinding
        views.etDes.setText("导航语音太小")
        // 导航语音太小 is 6 characters, and the limit is 200.
        assertEquals("6/200", views.tvNumber.text.toString())

        views.btConfirm.performClick() // no contact yet: nothing happens
        // Lets any delayed work run before checking that no dialog was added.
        TestSupport.idle(1100)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        views.etContact.setText("13800000000")
        views.btConfirm.performClick()
        // Adds the shown dialog at once, so it can be found in the fragment list.
        activity.supportFragmentManager.executePendingTransactions()
        val loading = activity.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>().single()
        assertEquals(activity.getString(2131820933), loading.viewBinding.tvLoading.text.toString())

        // The success dialog appears only after the server has answered.
        TestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is GeneralTipsDialogFragment } }
        // Exactly one feedback was stored, with both fields as typed.
        assertEquals(listOf("导航语音太小" to "13800000000"), server.stub.feedbacks().map { it["content"] to it["contact"] })
        val success = activity.supportFragmentManager.fragments.filterIsInstance<GeneralTipsDialogFragment>().single()
        assertEquals(activity.getString(R.string.feedback_success), success.viewBinding.tvContent.text.toString())
        // The loading dialog was dismissed before the success dialog was checked.
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingDialogFragment })
        success.viewBinding.btConfirm.performClick()
        // Only the success dialog's confirm closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineShowsTheNetworkToast() {
        val connectivity = TestSupport.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Set before the screen is built, so submitting sees a DISCONNECTED network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val activity = open()
        activity.viewBinding.etDes.setText("离线反馈")
        activity.viewBinding.etContact.setText("13800000000")
        activity.viewBinding.btConfirm.performClick()
        TestSupport.idle(500)
        assertEquals(activity.getString(R.string.network_not_available), latestToast())
        // Offline, not even the loading dialog is shown.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertTrue(server.stub.feedbacks().isEmpty())
        assertFalse(activity.isFinishing)
    }
}
