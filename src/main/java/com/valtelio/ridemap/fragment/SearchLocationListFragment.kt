/*
 * Shows place suggestions for typed text and keeps a search history. queryList sends an async AMap
 * input-tips request with this fragment as listener. onGetInputtips refills mTipsList, which the
 * adapter shares, and keeps only tips that have a POI id and a point. A tap passes the tip to the
 * registered OnLocationListItemClick and moves it to the front of the history, stored as JSON
 * under "search_history" in myPreferences. initViews must run before addEvents and before any
 * result arrives, since both use the lateinit adapter.
 */
package com.valtelio.ridemap.fragment

import android.annotation.SuppressLint
import android.content.Context
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.adapter.SearchListAdapter
import com.valtelio.ridemap.base.BaseFragment
import com.valtelio.ridemap.databinding.FragmentSearchListBinding
import com.valtelio.ridemap.map.PoiManager

class SearchLocationListFragment : BaseFragment<FragmentSearchListBinding>(), Inputtips.InputtipsListener {
    private lateinit var mPoiManager: PoiManager
    private lateinit var mSearchListAdapter: SearchListAdapter
    /**
     * The same list instance is given to the adapter, so changing it and then notifying the
     * adapter is how the view updates; click positions index into it.
     */
    private val mTipsList: ArrayList<Tip> = ArrayList()
    override fun getViewBing(): FragmentSearchListBinding {
        return FragmentSearchListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mPoiManager = PoiManager.instance
        mSearchListAdapter = SearchListAdapter(R.layout.item_poi_location_info, mTipsList)
        viewBinding.ryPoiList.adapter = mSearchListAdapter
        mSearchListAdapter.setEmptyView(R.layout.item_empty_view)

    }

    override fun addEvents() {
        mSearchListAdapter.setOnItemClickListener { adapter, view, position ->
            mOnLocationListItemClick?.clickTip(mTipsList[position])
            // The listener runs before saving; if none is set, the tap still records history.
            saveSearchHistory(mTipsList[position])
        }

    }
    /**
     * Puts tip first and drops any earlier entry with the same poiID, e.g. history [A, B, C] and a
     * tap on B gives [B, A, C].
     */
    fun saveSearchHistory(tip: Tip) {
        val historyList = ArrayList<Tip>()
        val existingHistory = getSearchHistory()

        if (existingHistory != null) {
            val iterator = existingHistory.iterator()
            while (iterator.hasNext()) {
                val historyTip = iterator.next()
                if (historyTip.poiID == tip.poiID) {
                    // Removing through the iterator drops duplicates without a
                    // ConcurrentModificationException during the loop.
                    iterator.remove()
                }
            }
            historyList.add(tip)
            historyList.addAll(existingHistory)
        } else {
            historyList.add(tip)
        }
        myPreferences.edit().putString("search_history", GsonUtils.toJson(historyList)).apply()
    }
    /**
     * Parses the JSON list under search_history with Gson; the TypeToken makes the elements come
     * back as Tip objects rather than generic maps.
     */
    fun getSearchHistory(): ArrayList<Tip>? {
        val historyJson = myPreferences.getString("search_history", "")
        return if (historyJson != null) {
            val typeToken = object : TypeToken<ArrayList<Tip>>() {}.type
            Gson().fromJson(historyJson, typeToken)
        } else null
    }

    fun queryList(info: String?, context: Context) {
        // Biases tips toward the city of RideMapApplication.myLocation, or an empty city when no
        // location is known; cityLimit false still allows results from other cities.
        val query = InputtipsQuery(info, RideMapApplication.myLocation?.city?:"")
        query.cityLimit = false
        val inputTips = Inputtips(context, query)
        inputTips.setInputtipsListener(this)
        inputTips.requestInputtipsAsyn()

    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onGetInputtips(tipList: MutableList<Tip>?, rCode: Int) {
        // The list is cleared even when tipList is null, so a failed query shows the empty view.
        mTipsList.clear()
        tipList?.forEach { tipInfo ->
            val id = tipInfo.poiID
            // Keeping only tips with a POI id and coordinates means every listed tip can be
            // clicked and saved by poiID.
            if (!id.isNullOrEmpty() && null != tipInfo.point) {
                mTipsList.add(tipInfo)
            }
        }
        mSearchListAdapter.notifyDataSetChanged()
    }

    interface OnLocationListItemClick{
        fun clickTip(tip: Tip)
    }
    companion object {
        @JvmStatic
        fun newInstance() = SearchLocationListFragment()

    }

    /**
     * Set through addListener and null until then.
     */
    var mOnLocationListItemClick:OnLocationListItemClick? = null
    fun addListener(onLocationListItemClick: OnLocationListItemClick){
        this.mOnLocationListItemClick = onLocationListItemClick
    }
}
