package com.valtelio.ridemap

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.amap.api.location.AMapLocationClient
import com.valtelio.ridemap.network.ApiConstants
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.RideServer
import java.time.Duration

/** What the tests share: the device's location, the privacy consent, the server stand-in, the main looper. */
object TestSupport {
    /** The centre of the stand-in's place list (Hangzhou, 西湖区). */
    const val LAT = 30.2741
    const val LNG = 120.1551

    val app get() = RuntimeEnvironment.getApplication()

    /** Grants location permission and puts a GPS fix on the device. */
    fun setDeviceLocation(lat: Double = LAT, lng: Double = LNG, altitude: Double = 12.0) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; this.altitude = altitude; time = System.currentTimeMillis()
        })
    }

    /** What SplashActivity tells the location SDK before the map opens. */
    fun agreePrivacy() {
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
    }

    private var serverPort = 0

    /**
     * Starts the server stand-in on a free loopback port and points the app at it. Later starts reuse that port:
     * the app reads the address once (RetrofitManager builds its service on first use).
     */
    fun startServer(): RideServer = RideServer.start(serverPort).also {
        serverPort = it.baseUrl().substringAfterLast(':').toInt()
        ApiConstants.SERVER = it.baseUrl()
    }

    /** Runs the server stand-in for each test of a class (see [startServer]). */
    class ServerRule : ExternalResource() {
        lateinit var stub: RideServer
        override fun before() { stub = startServer() }
        override fun after() = stub.stop()
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles the main looper until [done] holds or [timeoutMillis] of real time pass (for network answers). */
    fun idleUntil(timeoutMillis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
