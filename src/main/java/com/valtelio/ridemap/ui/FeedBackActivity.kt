/*
 * Feedback screen that sends a description and contact text to FeedbackPresenter. A character
 * counter tracks the description as it is typed. When the presenter reports success through
 * submitSuccess, a tips dialog appears, and confirming it closes the screen.
 */
package com.valtelio.ridemap.ui

import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.databinding.ActivityFeedBackBinding
import com.valtelio.ridemap.mvc.contract.FeedbackContract
import com.valtelio.ridemap.mvc.presenter.FeedbackPresenter
import com.valtelio.ridemap.widget.dialog.GeneralTipsDialogFragment

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>(), FeedbackContract.IView {
    val mPresenter get() = FeedbackPresenter(this)
    override fun getViewBing(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The description field starts empty, so the counter is formatted with zero.
        viewBinding.tvNumber.text = String.format(getString(R.string.max_number), 0)
        // The title comes from the "bar_title" extra; without that extra the title shows nothing.
        viewBinding.titleBar.tvTitle.text = intent.getStringExtra("bar_title")
    }

    override fun initData() {

    }

    override fun showLoadingDialog(loadingText: String?, loadingSrcId: Int?) = showGeneralLoading(loadingText)

    override fun hideLoadingDialog() = hideGeneralLoading()

    override fun addEvents() {
        // Single debouncing ignores rapid repeat taps, so one tap yields at most one submission.
        ClickUtils.applySingleDebouncing(viewBinding.btConfirm) {
            val content = viewBinding.etDes.text.toString()
            val phone = viewBinding.etContact.text.toString()
            // Both fields must be non-empty; otherwise the tap does nothing and shows no message.
            if (content.isNotEmpty() && phone.isNotEmpty()) {
                mPresenter.submitFeedback(content, phone)
            }
        }
        viewBinding.etDes.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Length counts every character, including spaces, so "hi " gives 3.
                    val textLength = s.toString().length
                    viewBinding.tvNumber.text =
                        String.format(getString(R.string.max_number), textLength)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

    override fun submitSuccess() {
        val title = getString(R.string.feedback_success)

        val clickListener = object : GeneralTipsDialogFragment.ClickListener {
            override fun onClickConfirm() {
                // Confirming the success dialog ends this activity.
                finish()
            }
        }
        val successDialog = GeneralTipsDialogFragment(title, clickListener)
        // Allowing state loss lets the dialog show even if the activity state was already saved.
        successDialog.showAllowingStateLoss(
            supportFragmentManager,
            GeneralTipsDialogFragment::class.simpleName
        )
    }

}
