package com.valtelio.ridemap.ui

import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.network.rx.MySubscriber
import com.valtelio.ridemap.widget.LoadingDialogFragment
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MySubscriber's loading dialog reaches the screen through BaseActivity's general loading. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    @Before
    fun initUtils() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun feedbackScreenShowsAndHidesTheLoadingDialog() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val subscriber = object : MySubscriber<String>(activity, true, R.string.submitting) {
            override fun onNext(t: String) {}
        }
        fun loading() = activity.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>()

        subscriber.onSubscribe(Disposables.empty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.submitting), loading().single().viewBinding.tvLoading.text.toString())

        subscriber.onComplete()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loading().isEmpty())
    }
}
