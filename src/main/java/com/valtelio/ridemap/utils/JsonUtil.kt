/*
 * Turns objects into JSON through one shared, lenient Gson that is created lazily on first use. A
 * null object yields an empty string rather than the text null.
 */
package com.valtelio.ridemap.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONException

object JsonUtil {
    val mGson: Gson by lazy {
        GsonBuilder().setLenient().create()
    }

    /**
     * 把Bean转换为json字符串
     * @param obj 需要转为json的对象
     */
    @JvmStatic
    fun parseObjToJson(obj: Any?): String {
        var jsonStr = ""
        if (obj != null) {
            try {
                jsonStr = mGson.toJson(obj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return jsonStr
    }
}
