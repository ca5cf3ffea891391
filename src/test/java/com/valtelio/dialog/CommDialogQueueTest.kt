/*
 * Checks that SYDialogsManager shows CommDialogs one at a time. A dialog shown while another is up
 * is held in dialogQueue and appears only after the first is dismissed and the main looper has
 * run. A queued dialog that is dismissed is dropped from the queue.
 */
package com.valtelio.dialog

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import com.valtelio.dialog.manager.SYDialogsManager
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommDialogQueueTest {
    private val manager = SYDialogsManager.getInstance()

    @Before
    fun resetManager() {
        // The manager is a process-wide singleton; start each test with nothing showing.
        manager.showing = false
        manager.dialogQueue.clear()
    }

    @Test
    fun secondDialogWaitsForTheFirstToBeDismissed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val first = CommDialog.Builder(activity).setGravity(Gravity.TOP).setTitle("A").setContent("first").show()
        val second = CommDialog.Builder(activity).setTitle("B").setContent("second").show()

        // Only the first dialog is on screen while the second sits in the queue, and the builder's
        // gravity reaches the window.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val shown = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("A", shadowOf(shown).title)
        assertEquals("first", shadowOf(shown).message)
        assertEquals(Gravity.TOP, shown.window!!.attributes.gravity)
        assertEquals(1, manager.dialogQueue.size)

        first.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // getShownDialogs counts every dialog shown so far, so a count of 2 means the second has
        // now been shown.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        val next = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(next.isShowing)
        assertEquals("second", shadowOf(next).message)
        assertTrue(manager.dialogQueue.isEmpty())

        second.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // With the queue empty, the last dismiss leaves the manager not showing anything.
        assertFalse(manager.showing)
    }

    @Test
    fun dismissBeforeShowingIsSafeAndDropsAQueuedDialog() {
        // A dialog that was never shown can be dismissed without an exception.
        CommDialog().dismiss()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val first = CommDialog.Builder(activity).setTitle("A").setContent("first").show()
        // Dismissed while still queued, the second dialog is removed and never shown.
        CommDialog.Builder(activity).setTitle("B").setContent("second").show().dismiss()
        assertTrue(manager.dialogQueue.isEmpty())

        first.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertFalse(manager.showing)
    }
}
