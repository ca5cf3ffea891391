/*
 * A loading dialog whose caption comes from the constructor argument; the user cannot cancel it,
 * so it closes only when dismissed from code.
 */
package com.valtelio.ridemap.widget

import com.valtelio.ridemap.base.BaseDialogFragment
import com.valtelio.ridemap.databinding.FragmentLoadingBinding

/**
 * 全局居中加载窗口：进度圈下方显示 [loadingText]，不可取消，由 BaseActivity.hideGeneralLoading 关闭
 */
class LoadingDialogFragment(private val loadingText: String? = null) : BaseDialogFragment<FragmentLoadingBinding>() {

    override fun createBinding(): FragmentLoadingBinding = FragmentLoadingBinding.inflate(layoutInflater)

    override fun initViews() {
        isCancelable = false
        // A null loadingText leaves the caption empty.
        viewBinding.tvLoading.text = loadingText
    }

    override fun initEvents() {}
}
