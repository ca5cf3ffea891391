/*
 * Shows a message with a single confirm button, which closes the dialog and then calls the
 * listener if one was given.
 */
package com.valtelio.ridemap.widget.dialog

import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.base.BaseDialogFragment
import com.valtelio.ridemap.databinding.FragmentGeneralTipsBinding

/**
 * 通用提示弹窗：显示 [tips]，只有确定按钮；确定后关闭并回调 [listener]（可为空）
 */
class GeneralTipsDialogFragment(private val tips: String? = null, private val listener: ClickListener? = null) :
    BaseDialogFragment<FragmentGeneralTipsBinding>() {

    override fun createBinding(): FragmentGeneralTipsBinding = FragmentGeneralTipsBinding.inflate(layoutInflater)

    override fun initViews() {
        // With no tips, the message is left empty.
        viewBinding.tvContent.text = tips
    }

    override fun initEvents() {
        ClickUtils.applySingleDebouncing(viewBinding.btConfirm) {
            dismiss()
            // With a null listener, confirm only closes the dialog.
            listener?.onClickConfirm()
        }
    }

    interface ClickListener {
        fun onClickConfirm()
    }
}
