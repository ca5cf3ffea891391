/*
 * Binds AMap input-tip results to rows, showing each Tip's name in tv_name and its address in
 * tv_address through chained BaseViewHolder setters.
 */
package com.valtelio.ridemap.adapter

import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R

class SearchListAdapter(layoutResId: Int, data: MutableList<Tip>) :
    BaseQuickAdapter<Tip, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Tip) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_address, item.address)
    }
}
