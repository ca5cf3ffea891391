/*
 * Loads the URL from the web_url intent extra into an AgentWeb view and sets the title bar from
 * that URL. When the extra is missing, no AgentWeb is built and a toast is shown. For that reason,
 * every lifecycle and key method checks webUrl before touching the lateinit agentWeb, because
 * reading it uninitialised would throw. Resume, pause and destroy are forwarded to AgentWeb, and
 * key presses go to it first.
 */
package com.valtelio.ridemap.ui

import android.view.KeyEvent
import android.view.Menu
import android.widget.LinearLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.valtelio.ridemap.R
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.databinding.ActivityWebBinding
import com.valtelio.ridemap.network.ApiConstants

class WebActivity : BaseActivity<ActivityWebBinding>() {
    /**
     * Assigned only in initAgentWeb when webUrl is non-null, so any access must sit behind the
     * same null check.
     */
    lateinit var agentWeb: AgentWeb
    var webUrl: String? = null

    override fun getViewBing(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initData() {
        webUrl = intent.getStringExtra("web_url")
        // bar_title is only logged here, and the shown title comes from the URL instead.
        LogUtils.d(
            "WebLog",
            "标题: ${intent.getStringExtra("bar_title")}",
            "webUrl: ${intent.getStringExtra("web_url")}"
        )
    }

    override fun initViews() {
        ClickUtils.applySingleDebouncing(viewBinding.titleBar.ivBack) {
            finish()
        }
        // The title is chosen by exact match with the ApiConstants URLs AccountSettingActivity
        // passes. Any other URL, including null, gets the insurance help title.
        viewBinding.titleBar.tvTitle.text = when(webUrl) {
            ApiConstants.AGREEMENT_URL -> getString(R.string.text_ride_service_agreement)
            ApiConstants.PRIVACY_URL -> getString(R.string.text_ride_privacy_policy)
            else -> getString(R.string.text_insurance_help)
        }

        initAgentWeb()
    }

    fun initAgentWeb() {
        if (webUrl != null) {
            // The web view fills flContainer, since both layout params are -1 (match parent).
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.flContainer, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator() // 进度条
                .setMainFrameErrorView(com.just.agentweb.filechooser.R.layout.agentweb_error_page, -1) // 错误显示
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)// 打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的 Scheme
                .createAgentWeb() //创建AgentWeb
                .ready()
                .go(webUrl)
        } else {
            ToastUtils.showShort(R.string.text_address_null)
        }
    }

    override fun addEvents() {
    }

    override fun onResume() {
        if (webUrl != null) {
            agentWeb.webLifeCycle.onResume()
        }
        super.onResume()
    }

    override fun onPause() {
        if (webUrl != null) {
            agentWeb.webLifeCycle.onPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (webUrl != null) {
            // The cache is cleared while the web view is still alive, before its destroy is
            // forwarded.
            agentWeb.clearWebCache()
            agentWeb.webLifeCycle.onDestroy()
        }
        super.onDestroy()
    }

    /** 按键先交给AgentWeb处理 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A true result means AgentWeb consumed the key, so the activity's default handling, such
        // as closing on back, is skipped.
        if (webUrl != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // For a URL containing insuranceId, true is returned without adding any items here. Every
        // other URL, including null, falls back to the default menu handling.
        return if (webUrl?.contains("insuranceId") == true) {
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }
}
