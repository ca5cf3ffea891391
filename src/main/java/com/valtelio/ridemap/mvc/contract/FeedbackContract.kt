/*
 * Declares the one view callback fired after feedback is submitted successfully.
 */
package com.valtelio.ridemap.mvc.contract

import com.valtelio.ridemap.base.IBaseView

interface FeedbackContract {

    interface IView : IBaseView {
        fun submitSuccess()
    }

}
