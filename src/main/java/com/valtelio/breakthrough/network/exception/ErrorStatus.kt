package com.valtelio.breakthrough.network.exception

/**
 * 网络错误状态类
 */

object ErrorStatus {
    /**
     * 未知错误码
     */
    @JvmField
    val UNKNOWN_ERROR = 1002

    /**
     * 服务器错误
     */
    @JvmField
    val SERVER_ERROR = 1003

    /**
     * 网络错误
     */
    @JvmField
    val NETWORK_ERROR = 1004

    /**
     * 接口/服务端错误
     */
    @JvmField
    val API_ERROR = 1005
}
