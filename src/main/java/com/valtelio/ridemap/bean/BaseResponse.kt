/*
 * Holds a status code, a message, an optional sub-message and an optional payload of type T.
 */
package com.valtelio.ridemap.bean

data class BaseResponse<out T>(val status: Int, val msg: String,   val subMsg: String?, val data: T?)
