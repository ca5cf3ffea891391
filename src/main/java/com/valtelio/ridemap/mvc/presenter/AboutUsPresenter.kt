/*
 * Asks the server for version info and tells the view whether a newer build exists by comparing
 * the server's versionCode with the installed app's. The request goes through GeneralModel.
 * Results reach the view only through mView.get(), so nothing is called once that returns null.
 */
package com.valtelio.ridemap.mvc.presenter

import com.blankj.utilcode.util.AppUtils
import com.valtelio.ridemap.base.IBasePresenter
import com.valtelio.ridemap.bean.BaseResponse
import com.valtelio.ridemap.mvc.contract.AboutUsContract
import com.valtelio.ridemap.mvc.model.GeneralModel
import com.valtelio.ridemap.network.rx.MySubscriber
import com.valtelio.ridemap.pojo.AppVersion

class AboutUsPresenter(val view: AboutUsContract.IView) : IBasePresenter<AboutUsContract.IView>(view) {

    fun checkAppVersion() {
        GeneralModel.getAppVerInfo(1, null)
                .subscribe(object : MySubscriber<BaseResponse<AppVersion>>(view, true) {
                    override fun onNext(t: BaseResponse<AppVersion>) {
                        val newVersionInfo = t.data
                        newVersionInfo?.let {
                            newVersionInfo.versionCode?.let {
                                // For example, a versionCode of 12 against an installed 11 calls
                                // foundNewVersion, while 11 or lower calls noNewVersion. A missing
                                // data body or versionCode also ends in noNewVersion.
                                if (it.toInt() > AppUtils.getAppVersionCode()) {
                                    this@AboutUsPresenter.mView.get()?.foundNewVersion(newVersionInfo)
                                } else {
                                    this@AboutUsPresenter.mView.get()?.noNewVersion()
                                }
                            } ?: this@AboutUsPresenter.mView.get()?.noNewVersion()
                        } ?: this@AboutUsPresenter.mView.get()?.noNewVersion()
                    }
                })
    }

}
