/*
 * Binds two routes into PlanListAdapter inside a laid-out RecyclerView, reads each row's time,
 * distance and light views, then changes the first route and rebinds it. The expected text shows
 * the rules: whole hours and minutes, kilometres cut down to a whole number, the light count
 * hidden when it is zero, and time and distance marked selected on the setSelectedIndex row.
 */
package com.valtelio.ridemap.adapter

import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.NaviLatLng
import com.valtelio.ridemap.R
import com.valtelio.ridemap.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a route row reads: hours and minutes, whole km, the lights, the selected row. */
@RunWith(RobolectricTestRunner::class)
class PlanListAdapterTest {
    /**
     * Builds a route of the given length and time whose fourth argument holds one point per
     * traffic light.
     */
    private fun path(seconds: Int, metres: Int, lights: Int) = AMapNaviPath(1, listOf(NaviLatLng(30.0, 120.0)), listOf(),
        List(lights) { NaviLatLng(30.0, 120.0) }, metres, seconds)

    @Test
    fun rowsShowTimeKmLightsAndSelection() {
        val data = mutableListOf(path(5400, 12800, 0), path(1500, 999, 3))
        val adapter = PlanListAdapter(R.layout.item_plan_list, data)
        adapter.setSelectedIndex(1)
        val list = RecyclerView(TestSupport.app).apply { layoutManager = LinearLayoutManager(context); itemAnimator = null }
        list.adapter = adapter
        fun text(row: Int, id: Int): TextView {
            // Measuring and laying out on each lookup makes the list create or rebind its rows
            // after a bind or a change.
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.getChildAt(row).findViewById(id)!!
        }

        // 5400 s reads as 1小时30分钟 and 12800 m as 12公里, with the .8 dropped; row 1 gives 25分钟 for
        // 1500 s and 0公里 for 999 m.
        assertEquals(listOf("1小时30分钟", "12公里"), listOf(text(0, R.id.tv_time).text, text(0, R.id.tv_distance).text))
        assertEquals(View.GONE, text(0, R.id.tv_light_num).visibility)
        assertFalse(text(0, R.id.tv_time).isSelected)
        assertEquals(listOf("25分钟", "0公里", "3"), listOf(text(1, R.id.tv_time).text, text(1, R.id.tv_distance).text, text(1, R.id.tv_light_num).text))
        assertTrue(text(1, R.id.tv_time).isSelected && text(1, R.id.tv_distance).isSelected)

        // The first row's holder, bound again to a route with lights, shows them.
        data[0] = path(60, 1000, 2)
        adapter.notifyItemChanged(0)
        assertEquals(View.VISIBLE, text(0, R.id.tv_light_num).visibility)
        assertEquals(listOf("1分钟", "1公里", "2"), listOf(text(0, R.id.tv_time).text, text(0, R.id.tv_distance).text, text(0, R.id.tv_light_num).text))
    }
}
