/*
 * Sends the user's feedback text and contact details through GeneralModel and, on a response,
 * calls submitSuccess on the view if mView still holds one. Errors are logged at debug level and
 * then handed on to MySubscriber's own handling.
 */
package com.valtelio.ridemap.mvc.presenter

import com.blankj.utilcode.util.LogUtils
import com.valtelio.ridemap.base.IBasePresenter
import com.valtelio.ridemap.bean.BaseResponse
import com.valtelio.ridemap.mvc.contract.FeedbackContract
import com.valtelio.ridemap.mvc.model.GeneralModel
import com.valtelio.ridemap.network.rx.MySubscriber

class FeedbackPresenter(val view: FeedbackContract.IView) : IBasePresenter<FeedbackContract.IView>(view) {

    fun submitFeedback(content: String, contact: String) {
        GeneralModel.addFeedback(content, contact)
                .subscribe(object : MySubscriber<BaseResponse<String>>(view, true, 2131820933) {
                    override fun onNext(t: BaseResponse<String>) {
                        // The response body is not read; every value that reaches onNext is
                        // reported as success.
                        this@FeedbackPresenter.mView.get()?.submitSuccess()
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.d("dev", "------onError")
                        super.onError(e)
                    }
                })
    }

}
