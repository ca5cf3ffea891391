/*
 * Shows each planned path's duration, distance and traffic-light count, and highlights the row at
 * mSelectedIndex through the selected state of its three text views.
 */
package com.valtelio.ridemap.adapter

import android.view.View
import android.widget.TextView
import com.amap.api.navi.model.AMapNaviPath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R

class PlanListAdapter(layoutResId: Int, data: MutableList<AMapNaviPath>) :
    BaseQuickAdapter<AMapNaviPath, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: AMapNaviPath) {
        val allTime = item.allTime
        // allTime is split into hours and leftover minutes. For example, 3725 gives allH 1, and
        // 3725 % 3600 / 60 = 2, so the text is "1小时2分钟". Under an hour, only minutes show.
        val allH = allTime / 60 / 60
        val txtTime = if (allH == 0) {
            "${allTime % 3600 / 60}分钟"
        } else {
            "${allH}小时${allTime % 3600 / 60}分钟"
        }
        // Integer division truncates, so 1999 shows as 1公里.
        val txtDistance = "${item.allLength / 1000}公里"
        helper.setText(R.id.tv_time, txtTime)
            .setText(R.id.tv_distance, txtDistance)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val tvDistance = helper.getView<TextView>(R.id.tv_distance)
        val tvLightNum = helper.getView<TextView>(R.id.tv_light_num)
        if (item.lightList.size > 0) {
            tvLightNum.text = item.lightList.size.toString()
            // recycled holders may still be hidden from an earlier item
            tvLightNum.visibility = View.VISIBLE
        } else {
            tvLightNum.visibility = View.GONE
        }
        tvTime.isSelected = mSelectedIndex == helper.layoutPosition
        tvDistance.isSelected = mSelectedIndex == helper.layoutPosition
        tvLightNum.isSelected = mSelectedIndex == helper.layoutPosition
    }

    /**
     * This starts at 0, so the first row is highlighted. setSelectedIndex does not notify the
     * adapter, so rows change only when they are rebound.
     */
    private var mSelectedIndex: Int = 0

    fun setSelectedIndex(index: Int) {
        mSelectedIndex = index
    }
}
