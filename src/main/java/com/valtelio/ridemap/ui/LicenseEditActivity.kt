/*
 * Builds a vehicle plate from a province entry plus up to six characters, using one grid keyboard
 * that swaps between two key sets. The adapter reads the shared dataList. showProvinces and
 * showLetters refill that list and flip isProvinceSelect, which decides both how a tap is handled
 * and whether a key shows the selected highlight. On start, initCarLicense splits a stored
 * 7-character plate into the two fields, then initRecyclerView loads the province keys. Completing
 * joins both fields, writes the result to prefs and closes the screen.
 */
package com.valtelio.ridemap.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.bean.ItemInfo
import com.valtelio.ridemap.databinding.ActivityLicenseEditBinding
import com.valtelio.ridemap.widget.SpaceItemDecoration

class LicenseEditActivity : BaseActivity<ActivityLicenseEditBinding>() {

    /**
     * Read from the "need_save_config" extra; when true, a successful completion also sets
     * "travel_switch" to true.
     */
    var isNeedSaveLimitConfig = false
    /**
     * Index into provinces of the chosen entry. It matches an adapter position because province
     * keys always fill dataList from position 0.
     */
    var selectedIndex = 0

    /**
     * Lazy because getString needs the activity's resources. The same 31 ItemInfo instances are
     * reused on every swap back to this key set.
     */
    val provinces by lazy {
        arrayListOf(
            ItemInfo(getString(R.string.province_1)),
            ItemInfo(getString(R.string.province_2)),
            ItemInfo(getString(R.string.province_3)),
            ItemInfo(getString(R.string.province_4)),
            ItemInfo(getString(R.string.province_5)),
            ItemInfo(getString(R.string.province_6)),
            ItemInfo(getString(R.string.province_7)),
            ItemInfo(getString(R.string.province_8)),
            ItemInfo(getString(R.string.province_9)),
            ItemInfo(getString(R.string.province_10)),
            ItemInfo(getString(R.string.province_11)),
            ItemInfo(getString(R.string.province_12)),
            ItemInfo(getString(R.string.province_13)),
            ItemInfo(getString(R.string.province_14)),
            ItemInfo(getString(R.string.province_15)),
            ItemInfo(getString(R.string.province_16)),
            ItemInfo(getString(R.string.province_17)),
            ItemInfo(getString(R.string.province_18)),
            ItemInfo(getString(R.string.province_19)),
            ItemInfo(getString(R.string.province_20)),
            ItemInfo(getString(R.string.province_21)),
            ItemInfo(getString(R.string.province_22)),
            ItemInfo(getString(R.string.province_23)),
            ItemInfo(getString(R.string.province_24)),
            ItemInfo(getString(R.string.province_25)),
            ItemInfo(getString(R.string.province_26)),
            ItemInfo(getString(R.string.province_27)),
            ItemInfo(getString(R.string.province_28)),
            ItemInfo(getString(R.string.province_29)),
            ItemInfo(getString(R.string.province_30)),
            ItemInfo(getString(R.string.province_31)),
        )
    }
    /**
     * The last key is the back key, which the click handler recognises by comparing its title with
     * the same string resource.
     */
    val letters by lazy {
        arrayListOf(
            ItemInfo(getString(R.string.a)),
            ItemInfo(getString(R.string.b)),
            ItemInfo(getString(R.string.c)),
            ItemInfo(getString(R.string.d)),
            ItemInfo(getString(R.string.e)),
            ItemInfo(getString(R.string.f)),
            ItemInfo(getString(R.string.g)),
            ItemInfo(getString(R.string.h)),
            ItemInfo(getString(R.string.j)),
            ItemInfo(getString(R.string.k)),
            ItemInfo(getString(R.string.l)),
            ItemInfo(getString(R.string.m)),
            ItemInfo(getString(R.string.n)),
            ItemInfo(getString(R.string.p)),
            ItemInfo(getString(R.string.q)),
            ItemInfo(getString(R.string.r)),
            ItemInfo(getString(R.string.s)),
            ItemInfo(getString(R.string.t)),
            ItemInfo(getString(R.string.u)),
            ItemInfo(getString(R.string.v)),
            ItemInfo(getString(R.string.w)),
            ItemInfo(getString(R.string.x)),
            ItemInfo(getString(R.string.y)),
            ItemInfo(getString(R.string.z)),
            ItemInfo(getString(R.string.zero)),
            ItemInfo(getString(R.string.one)),
            ItemInfo(getString(R.string.two)),
            ItemInfo(getString(R.string.three)),
            ItemInfo(getString(R.string.four)),
            ItemInfo(getString(R.string.five)),
            ItemInfo(getString(R.string.six)),
            ItemInfo(getString(R.string.seven)),
            ItemInfo(getString(R.string.eight)),
            ItemInfo(getString(R.string.nine)),
            ItemInfo(getString(R.string.back)),
        )
    }

    /**
     * The adapter holds this exact list, so it is only changed in place, and each change must be
     * reported through a notify call.
     */
    val dataList = ArrayList<ItemInfo>()
    val adapter: BaseQuickAdapter<ItemInfo, BaseViewHolder> by lazy {

        object : BaseQuickAdapter<ItemInfo, BaseViewHolder>(
            R.layout.item_license_char, dataList
        ) {
            override fun convert(holder: BaseViewHolder, item: ItemInfo) {
                holder.setText(R.id.car_license_char, item.title)
                // The selected highlight is only shown in province mode, by matching the row
                // position against selectedIndex; letter keys are cleared of it.
                holder.getView<View>(R.id.btn_repo_char).isSelected =
                    isProvinceSelect && (selectedIndex == holder.adapterPosition)
            }
        }
    }
    /**
     * Starts true to match the province keys that initRecyclerView loads first.
     */
    var isProvinceSelect = true

