package com.valtelio.ridemap.widget

import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.services.core.LocalPlaceData
import com.blankj.utilcode.util.Utils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import com.valtelio.ridemap.TestSupport.app
import com.valtelio.ridemap.TestSupport.idle
import com.valtelio.ridemap.ui.HomeMapActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The point panel's distance text and its lookup of a place's address by id. */
@RunWith(RobolectricTestRunner::class)
class MapPointViewTest {
    @Test
    fun distanceIsFlooredToTwoDecimalsWithoutTrailingZerosAndAnUnknownIdKeepsTheLastAddress() {
        Utils.init(app)
        TestSupport.agreePrivacy()
        TestSupport.setDeviceLocation()
        val panel = Robolectric.buildActivity(HomeMapActivity::class.java).setup().get().also { idle(100) }
            .viewBinding.mapPointView // its fix is cached as user_location
        fun text(id: Int) = panel.findViewById<TextView>(id)!!.text.toString()
        // A point due north of the fix, metres away.
        fun north(metres: Double) = LatLng(TestSupport.LAT + metres / 6371000.0 * 180 / Math.PI, TestSupport.LNG)

        val known = LocalPlaceData.byId("HZ0005")!!
        panel.updatePoiUI(Poi(known.name, north(1500.0), known.id))
        idle()
        assertEquals("1.5km", text(R.id.tvMapDistance))
        assertEquals(known.address, text(R.id.tvMapAddress))

        panel.updatePoiUI(Poi("无名地", north(1999.5), "NO-SUCH-ID"))
        idle()
        assertEquals("1.99km", text(R.id.tvMapDistance))
        assertEquals("无名地", text(R.id.tvMapName))
        assertEquals(known.address, text(R.id.tvMapAddress))
        assertEquals("无名地", panel.getName())
    }
}
