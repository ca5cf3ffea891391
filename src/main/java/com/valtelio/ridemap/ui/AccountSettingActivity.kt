/*
 * Builds a non-scrolling list of five account-setting rows and opens each row's screen when
 * tapped. dataList holds the rows, the adapter draws them, and initViews attaches both to the
 * RecyclerView along with the click handler. Both properties are lazy, so their getString calls
 * run on first use, which in this class is initViews. Rows are told apart by comparing their title
 * text with string resources. The personalized-recommendation row shows a Switch instead of an
 * arrow, and its state is stored in the "rideMap_" SharedPreferences under
 * "personalized_recommend_switch".
 */
package com.valtelio.ridemap.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.bean.SettingSection
import com.valtelio.ridemap.databinding.ActivityAccountSettingBinding
import com.valtelio.ridemap.network.ApiConstants

/**
 * 账号设置
 */
class AccountSettingActivity : BaseActivity<ActivityAccountSettingBinding>() {
    /**
     * Order here is display order and is also what click positions index into. Titles are stored
     * as resolved strings, which is why later checks compare text rather than resource ids.
     */
    val dataList: ArrayList<SettingSection> by lazy {
        arrayListOf<SettingSection>().apply {
            add(SettingSection(R.drawable.ic_activity_personal_center_item_next, getString(R.string.activity_account_setting_service_agreement), cls = WebActivity::class.java, webUrl = ApiConstants.AGREEMENT_URL))
            add(SettingSection(R.drawable.ic_activity_personal_center_item_privacy, getString(R.string.activity_account_setting_privacy_policy), cls = WebActivity::class.java, webUrl = ApiConstants.PRIVACY_URL))
            add(SettingSection(R.drawable.ic_activity_personal_center_item_about, getString(R.string.activity_account_setting_about_us), cls = AboutUsActivity::class.java))
            add(SettingSection(R.drawable.ic_activity_personal_center_item_next, getString(R.string.activity_account_setting_feedback), cls = FeedBackActivity::class.java))
            // This is the only row without a cls. The click handler returns early for it, so
            // Intent never receives a null class.
            add(SettingSection(R.drawable.ic_activity_personal_center_item_next, getString(R.string.activity_account_setting_personalized_recommend)))
        }
    }

    override fun getViewBing(): ActivityAccountSettingBinding = ActivityAccountSettingBinding.inflate(layoutInflater)

    val adapter: BaseSectionQuickAdapter<SettingSection, BaseViewHolder> by lazy {
        // The same layout is passed for headers and items, and convertHeader draws nothing, so any
        // header section would show as an empty item row.
        object : BaseSectionQuickAdapter<SettingSection, BaseViewHolder>(R.layout.item_personal_center_item, R.layout.item_personal_center_item, dataList) {
            @SuppressLint("UseCompatLoadingForDrawables", "UseSwitchCompatOrMaterialCode")
            override fun convert(holder: BaseViewHolder, item: SettingSection) {
                val tvName: TextView = holder.getView(R.id.tv_item_personal_center_item_name)
                val tvStatus: TextView = holder.getView(R.id.tv_item_personal_center_item_status)
                val iv: ImageView = holder.getView(R.id.iv_item_personal_center_item_icon)
                val divider: View = holder.getView(R.id.v_item_personal_center_item_divider)
                val nextIv: ImageView = holder.getView(R.id.iv_item_personal_center_item_next)
                val switch: Switch = holder.getView(R.id.switch_item_personal_center_item)
                tvName.text = item.title
                tvStatus.text = item.status
                // getDrawable(int) is the Context method, which needs API 21 and explains the
                // UseCompatLoadingForDrawables suppression.
                iv.setImageDrawable(getDrawable(item.iconId))
                if (item.title == getString(R.string.activity_account_setting_version)) {
                    divider.visibility = View.GONE
                }
                // Only this row swaps the next arrow for the switch. Its checked state is read
                // from preferences on each bind and defaults to true when nothing has been saved
                // yet.
                if (item.title == getString(R.string.activity_account_setting_personalized_recommend)) {
                    nextIv.visibility = View.GONE
                    switch.visibility = View.VISIBLE
                    switch.isChecked =
                        RideMapApplication.context.getSharedPreferences("rideMap_", Context.MODE_PRIVATE).getBoolean("personalized_recommend_switch", true)
                }
                // A Switch toggles itself before invoking its click listener, so isChecked here is
                // already the new state. apply() writes it asynchronously.
                switch.setOnClickListener {
                    RideMapApplication.context.getSharedPreferences("rideMap_", Context.MODE_PRIVATE).edit()
                        .putBoolean("personalized_recommend_switch", switch.isChecked).apply()
                }
            }

            /**
             * Intentionally empty: no header rows are drawn.
             */
            override fun convertHeader(helper: BaseViewHolder, item: SettingSection) {
            }

        }
    }

    override fun initViews() {
        viewBinding.includeActivityPersonalCenterToolbar.tvTitle.text = getString(R.string.title_account_setting)
        // Vertical scrolling is disabled on the layout manager, so the RecyclerView never scrolls
        // its own contents.
        val layoutManager = object : LinearLayoutManager(this@AccountSettingActivity, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        viewBinding.rvActivityPersonalCenterItemList.layoutManager = layoutManager
        viewBinding.rvActivityPersonalCenterItemList.adapter = adapter
        // The recommendation row is handled by its switch. Every other row has a cls. The about
        // and feedback rows have no webUrl, so it is passed as null.
        adapter.setOnItemClickListener { _, _, position ->
            if (dataList[position].title == getString(R.string.activity_account_setting_personalized_recommend)) {
                // 不操作
                return@setOnItemClickListener
            } else {
                val bundle = Bundle()
                // "bar_title" is the extra AboutUsActivity reads for its title bar, so tapping the
                // about row titles that screen with this row's text.
                bundle.putString("bar_title", dataList[position].title)
                bundle.putString("web_url", dataList[position].webUrl)
                val intent = Intent(this, dataList[position].cls)
                intent.putExtras(bundle)
                ActivityUtils.startActivity(intent)
            }
        }
    }

    override fun addEvents() {
        // Debounced so several quick taps on the back icon call finish only once.
        ClickUtils.applySingleDebouncing(viewBinding.includeActivityPersonalCenterToolbar.ivBack) {
            finish()
        }
    }

    override fun initData() {
    }
}
