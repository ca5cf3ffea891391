/*
 * Builds a personal-center screen as a fixed, non-scrolling list of three rows, each opening
 * another activity when tapped, plus toolbar buttons to go back or open account settings. The lazy
 * dataList feeds the lazy section adapter. The click listener set in initViews indexes that same
 * list by adapter position, so list order decides which row opens which screen.
 */
package com.valtelio.ridemap.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.bean.SettingSection
import com.valtelio.ridemap.databinding.ActivityPersonalCenterBinding

class PersonalCenterActivity : BaseActivity<ActivityPersonalCenterBinding>() {
    /**
     * Built on first access, so getString runs only once the activity is in use; the adapter below
     * is handed this same list instance.
     */
    val dataList: ArrayList<SettingSection> by lazy {
        arrayListOf(
            SettingSection(
                R.mipmap.ic_my_collect,
                getString(R.string.activity_personal_center_favorites),
                cls = FavoritesActivity::class.java
            ),
            SettingSection(
                R.mipmap.ic_setting,
                getString(R.string.activity_personal_center_setting),
                cls = MapSettingActivity::class.java
            ),
            SettingSection(
                R.mipmap.ic_download,
                getString(R.string.activity_personal_center_offline_map),
                cls = OfflineAMapActivity::class.java
            )
        )
    }

    /**
     * Header and item rows share one layout, and convertHeader leaves header rows unfilled.
     */
    val adapter: BaseSectionQuickAdapter<SettingSection, BaseViewHolder> by lazy {
        object : BaseSectionQuickAdapter<SettingSection, BaseViewHolder>(
            R.layout.activity_personal_center_item_list_order,
            R.layout.activity_personal_center_item_list_order,
            dataList
        ) {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun convert(holder: BaseViewHolder, item: SettingSection) {
                val title = holder.getView<TextView>(R.id.tv_setting_section_title)
                val status = holder.getView<TextView>(R.id.tv_setting_section_status)
                val icon = holder.getView<ImageView>(R.id.iv_setting_section_prepend)
                val line = holder.getView<View>(R.id.v_item_personal_center_line)
                title.text = item.title
                status.text = item.status
                icon.setImageDrawable(getDrawable(item.iconId))
                // The offline map row is the last one and has no divider
                if (item.title == getString(R.string.activity_personal_center_offline_map)) {
                    // The row is matched by its localized title text, so any other row given the
                    // same title would also lose its divider.
                    line.visibility = View.GONE
                }
            }

            override fun convertHeader(helper: BaseViewHolder, item: SettingSection) {

            }
        }
    }

    override fun getViewBing(): ActivityPersonalCenterBinding {
        return ActivityPersonalCenterBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Turning off vertical scrolling keeps the three rows laid out in place instead of
        // scrolling inside their own view.
        val layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        viewBinding.rvActivityPersonalCenterItemList.layoutManager = layoutManager
        viewBinding.rvActivityPersonalCenterItemList.adapter = adapter
        // Position indexes dataList directly; for example, tapping position 1 starts
        // MapSettingActivity. This matches because the adapter holds that list and no header rows.
        adapter.setOnItemClickListener { _, _, position ->
            ActivityUtils.startActivity(Intent(this, dataList[position].cls))
        }
    }

    override fun initData() {

    }

    override fun addEvents() {

        // Debouncing ignores rapid repeat taps, so one burst of taps finishes the screen or starts
        // account settings only once.
        ClickUtils.applySingleDebouncing(viewBinding.includeActivityPersonalCenterToolbar.ivBack) {
            finish()
        }
        ClickUtils.applySingleDebouncing(viewBinding.includeActivityPersonalCenterToolbar.ivSettings) {
            ActivityUtils.startActivity(Intent(this, AccountSettingActivity::class.java))
        }
    }

}
