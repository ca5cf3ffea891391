/*
 * Declares the view callbacks for a version check: one receives the newer version's details, the
 * other signals that none was found.
 */
package com.valtelio.ridemap.mvc.contract

import com.valtelio.ridemap.base.IBaseView
import com.valtelio.ridemap.pojo.AppVersion

interface AboutUsContract {

    interface IView : IBaseView {
        fun foundNewVersion(info: AppVersion)
        fun noNewVersion()
    }

}
