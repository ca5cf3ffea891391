/*
 * Declares the Retrofit endpoints as GET requests with paths relative to the base URL. Every
 * argument is sent as a query parameter, and each call returns an observable of BaseResponse.
 */
package com.valtelio.ridemap.network.api

import com.valtelio.ridemap.bean.BaseResponse
import com.valtelio.ridemap.pojo.AppVersion

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @GET("system/getVersion")
    fun getVersionInfo(@Query("type") type: Int, @Query("serialNumber") serialNumber: String?): Observable<BaseResponse<AppVersion>>

    @GET("system/addRideFeedback")
    fun addFeedback(@Query("content") content: String, @Query("contact") contact: String): Observable<BaseResponse<String>>

}
