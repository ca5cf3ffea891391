/*
 * Lets the rider change the map settings kept in myPreferences, the store that showSettings reads
 * from and every listener writes to. Radio groups turn the checked button's view id back into a
 * stored integer through modeButtons, broadcastButtons and musicButtons. The route rows store
 * their list index, and the plate, the restriction switch and the displacement are stored as they
 * change. showSettings runs on every onResume, so edits made in LicenseEditActivity appear on
 * return, and it runs again after a confirmed reset.
 */
package com.valtelio.ridemap.ui

import android.content.Intent
import android.widget.RadioButton
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.databinding.ActivityMapSettingBinding
import com.valtelio.ridemap.widget.dialog.ControlTipsDialogFragment

/**
 * 地图设置：存于 "rideMap_" 偏好，供 NaviActivity、NaviManager、MapInfoView 读取；每次回到本页重新显示
 */
class MapSettingActivity : BaseActivity<ActivityMapSettingBinding>() {
    /**
     * "day_night_mode"：0 自动，1 白天，2 黑夜
     */
    private val modeButtons by lazy { mapOf(0 to viewBinding.auto, 1 to viewBinding.day, 2 to viewBinding.night) }
    /**
     * "broadcast_mode"：1 简洁，2 详细（默认），3 极简
     */
    private val broadcastButtons by lazy {
        mapOf(1 to viewBinding.broadcastSimple, 2 to viewBinding.broadcastDetail, 3 to viewBinding.broadcastLeast)
    }
    /**
     * "music_mode"：0 压低音量，1 暂停音乐（默认）
     */
    private val musicButtons by lazy { mapOf(0 to viewBinding.lowerVoice, 1 to viewBinding.pauseMusic) }
    /**
     * "line_preference" 即行的下标，顺序同 MapInfoView
     */
    private val preferenceRows by lazy {
        // The list position is the stored value: suggestionDefault is 0, suggestionAvoidJam is 1,
        // and so on up to suggestionTime at 6.
        viewBinding.run {
            listOf(suggestionDefault, suggestionAvoidJam, suggestionHighWay, suggestionNormalWay,
                suggestionNoToll, suggestionDistance, suggestionTime)
        }
    }

    override fun getViewBing(): ActivityMapSettingBinding = ActivityMapSettingBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initViews() {
        viewBinding.titleBar.tvTitle.setText(R.string.activity_personal_center_setting)
    }

    override fun addEvents() {
        // Each checked change goes through saveChecked, so the stored number is the map key, not
        // the view id; for example, checking night stores 2.
        viewBinding.modeGroup.setOnCheckedChangeListener { _, id -> saveChecked("day_night_mode", modeButtons, id) }
        viewBinding.broadcastGroup.setOnCheckedChangeListener { _, id -> saveChecked("broadcast_mode", broadcastButtons, id) }
        viewBinding.musicMode.setOnCheckedChangeListener { _, id -> saveChecked("music_mode", musicButtons, id) }
        // A click stores the row's index (suggestionNoToll stores 4) and marks only that row as
        // selected.
        preferenceRows.forEachIndexed { index, row ->
            row.setOnClickListener {
                myPreferences.edit().putInt("line_preference", index).apply()
                preferenceRows.forEach { it.isSelected = it == row }
            }
        }
        ClickUtils.applySingleDebouncing(viewBinding.layoutLicense) {
            startActivity(Intent(this, LicenseEditActivity::class.java))
        }
        // Turning the switch off is always stored; turning it on is stored only when car_license
        // holds a non-empty string.
        viewBinding.limitDrive.setOnClickListener {
            // 未保存车牌时先去填写车牌，保存后由 LicenseEditActivity 打开限行
            if (viewBinding.limitDrive.isChecked && myPreferences.getString("car_license", "").isNullOrEmpty()) {
                viewBinding.limitDrive.isChecked = false
                startActivity(Intent(this, LicenseEditActivity::class.java).putExtra("need_save_config", true))
            } else {
                myPreferences.edit().putBoolean("travel_switch", viewBinding.limitDrive.isChecked).apply()
            }
        }
        // Stores the raw text on every edit; clearing the field stores an empty string rather than
        // removing the key.
        viewBinding.etDisplacement.doAfterTextChanged {
            myPreferences.edit().putString("car_displacement", it?.toString() ?: "").apply()
        }
        ClickUtils.applySingleDebouncing(viewBinding.btnReset) {
            ControlTipsDialogFragment(getString(R.string.tips_reset_setting), object : ControlTipsDialogFragment.ClickListener {
                override fun onClickConfirm() {
                    // 删除各项，读取方即回到默认值
                    val editor = myPreferences.edit()
                    listOf("day_night_mode", "broadcast_mode", "music_mode", "line_preference", "car_license",
                        "travel_switch", "car_displacement").forEach { editor.remove(it) }
                    editor.apply()
                    // With the keys gone, showSettings shows each reader's default: auto,
                    // detailed, pause music, row 0, no plate and the switch off.
                    showSettings()
                }
            }).showAllowingStateLoss(supportFragmentManager, ControlTipsDialogFragment::class.java.simpleName)
        }
    }

    override fun onResume() {
        super.onResume()
        showSettings()
    }

    /**
     * Looks up the checked view id among the map's buttons; an id with no match, such as -1 when a
     * group is cleared, leaves the stored value as it was.
     */
    private fun saveChecked(key: String, buttons: Map<Int, RadioButton>, checkedId: Int) {
        buttons.entries.firstOrNull { it.value.id == checkedId }?.let {
            myPreferences.edit().putInt(key, it.key).apply()
        }
    }

    /**
     * 按已存的值（没有时为读取方的默认值）显示各项设置
     */
    private fun showSettings() {
        // A stored code that is not in the map, such as day_night_mode 5, gives null and leaves
        // the group as it is. Changing a check here runs the group listener, which writes the same
        // code back.
        modeButtons[myPreferences.getInt("day_night_mode", 0)]?.isChecked = true
        broadcastButtons[myPreferences.getInt("broadcast_mode", 2)]?.isChecked = true
        musicButtons[myPreferences.getInt("music_mode", 1)]?.isChecked = true
        val preference = myPreferences.getInt("line_preference", 0)
        preferenceRows.forEachIndexed { index, row -> row.isSelected = index == preference }
        viewBinding.carLicense.text = myPreferences.getString("car_license", "")
        viewBinding.limitDrive.isChecked = myPreferences.getBoolean("travel_switch", false)
        // setText passes through doAfterTextChanged from addEvents, so the shown text is written
        // back to car_displacement.
        viewBinding.etDisplacement.setText(myPreferences.getString("car_displacement", ""))
    }
}
