/*
 * Downloads a file over HTTP with OkHttp on a new plain thread and reports the outcome by toast on
 * the main thread. Every failure path ends in a null file and the same failure toast: an
 * unparsable URL or an I/O error is caught as an exception, while a non-success response, a
 * missing body or a null dirPath skips the write.
 */
package com.valtelio.ridemap.ui.version

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.valtelio.ridemap.R
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 新版本下载
 */
class AppUpdateService {

    /**
     * 在后台线程把 [url] 下载到 [dirPath] 目录（文件名取URL最后一段），完成或失败后在主线程提示
     */
    fun downloadApk(url: String, dirPath: String?) {
        Thread {
            val file: File? = try {
                val httpUrl = HttpUrl.get(url)
                OkHttpClient().newCall(Request.Builder().url(httpUrl).build()).execute().use { response ->
                    val body = response.body()
                    if (!response.isSuccessful || body == null || dirPath == null) {
                        null
                    } else {
                        // The file name is the URL's last path segment, so a path of
                        // /files/ride.apk gives dirPath/ride.apk; the folder is created first.
                        File(dirPath, httpUrl.pathSegments().last()).also { target ->
                            target.parentFile?.mkdirs()
                            target.outputStream().use { body.byteStream().copyTo(it) }
                        }
                    }
                }
            } catch (e: Exception) {
                null
            }
            ThreadUtils.runOnUiThread {
                if (file == null) ToastUtils.showShort(R.string.hint_update_failed) else ToastUtils.showShort("下载完成：" + file.path)
            }
        }.start()
    }
}
