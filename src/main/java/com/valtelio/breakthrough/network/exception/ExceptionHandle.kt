/*
 * Maps a caught Throwable to a Chinese user-facing message and an ErrorStatus code, after printing
 * its stack trace. The message is returned, and both values are also stored in the companion's
 * shared errorCode and errorMsg. Callers read the code from those fields after calling
 * handleException, and each call overwrites what the previous one left.
 */
package com.valtelio.breakthrough.network.exception

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException

class ExceptionHandle {

    companion object {

        /**
         * These values are shared by every caller and hold the result of the latest
         * handleException call until the next one.
         */
        var errorCode = ErrorStatus.UNKNOWN_ERROR // 网络异常错误码
        var errorMsg = "网络异常，请稍后重试" // 网络异常错误信息

        // 捕获异常，并赋值错误码
        fun handleException(e: Throwable): String{
            e.printStackTrace()
            // The first matching branch wins. For example, a NumberFormatException is an
            // IllegalArgumentException, so it yields 参数错误 with SERVER_ERROR.
            when (e) {
                is SocketTimeoutException -> {
                    errorMsg = "服务器连接超时"
                    errorCode = ErrorStatus.NETWORK_ERROR
                }
                is ConnectException -> {
                    errorMsg = "服务器连接异常"
                    errorCode = ErrorStatus.NETWORK_ERROR
                }
                is JsonParseException, is JSONException, is ParseException -> {
                    errorMsg = "数据解析异常"
                    errorCode = ErrorStatus.SERVER_ERROR    //错误码设置服务器错误
                }
                is ApiException -> {
                    errorMsg = "${e.msg}"
                    errorCode = ErrorStatus.API_ERROR
                }
                is UnknownHostException ->{
                    errorMsg = "服务器连接异常，请检查手机网络"
                    errorCode = ErrorStatus.NETWORK_ERROR
                }
                is IllegalArgumentException -> {
                    errorMsg = "参数错误"
                    errorCode = ErrorStatus.SERVER_ERROR  //错误码设置服务器错误
                }
                else -> {
                    errorMsg = "未知错误，可能抛锚了吧~"
                    errorCode = ErrorStatus.UNKNOWN_ERROR
                }
            }

            return errorMsg
        }
    }

}
