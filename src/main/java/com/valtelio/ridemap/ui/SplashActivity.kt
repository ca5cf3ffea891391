/*
 * Shows a splash screen that moves on to HomeMapActivity after 1.5 seconds or when skip is tapped.
 * On first use a terms dialog appears 100 ms after events are wired. Until it is confirmed,
 * isFirstUse stays true, so startTimer and stopTimer return early and no automatic jump happens.
 * Confirming stores the flag and starts the timer, while cancelling finishes the activity.
 */
package com.valtelio.ridemap.ui

import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.databinding.ActivitySplashBinding
import com.valtelio.ridemap.widget.TermsDialogFragment

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Loaded from preferences in initData with a default of true, so a missing key counts as first
     * use.
     */
    var isFirstUse = true //是否第一次使用
    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * One shared instance is needed so removeCallbacks in startTimer and stopTimer can cancel the
     * exact callback that was posted.
     */
    val runnable: Runnable = Runnable {
        jumpLoginPage()
    }

    val tipsDialog: TermsDialogFragment by lazy {
        TermsDialogFragment(object : TermsDialogFragment.UseTipsListener {
            override fun onCancel() {
                finish()
            }

            override fun onConfirm() {
                isFirstUse = false
                // Persisting false makes initData read false on the next launch, so the dialog is
                // skipped.
                myPreferences.edit().putBoolean("first_use", isFirstUse).apply()
                startTimer()
            }
        })
    }

    override fun getViewBing(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {
        isFirstUse = myPreferences.getBoolean("first_use", true)
    }

    override fun initViews() {
    }

    override fun addEvents() {
        ClickUtils.applyGlobalDebouncing(viewBinding.tvActivitySplashSkip) {
            jumpLoginPage()
        }
        startTimer()

        handler.postDelayed({
            // isFirstUse is read when the delayed block runs, not when it is posted.
            if (isFirstUse) {
                showUseTipsDialog()
            }
        }, 100)
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    override fun onResume() {
        startTimer()
        super.onResume()
    }

    fun startTimer() {
        if (isFirstUse) {
            return
        }
        //蒙版显示时不跳转
        // A jump already pending (addEvents, then onResume) is replaced, so it runs once.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1500)
    }

    fun stopTimer() {
        if (isFirstUse) {
            return
        }
        handler.removeCallbacks(runnable)
    }

    fun jumpLoginPage() {
        // Privacy flags are set here on both paths, skip and timer, before the home map starts.
        initSDK()
        ActivityUtils.startActivity(HomeMapActivity::class.java)
        finish()
    }

    fun initSDK() {
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    fun showUseTipsDialog() {
        // Guards against adding the same fragment twice if this is called again while it is
        // showing.
        if (tipsDialog.isAdded) {
            return
        }
        tipsDialog.showAllowingStateLoss(
            supportFragmentManager,
            TermsDialogFragment::class.simpleName
        )
    }
}
