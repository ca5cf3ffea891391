/*
 * Binds MyFavoriteLoc entries to rows, and each binding writes the item's name to tv_name and its
 * address to tv_address, with no other per-row state.
 */
package com.valtelio.ridemap.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R
import com.valtelio.ridemap.bean.MyFavoriteLoc

class FavoritesListAdapter(layoutResId: Int, data: MutableList<MyFavoriteLoc>) :
    BaseQuickAdapter<MyFavoriteLoc, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MyFavoriteLoc) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_address, item.address)
    }
}
