/*
 * Builds a screen of two four-column grids of nearby-service categories: a "commonly used" grid
 * whose entries carry icons, and a journey grid whose entries carry only titles. Each grid's
 * adapter is built from a lazily created list, so tapping position n looks up entry n of that same
 * list. A tap opens SearchPoiActivity with the entry's title under the key "intent_title".
 * initViews sets up both grids, and that first access is what creates the lists and adapters.
 */
package com.valtelio.ridemap.ui

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.bean.ItemInfo
import com.valtelio.ridemap.databinding.ActivityAroundServiceBinding
import com.valtelio.ridemap.widget.SpaceGridItemDecoration

class AroundServiceActivity : BaseActivity<ActivityAroundServiceBinding>() {

    /**
     * Inflates the generated binding; the viewBinding used by the init methods is presumably built
     * from this result.
     */
    override fun getViewBing(): ActivityAroundServiceBinding {
        return ActivityAroundServiceBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        BarUtils.setStatusBarLightMode(this, true)
        initUseFrequentlyView()
        initJourneyView()
    }

    /**
     * Lazy, because getString needs the activity's resources, which are not available while the
     * activity object is being constructed.
     */
    val frequentlyList by lazy {
        arrayListOf<ItemInfo>(
            ItemInfo(getString(R.string.around_toilet), R.drawable.icon_public_toilet),
            ItemInfo(getString(R.string.around_gas_station), R.drawable.icon_gas_station),
            ItemInfo(getString(R.string.around_parking), R.drawable.icon_parking_lot),
            ItemInfo(getString(R.string.around_food), R.drawable.icon_food),
            ItemInfo(getString(R.string.around_hotel), R.drawable.icon_hotel),
            ItemInfo(getString(R.string.around_wash_car), R.drawable.icon_wash_car),
            ItemInfo(getString(R.string.around_bank), R.drawable.icon_bank),
            ItemInfo(getString(R.string.around_shopping), R.drawable.icon_shopping)
        )
    }

    /**
     * The adapter is created from frequentlyList and shares its order, so click positions map back
     * to that list.
     */
    val frequentlyAdapter by lazy {
        object :
            BaseQuickAdapter<ItemInfo, BaseViewHolder>(R.layout.item_simple_icon, frequentlyList) {

            /**
             * Binds each entry's title and icon resource into the item_simple_icon layout.
             */
            override fun convert(holder: BaseViewHolder, item: ItemInfo) {
                holder.setText(R.id.title, item.title)
                holder.setImageResource(R.id.icon, item.iconId)
            }
        }
    }

    fun initUseFrequentlyView() {
        viewBinding.titleBar.tvTitle.text = getString(R.string.commonly_used)
        val layoutManager = GridLayoutManager(this, 4)
        viewBinding.useFrequentlyList.layoutManager = layoutManager
        // Spacing is 10dp converted to pixels, and the 4 passed here matches the span count of the
        // GridLayoutManager.
        viewBinding.useFrequentlyList.addItemDecoration(SpaceGridItemDecoration(ConvertUtils.dp2px(10f), 4))
        viewBinding.useFrequentlyList.adapter = frequentlyAdapter
        frequentlyAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, SearchPoiActivity::class.java)
            // The extra key "intent_title" must match the key SearchPoiActivity reads.
            intent.putExtra("intent_title", frequentlyList[position].title)
            startActivity(intent)
        }
    }

    /**
     * Entries pass only a title, so the icon shown for each comes from ItemInfo's default iconId.
     */
    val journeyList by lazy {
        arrayListOf<ItemInfo>(
            ItemInfo(getString(R.string.around_gas_station)),
            ItemInfo(getString(R.string.around_wash_car)),
            ItemInfo(getString(R.string.around_motor_maintain)),
            ItemInfo(getString(R.string.around_service_area)),
            ItemInfo(getString(R.string.around_train_station)),
            ItemInfo(getString(R.string.around_airport))
        )
    }

    val journeyAdapter by lazy {
        object :
            BaseQuickAdapter<ItemInfo, BaseViewHolder>(R.layout.item_simple_icon, journeyList) {

            override fun convert(holder: BaseViewHolder, item: ItemInfo) {
                holder.setText(R.id.title, item.title)
                holder.setImageResource(R.id.icon, item.iconId)
            }
        }
    }

    /**
     * Uses the same grid setup, spacing and click handling as the commonly used grid, but with the
     * journey list.
     */
    fun initJourneyView() {
        val layoutManager = GridLayoutManager(this, 4)
        viewBinding.journeyList.layoutManager = layoutManager
        viewBinding.journeyList.addItemDecoration(SpaceGridItemDecoration(ConvertUtils.dp2px(10f), 4))
        viewBinding.journeyList.adapter = journeyAdapter
        journeyAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, SearchPoiActivity::class.java)
            intent.putExtra("intent_title", journeyList[position].title)
            startActivity(intent)
        }
    }

    /**
     * Left empty because all content is built locally in initViews.
     */
    override fun initData() {
    }

    override fun addEvents() {
    }

}
