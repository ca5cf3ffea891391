/*
 * Renders AMapServiceAreaInfo items with their name, their remaining distance divided by 1000 to
 * one decimal, and a background and icon set chosen by type. Both branches set all five icons, so
 * a recycled holder keeps no visibility from an earlier item.
 */
package com.valtelio.ridemap.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R

class ServiceAreaAdapter(layoutResId: Int, data: MutableList<AMapServiceAreaInfo>) :
    BaseQuickAdapter<AMapServiceAreaInfo, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: AMapServiceAreaInfo) {
        helper.setText(R.id.tv_detail, item.name)
        val remainDistance = item.remainDist.toFloat()
        // For example, a remainDist of 12345 becomes 12.345 and shows as "12.3". String.format
        // uses the default locale's decimal separator.
        val strDis = String.format("%.1f", remainDistance / 1000)
        helper.setText(R.id.distance, strDis)
        val cl_service_area = helper.getView<ConstraintLayout>(R.id.cl_service_area)
        val iv_road = helper.getView<ImageView>(R.id.iv_road)
        val iv_building = helper.getView<ImageView>(R.id.iv_building)
        val iv_bus = helper.getView<ImageView>(R.id.iv_bus)
        val iv_toilet = helper.getView<ImageView>(R.id.iv_toilet)
        val iv_water = helper.getView<ImageView>(R.id.iv_water)
        //服务区
        if (item.type == 0) {
            cl_service_area.setBackgroundResource(R.drawable.bg_service_area)
            iv_road.visibility = View.GONE
            iv_building.visibility = View.VISIBLE
            iv_bus.visibility = View.VISIBLE
            iv_toilet.visibility = View.VISIBLE
            iv_water.visibility = View.VISIBLE
        } else {
            cl_service_area.setBackgroundResource(R.drawable.bg_toll_gate)
            iv_road.visibility = View.VISIBLE
            iv_building.visibility = View.GONE
            iv_bus.visibility = View.GONE
            iv_toilet.visibility = View.GONE
            iv_water.visibility = View.GONE
        }
    }
}
