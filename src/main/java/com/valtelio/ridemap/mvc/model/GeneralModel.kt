/*
 * Forwards the version and feedback requests to the Retrofit service. It applies the shared
 * ioToMain transformer to each observable, so presenters only subscribe; nothing here caches or
 * retries.
 */
package com.valtelio.ridemap.mvc.model

import com.valtelio.breakthrough.network.rx.scheduler.SchedulerUtils
import com.valtelio.ridemap.bean.BaseResponse
import com.valtelio.ridemap.network.retrofit.RetrofitManager
import com.valtelio.ridemap.pojo.AppVersion

import io.reactivex.Observable

object GeneralModel {

    /**
     * A null serialNumber is left out of the query string by Retrofit.
     */
    fun getAppVerInfo(type: Int, serialNumber: String?): Observable<BaseResponse<AppVersion>> =
            RetrofitManager.service.getVersionInfo(type, serialNumber)
                    .compose(SchedulerUtils.ioToMain())

    //提交反馈
    fun addFeedback(content: String, contact: String): Observable<BaseResponse<String>> =
            RetrofitManager.service.addFeedback(content, contact)
                    .compose(SchedulerUtils.ioToMain())
}
