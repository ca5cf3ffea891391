/*
 * Three independent checks of the network layer. First, CustomGsonConverterFactory's body
 * converter returns a BaseResponse only for status 1 and throws ApiException for any other status,
 * taking the message from subMsg when present. Second, MySubscriber.onError turns each kind of
 * error into calls on an IBaseView and, for some, a toast. Third, with the device offline and a
 * token stored, a request through RetrofitManager's client gets no network response, and the test
 * server records nothing.
 */
package com.valtelio.ridemap.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.valtelio.breakthrough.network.exception.ApiException
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.base.IBaseView
import com.valtelio.ridemap.bean.BaseResponse
import com.valtelio.ridemap.network.converter.CustomGsonConverterFactory
import com.valtelio.ridemap.network.retrofit.RetrofitManager
import com.valtelio.ridemap.network.rx.MySubscriber
import com.valtelio.ridemap.pojo.AppVersion
import com.valtelio.ridemap.ui.latestToast
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.Retrofit
import java.io.IOException

/** The rules the server calls rest on: which answers are errors, and what an error does to the screen. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {

    @Test
    fun onlyStatusOneIsSuccessAndOtherStatusesCarryTheirMessage() {
        // The anonymous TypeToken subclass keeps the generic argument AppVersion, which the
        // converter needs in order to decode data.
        val type = object : TypeToken<BaseResponse<AppVersion>>() {}.type
        // Retrofit requires a base URL to build, but no request is ever sent here.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val converter = CustomGsonConverterFactory.create().responseBodyConverter(type, emptyArray(), retrofit)!!
        // Builds an in-memory body, so each case runs the converter with no server.
        fun convert(json: String) = converter.convert(ResponseBody.create(MediaType.get("application/json"), json)) as BaseResponse<*>

        val ok = convert("""{"status":1,"msg":"成功","data":{"versionCode":2,"versionName":"1.1.0"}}""")
        assertEquals("1.1.0", (ok.data as AppVersion).versionName)
        fun error(json: String) = assertThrows(ApiException::class.java) { convert(json) }
        // A status other than 1 with no subMsg keeps msg, e.g. 102 and 登录已失效.
        error("""{"status":102,"msg":"登录已失效"}""").let { assertEquals(102 to "登录已失效", it.status to it.msg) }
        // When subMsg is present, it replaces msg: 内容不能为空 is reported, not 失败.
        error("""{"status":0,"msg":"失败","subMsg":"内容不能为空"}""").let { assertEquals(0 to "内容不能为空", it.status to it.msg) }
    }

    @Test
    fun loginErrorsSignOutAndOtherErrorsReachTheScreen() {
        Utils.init(TestSupport.app)
        val calls = ArrayList<String>()
        // A fake view that records which handlers ran, in call order.
        val view = object : IBaseView {
            override fun signOut() { calls += "signOut" }
            override fun requestResponseError() { calls += "responseError" }
            override fun showUnknownErrorView() { calls += "unknown" }
        }
        fun fail(e: Throwable): List<String> {
            calls.clear()
            // onError is called directly, with no Observable; onNext is never reached.
            object : MySubscriber<String>(view) { override fun onNext(t: String) {} }.onError(e)
            return calls.toList()
        }
        // Each of 102, 103 and 112 leads only to signOut.
        for (status in listOf(102, 103, 112)) assertEquals(listOf("signOut"), fail(ApiException("登录已失效", status)))
        // A sign-out error shows no toast.
        assertNull(latestToast())
        // Any other ApiException reaches requestResponseError, and its message is shown as a
        // toast.
        assertEquals(listOf("responseError"), fail(ApiException("提交失败", 0)))
        assertEquals("提交失败", latestToast())
        // A non-API failure runs both handlers, the response-error one first.
        assertEquals(listOf("responseError", "unknown"), fail(IOException("closed")))
    }

    /** Offline, a request that carries the account's token is answered from the cache, never by the server. */
    @Test
    fun offlineRequestsWithTheTokenAreForcedToTheCache() {
        Utils.init(TestSupport.app)
        // Started by hand rather than with the rule, so the finally block stops it even when an
        // assertion fails.
        val server = TestSupport.startServer()
        try {
            TestSupport.app.getSharedPreferences("rideMap_", Context.MODE_PRIVATE).edit().putString("session_token", "demo-token-001").commit()
            val connectivity = TestSupport.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Makes the active network report DISCONNECTED, which is what the client's offline
            // check sees.
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
            val url = "${ApiConstants.SERVER}/ws/ride/system/addRideFeedback?content=offline&contact=1"
            // Sent synchronously on the test thread; use closes the response body.
            RetrofitManager.getOkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                // In OkHttp a null networkResponse means no network exchange took place for this
                // response.
                assertNull(it.networkResponse())
            }
            // The feedback endpoint was never reached.
            assertTrue(server.feedbacks().isEmpty())
        } finally {
            server.stop()
        }
    }
}
