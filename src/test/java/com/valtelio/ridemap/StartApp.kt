/*
 * Drives a launch from the manifest's launcher intent. It starts the local test server and sets a
 * device location, builds SplashActivity, confirms the terms dialog when it is shown, then builds
 * whatever activity the splash started and lets the main looper run. Finally it prints the top
 * activity's class and draws its window into target/screenshot.png.
 */
package com.valtelio.ridemap

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.valtelio.ridemap.ui.SplashActivity
import com.valtelio.ridemap.widget.TermsDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric, goes through the
 * splash and the terms to the home map, prints the screen on top and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = TestSupport.startServer()
        TestSupport.setDeviceLocation()
        val launcher = app().packageManager.getLaunchIntentForPackage(app().packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        TestSupport.idle(100)
        // If no TermsDialogFragment is shown, nothing is clicked and the run goes on.
        splash.supportFragmentManager.fragments.filterIsInstance<TermsDialogFragment>().firstOrNull()
            ?.viewBinding?.btnConfirm?.performClick()
        TestSupport.idle(1500)
        var top: Activity = splash
        // Robolectric records a started intent without creating the activity, so the next activity
        // is built here from that intent.
        shadowOf(app()).nextStartedActivity?.let { next ->
            top = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        TestSupport.idle(3000)
        println("Screen on top: ${top.javaClass.name}")
        val root = top.window.decorView
        // createBitmap rejects a zero width or height, so a window that has not been laid out
        // gives a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        server.stop()
    }

    private fun app() = TestSupport.app
}
