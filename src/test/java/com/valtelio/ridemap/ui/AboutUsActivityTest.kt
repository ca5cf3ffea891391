/*
 * checkUpdate writes the installed versionCode into the shadow PackageManager, builds
 * AboutUsActivity, lays out its list, clicks the first row and waits for a dialog other than the
 * loading one. With 1, older than the server's 2, a ControlTipsDialogFragment offers 1.1.0.
 * Confirming it shows a toast, and a second toast follows once the apk is downloaded into the
 * external download directory. With 2, only a GeneralTipsDialogFragment saying this is the latest
 * version appears.
 */
package com.valtelio.ridemap.ui

import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.widget.LoadingDialogFragment
import com.valtelio.ridemap.widget.dialog.ControlTipsDialogFragment
import com.valtelio.ridemap.widget.dialog.GeneralTipsDialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The version is shown; 检查更新 asks the server; only a strictly newer release offers the download. */
@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    @get:Rule
    val server = TestSupport.ServerRule()

    @Before
    fun initUtils() = Utils.init(TestSupport.app)

    /** Opens About with the installed [versionCode] and taps 检查更新 (the server's newest release is 2). */
    private fun checkUpdate(versionCode: Int): AboutUsActivity {
        // Must happen before the activity is built, so the version it reads is the one set here.
        shadowOf(TestSupport.app.packageManager).getInternalMutablePackageInfo(TestSupport.app.packageName).versionCode = versionCode
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().visible().get()
        // The shown name is 1.0.0 whatever versionCode is set, so the check compares only the
        // code.
        assertEquals(activity.getString(R.string.text_version_) + "1.0.0", activity.viewBinding.tvVersion.text.toString())
        val list = activity.viewBinding.recyclerView
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these calls the lookup below returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits for the server's answer: the loading dialog alone does not end the wait.
        TestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it !is LoadingDialogFragment } }
        return activity
    }

    @Test
    fun newerVersionIsDownloadedOnConfirm() {
        val activity = checkUpdate(1)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ControlTipsDialogFragment>().single()
        assertEquals(activity.getString(R.string.found_new_version, "1.1.0"), dialog.viewBinding.tvContent.text.toString())
        dialog.viewBinding.btConfirm.performClick()
        assertEquals(activity.getString(R.string.hint_download_now), latestToast())

        // Path where the download is expected to land, named after the offered version.
        val file = File(activity.getExternalFilesDir("download"), "ridemap-1.1.0.apk")
        // The first toast announced the download; the second one is shown when it completes.
        TestSupport.idleUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("下载完成：" + file.path, latestToast())
        // The downloaded bytes must match the apk resource of that name on the test classpath.
        assertArrayEquals(javaClass.classLoader!!.getResource("server/download/ridemap-1.1.0.apk")!!.readBytes(), file.readBytes())
    }

    @Test
    fun sameVersionIsTheLatest() {
        val activity = checkUpdate(2)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GeneralTipsDialogFragment>().single()
        assertEquals(activity.getString(R.string.latest_version_now), dialog.viewBinding.tvContent.text.toString())
        // An equal version must not offer a download.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ControlTipsDialogFragment })
    }
}
