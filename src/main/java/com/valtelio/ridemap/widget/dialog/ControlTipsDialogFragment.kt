/*
 * Asks the rider to confirm an action: tips is shown as the message, cancel just closes the
 * dialog, and confirm closes it and then calls listener.onClickConfirm.
 */
package com.valtelio.ridemap.widget.dialog

import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.base.BaseDialogFragment
import com.valtelio.ridemap.databinding.FragmentControlTipsBinding

/**
 * 操作确认弹窗：显示 [tips]，取消只关闭，确定关闭后回调 [listener]
 */
class ControlTipsDialogFragment(private val tips: String, private val listener: ClickListener) :
    BaseDialogFragment<FragmentControlTipsBinding>() {

    override fun createBinding(): FragmentControlTipsBinding = FragmentControlTipsBinding.inflate(layoutInflater)

    override fun initViews() {
        viewBinding.tvContent.text = tips
    }

    override fun initEvents() {
        // Both buttons are debounced, so a quick double tap on confirm calls the listener at most
        // once within the debounce window.
        ClickUtils.applySingleDebouncing(viewBinding.btCancel) { dismiss() }
        ClickUtils.applySingleDebouncing(viewBinding.btConfirm) {
            dismiss()
            listener.onClickConfirm()
        }
    }

    interface ClickListener {
        fun onClickConfirm()
    }
}
