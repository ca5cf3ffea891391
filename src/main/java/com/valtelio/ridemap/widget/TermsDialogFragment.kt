/*
 * Shows the service agreement page from ApiConstants.AGREEMENT_URL in a WebView and passes the
 * rider's answer to the listener. The dialog cannot be cancelled, so it closes only through its
 * two buttons, each of which dismisses it before calling its listener method.
 */
package com.valtelio.ridemap.widget

import android.webkit.WebViewClient
import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.base.BaseDialogFragment
import com.valtelio.ridemap.databinding.FragmentUseTermsBinding
import com.valtelio.ridemap.network.ApiConstants

/**
 * 使用条款弹窗：网页显示服务器上的服务协议，不同意/同意分别回调 [UseTipsListener]
 */
class TermsDialogFragment(private val listener: UseTipsListener) : BaseDialogFragment<FragmentUseTermsBinding>() {

    override fun createBinding(): FragmentUseTermsBinding = FragmentUseTermsBinding.inflate(layoutInflater)

    override fun initViews() {
        // Only the two buttons close it.
        isCancelable = false
        // With a WebViewClient set, links on the page open inside this WebView rather than being
        // handed to another app.
        viewBinding.viewWeb.webViewClient = WebViewClient()
        viewBinding.viewWeb.loadUrl(ApiConstants.AGREEMENT_URL)
    }

    override fun initEvents() {
        ClickUtils.applySingleDebouncing(viewBinding.btnCancel) {
            dismiss()
            listener.onCancel()
        }
        ClickUtils.applySingleDebouncing(viewBinding.btnConfirm) {
            dismiss()
            listener.onConfirm()
        }
    }

    interface UseTipsListener {
        fun onCancel()
        fun onConfirm()
    }
}