    override fun getViewBing(): ActivityLicenseEditBinding {
        return ActivityLicenseEditBinding.inflate(layoutInflater)
    }

    override fun initData() {}

    override fun initViews() {
        isNeedSaveLimitConfig = intent.getBooleanExtra("need_save_config", false)
        // Runs before the adapter is attached, so selectedIndex is already restored when the first
        // rows bind and the stored province shows as highlighted.
        initCarLicense()
        initRecyclerView()
    }

    override fun addEvents() {
        ClickUtils.applySingleDebouncing(viewBinding.btnBack) {
            finish()
        }
        // Each field only switches the keyboard when the other key set is showing, so tapping the
        // active field does nothing.
        ClickUtils.applySingleDebouncing(viewBinding.province) {
            if (!isProvinceSelect) showProvinces()
        }
        ClickUtils.applySingleDebouncing(viewBinding.licenseInput) {
            if (isProvinceSelect) showLetters()
        }

        ClickUtils.applySingleDebouncing(viewBinding.btnComplete) {
            val province = viewBinding.province.text.toString()
            val licenseNumber = viewBinding.licenseInput.text.toString()
            // For example, a one-character province with four number characters gives 5, so only
            // the tip shows.
            val size = province.length + licenseNumber.length
            when {
                // Totals of 1 to 6 characters (a province alone, or a short number) are rejected
                // with a tip. Only a whole plate of 7 (or nothing at all) is stored and closes the screen.
                size in 1..6 -> {
                    ToastUtils.showShort(R.string.ride_limit_tips)
                }

                else -> {
                    // An empty total also reaches this branch and stores an empty string, which
                    // clears the saved plate.
                    RideMapApplication.prefs.edit().putString("car_license", province + licenseNumber).apply()
                    // This branch can only turn the switch on; nothing here turns it off.
                    if (isNeedSaveLimitConfig) {
                        RideMapApplication.prefs.edit().putBoolean("travel_switch", true).apply()
                    }
                    finish()
                }
            }
        }
    }

    fun initRecyclerView() {
        dataList.addAll(provinces)
        val manager = GridLayoutManager(this, 4)
        viewBinding.recyclerView.layoutManager = manager
        // Four columns and a spacing of 4 are used for both key sets.
        viewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(4))
        viewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (isProvinceSelect) {
                // Picking a province records its position and moves straight to the number keys,
                // which rebinds the grid.
                selectedIndex = position
                viewBinding.province.text = dataList[position].title
                showLetters()
            } else {
                val licenseNumber = viewBinding.licenseInput.text.toString()
                val licenseChars = dataList[position].title
                // A key is treated as back only if its title equals the back string.
                if (licenseChars == getString(R.string.back)) {
                    // Back on an empty number does nothing.
                    if (licenseNumber.isNotEmpty()) {
                        viewBinding.licenseInput.text =
                            licenseNumber.substring(0, licenseNumber.length - 1)
                    }
                } else {
                    // Taps past six characters are ignored. With a one-character province this
                    // caps the plate at 7, the only non-empty length that completion accepts.
                    if (licenseNumber.length >= 6) {
                        return@setOnItemClickListener
                    }
                    viewBinding.licenseInput.text = licenseNumber + licenseChars
                }

                // Marks the input as selected only while it has text, the same rule initCarLicense
                // applies.
                viewBinding.licenseInput.isSelected = viewBinding.licenseInput.text.isNotEmpty()
            }
        }
    }

    fun initCarLicense() {
        val licenseNumber = RideMapApplication.prefs.getString("car_license", "")
        // Only a stored value of exactly 7 characters is restored. For example, a stored
        // 7-character plate puts its last six characters in the input and looks up its first
        // character among the provinces.
        if (!licenseNumber.isNullOrEmpty() && licenseNumber.length == 7) {
            viewBinding.licenseInput.text = licenseNumber.substring(1, licenseNumber.length)

            val province = licenseNumber.first().toString()
            // If no province title matches, the province field keeps its layout text and
            // selectedIndex stays 0.
            provinces.forEachIndexed { i, value ->
                if (value.title == province) {
                    selectedIndex = i
                    viewBinding.province.text = province
                }
            }
        }
        // Runs even when nothing was restored, so an empty input starts unselected.
        viewBinding.licenseInput.isSelected = viewBinding.licenseInput.text.isNotEmpty()
    }

    /**
     * Removal is reported with the old size before clearing, and insertion with the new size after
     * filling. This keeps RecyclerView's counts in step when the sets differ in size (31 against
     * 35).
     */
    fun showProvinces() {
        // Set before notifying, so the rebound rows already use province mode in convert and the
        // highlight returns.
        isProvinceSelect = true

        val itemCount = dataList.size
        adapter.notifyItemRangeRemoved(0, itemCount)
        dataList.clear()
        dataList.addAll(provinces)
        adapter.notifyItemRangeInserted(0, dataList.size)
    }

    fun showLetters() {
        // Set before the rebind so convert clears every highlight on the letter keys.
        isProvinceSelect = false

        val itemCount = dataList.size
        adapter.notifyItemRangeRemoved(0, itemCount)
        dataList.clear()
        dataList.addAll(letters)
        adapter.notifyItemRangeInserted(0, dataList.size)
    }
}
