package com.valtelio.ridemap.pojo

/**
 *  app 版本信息
 */
data class AppVersion(
    var desc: String? = null,
    var url: String? = null,
    var versionCode: Int? = null,
    var versionName: String? = null
)
