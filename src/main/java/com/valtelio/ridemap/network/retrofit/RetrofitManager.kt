/*
 * Builds the single Retrofit client for the ride API and exposes its ApiService. Each request runs
 * through OkHttp interceptors in a fixed order: the first appends the stored session token unless
 * the path matches noTokenApi, the second forces the disk cache when offline, and the third passes
 * the request on. Responses go to RxJava2 call adapters and the custom Gson converter.
 */
package com.valtelio.ridemap.network.retrofit

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.network.ApiConstants
import com.valtelio.ridemap.network.api.ApiService
import com.valtelio.ridemap.network.converter.CustomGsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * 单例模式
 */
object RetrofitManager {

    //  不需要token的请求
    val noTokenApi = arrayListOf("getCarBrandList")

    /**
     * Built once on first access under a lock and then reused, so every caller shares one client.
     */
    val service: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofit().create(ApiService::class.java)
    }

    /**
     * Each call makes a new Retrofit with its own OkHttpClient and Cache; only the lazy service
     * above keeps one for reuse.
     */
    fun getRetrofit(): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl("${ApiConstants.SERVER}/ws/ride/")
            .client(getOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())  //自定义解析得到json，再判断处理
            .build()

        return retrofit
    }

    /**
     * Matches by substring, not equality: /ws/ride/getCarBrandList, or any path containing that
     * name, returns false, while any other path returns true.
     */
    fun isNeedToken(encodedPath: String): Boolean {
        for (string in noTokenApi) {
            if(encodedPath.contains(string)){
                //判断path中是否有不用添加token值的path
                return false
            }
        }
        
        return true
    }


    fun getOkHttpClient(): OkHttpClient {

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // 第一个参数为缓存文件目录，第二个参数为缓存文件最大值
        val file = File(RideMapApplication.context.getExternalFilesDir(""), "cache")
        // 52428800 bytes is 50 × 1024 × 1024, kept in a cache folder under the app's external
        // files directory.
        val cache = Cache(file, 52428800L) // 50m

        // Application interceptors run in the order added: token, cache, header, then logging. The
        // token goes first because the cache interceptor forces the cache only for a URL carrying it.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .cache(cache) // 缓存
            .addInterceptor(addQueryParameterInterceptor())
            .addInterceptor(addCacheInterceptor())
            .addInterceptor(addHeaderInterceptor())
            .addInterceptor(httpLoggingInterceptor) // 日志

        //设置超时
        okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        return okHttpClientBuilder.build()
    }

    /**
     * 配置缓存
     */
    fun addCacheInterceptor(): Interceptor {

        // Offline requests that carry a token use FORCE_CACHE, so OkHttp answers only from disk
        // and yields a 504 when nothing is stored.
        return Interceptor {
            val request = it.request()
            if (!NetworkUtils.isAvailable() && request.url().queryParameter("token") != null) {
                // 无网络，通过缓存获取
                val originalResponse = it.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())

                // 离线缓存有效期3天
                originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=259200")
                    .build()
            } else {
                //有网络
                val originalResponse = it.proceed(request)
                originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=10")
                    .build()
            }
        }
    }

    /**
     * 配置请求公用请求头
     */
    fun addHeaderInterceptor(): Interceptor {

        // Copies the original method and body and adds no header.
        return Interceptor {
            val originalRequest = it.request()
            val builder = originalRequest.newBuilder()
                .method(originalRequest.method(), originalRequest.body()) // 设置请求方法和原来保持一致
            it.proceed(builder.build())
        }
    }

    /**
     * 请求url加入token参数
     */
    fun addQueryParameterInterceptor(): Interceptor {
        return Interceptor {
            val originalRequest: Request = it.request()
            val url = originalRequest.url()
            val path = url.encodedPath()
            LogUtils.dTag("okhttp", "encodedPath: $path")
            // Read on every request, so a new login applies on the next call without rebuilding
            // the client; a missing key falls back to an empty string.
            val token: String? = RideMapApplication.context.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
                .getString("session_token", "")
            LogUtils.d("http token:${if (token.isNullOrEmpty()) "empty" else "***"}")

            // With no token added, the cache interceptor finds no token parameter and never forces
            // the cache for this request.
            if (isNeedToken(path) && !token.isNullOrEmpty()) {
                //只有需要token才自动添加，[getCarBrandList] 的接口可以不需要添加
                val urlAddToken = originalRequest.url().newBuilder().addQueryParameter("token", token).build()
                val request = originalRequest.newBuilder().url(urlAddToken).build()
                it.proceed(request)
            } else {
                it.proceed(originalRequest)
            }
        }
    }
}
