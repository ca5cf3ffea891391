/*
 * Binds MapPointList items to rows, showing the name in tv_poi_name and using item.icon directly
 * as the drawable resource id for imgContext.
 */
package com.valtelio.ridemap.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R
import com.valtelio.ridemap.bean.MapPointList

class MapPoiListAdapter(layoutResId: Int, data: MutableList<MapPointList>) : BaseQuickAdapter<MapPointList, BaseViewHolder>(layoutResId,data){

    override fun convert(helper: BaseViewHolder, item: MapPointList) {
        helper.setText(R.id.tv_poi_name,item.name)
        val img = helper.getView<ImageView>(R.id.imgContext)
        img.setImageResource(item.icon)
    }
}
