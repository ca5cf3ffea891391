/*
 * Lists candidate navigation paths in a horizontal list and offers a seven-row route-preference
 * picker. The picker's chosen index is read from shared preferences when the view is built,
 * written back on each pick, and reported through OnMapInfoListener together with route taps. The
 * remaining buttons report through OnMapInfoClickListener. Callers fill the list with
 * updateListView and highlight a path with setSelectedPath.
 */
package com.valtelio.ridemap.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.navi.model.AMapNaviPath
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.adapter.PlanListAdapter
import com.valtelio.ridemap.databinding.ViewMapInfoBinding

class MapInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ViewMapInfoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    interface OnMapInfoListener {

        fun onRouteItemClick(naviPath: AMapNaviPath)

        fun onPreferenceChange()

    }

    interface OnMapInfoClickListener {

        fun onHandcart()

        fun onVehicleMachine()

        fun onMobile()

        fun onFreshen()
    }

    /**
     * The label for a picker row is the entry at that row's child position in linePreference, so
     * this order must match those children. The stored "line_preference" value indexes this list.
     */
    private val mListPref: ArrayList<String> = arrayListOf(
        "突破者推荐", "躲避拥堵", "高速优先", "少走高速", "少收费", "距离最短", "时间最短"
    )

    /**
     * Both listeners start null, and each add call replaces the previous one. Events that arrive
     * before a listener is attached are dropped by the safe calls.
     */
    private var listener: OnMapInfoListener? = null
    private var mListener: OnMapInfoClickListener? = null

    // Must be initialized before init, the adapter is created on it in initViews()
    private val mDataList = ArrayList<AMapNaviPath>()

    /**
     * initViews must run first. clickEvents attaches to mPlanListAdapter, and reading that
     * lateinit before initViews assigns it would throw.
     */
    init {
        initViews()
        clickEvents()
    }

    private lateinit var mPlanListAdapter: PlanListAdapter

    @SuppressLint("NotifyDataSetChanged")
    private fun clickEvents() {
        val suggestions = arrayOf<RelativeLayout>(
            viewBinding.suggestionDefault,
            viewBinding.suggestionAvoidJam,
            viewBinding.suggestionHighWay,
            viewBinding.suggestionNormalWay,
            viewBinding.suggestionNoToll,
            viewBinding.suggestionDistance,
            viewBinding.suggestionTime
        )

        // The clicked row's index comes from its position among linePreference's children, not
        // from this array. For example, tapping the third child stores 2 and shows mListPref[2].
        // The picker then closes and the listener is told.
        ClickUtils.applySingleDebouncing(suggestions) {
            // Clearing every child first leaves only the tapped row selected.
            cleanSelectedStatus()
            it.isSelected = true
            val count = viewBinding.linePreference.childCount
            for (i in 0 until count) {
                if (it == viewBinding.linePreference.getChildAt(i)) {
                    LogUtils.d("view index: $i")
                    RideMapApplication.prefs.edit().putInt("line_preference", i).apply()
                    viewBinding.tvPreference.text = mListPref[i]
                }
            }

            viewBinding.linePreference.visibility = GONE

            listener ?.onPreferenceChange()
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvPreference) {
            if (viewBinding.linePreference.isVisible) {
                viewBinding.linePreference.visibility = GONE
            } else {
                viewBinding.linePreference.visibility = VISIBLE
            }
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvHandcart) {
            mListener?.onHandcart()
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvVehicleMachine) {
            mListener?.onVehicleMachine()
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvMobile) {
            mListener?.onMobile()
        }

        ClickUtils.applySingleDebouncing(viewBinding.ivFreshen) {
            mListener?.onFreshen()
        }

        // position indexes mDataList directly, since the adapter shows that list in order. The
        // selection is redrawn before the listener receives the path.
        mPlanListAdapter.setOnItemClickListener { _, _, position ->
            mPlanListAdapter.setSelectedIndex(position)
            mPlanListAdapter.notifyDataSetChanged()
            listener?.onRouteItemClick(mDataList[position])
        }
    }

    private fun cleanSelectedStatus() {
        val count = viewBinding.linePreference.childCount
        for (i in 0 until count) {
            viewBinding.linePreference.getChildAt(i).isSelected = false
        }
    }

    private fun initViews() {
        mPlanListAdapter = PlanListAdapter(R.layout.item_plan_list, mDataList)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.ryPlan.layoutManager = manager
        viewBinding.ryPlan.adapter = mPlanListAdapter
        // Both buttons start hidden, and nothing in this class shows them again.
        viewBinding.tvVehicleMachine.visibility = GONE
        viewBinding.tvHandcart.visibility = GONE

        // Falls back to index 0 when no value is stored, so the first row and mListPref[0] are
        // shown.
        val savedIndex = RideMapApplication.prefs.getInt("line_preference", 0)
        val view = viewBinding.linePreference.getChildAt(savedIndex)
        view.isSelected = true
        viewBinding.tvPreference.text = mListPref[savedIndex]
    }

    fun showPrefView(isShow: Boolean) {
        if (isShow) {
            viewBinding.tvPreference.visibility = VISIBLE
        } else {
            // Hiding the toggle also closes the picker, so the picker cannot stay open without its
            // toggle.
            viewBinding.tvPreference.visibility = GONE
            viewBinding.linePreference.visibility = GONE
        }
    }

    fun setHandcartText(text: String) {
        viewBinding.tvHandcart.text = text
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPath(naviPath: AMapNaviPath) {
        // Matches by pathid. If several entries share the id, the last one wins. If none match,
        // the earlier selection stays, but the list is still redrawn.
        mDataList.forEachIndexed { index, aMapNaviPath ->
            if (aMapNaviPath.pathid == naviPath.pathid) {
                mPlanListAdapter.setSelectedIndex(index)
            }
        }
        mPlanListAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateListView(pathList: ArrayList<AMapNaviPath>) {
        // Refills the same list object the adapter was built with instead of replacing it, so the
        // adapter shows the new paths. The selected index is not reset here.
        mDataList.clear()
        mDataList.addAll(pathList)
        mPlanListAdapter.notifyDataSetChanged()
    }

    fun addListener(listener: OnMapInfoListener) {
        this.listener = listener
    }

    fun addMapListener(listener: OnMapInfoClickListener) {
        this.mListener = listener
    }

}
