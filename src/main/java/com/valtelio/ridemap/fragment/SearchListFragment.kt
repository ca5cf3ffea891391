/*
 * Runs keyword searches through AMap input tips and hands the row the user picks back to the
 * hosting activity. queryList requests tips asynchronously. onGetInputtips fills the list shared
 * with the adapter and refreshes it. A tapped tip becomes the activity result under
 * "intent_bundle" and is recorded in the search history kept in preferences.
 */
package com.valtelio.ridemap.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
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

/**
 * 搜索列表
 */
class SearchListFragment : BaseFragment<FragmentSearchListBinding>(), Inputtips.InputtipsListener {

    private lateinit var mSearchListAdapter: SearchListAdapter
    /**
     * The adapter holds this same list, so it is changed in place and followed by a notify call
     * rather than replaced.
     */
    private val mTipsList = ArrayList<Tip>()

    companion object{
        @JvmStatic
        fun newInstance(): SearchListFragment {
            return SearchListFragment()
        }
    }

    override fun getViewBing(): FragmentSearchListBinding {
        return FragmentSearchListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mSearchListAdapter = SearchListAdapter(R.layout.item_list_navi, mTipsList)
        viewBinding.ryPoiList.adapter = mSearchListAdapter
        mSearchListAdapter.setEmptyView(R.layout.view_empty)
    }

    override fun addEvents() {
        mSearchListAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("intent_bundle", mTipsList[position])
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            // finish only schedules the activity's close, so the history is still saved after it.
            saveSearchHistory(mTipsList[position])
        }
    }

    private fun saveSearchHistory(tip: Tip) {
        val newList = ArrayList<Tip>()
        val list =getSearchHistory()
        if (list != null){
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Any earlier entry with the same POI id is removed so the tip appears once; with
                // history A, B, C and tip B the saved list becomes B, A, C.
                if (next.poiID == tip.poiID){
                    iterator.remove()
                }
            }
            newList.add(tip)
            newList.addAll(list)
        }else{
            newList.add(tip)
        }
        myPreferences.edit().putString("search_history", GsonUtils.toJson(newList)).apply()
    }

    private fun getSearchHistory(): ArrayList<Tip>? {
        // With nothing stored the default empty string reaches Gson, which returns null for empty
        // input, so callers get null rather than an empty list.
        val json = myPreferences.getString("search_history", "")
        return if (json != null) {
            val type = object : TypeToken<ArrayList<Tip?>?>() {}.type
            Gson().fromJson(json, type)
        } else {
            null
        }
    }

    fun queryList(info: String, context: Context) {
        val city = RideMapApplication.myLocation?.city ?: ""
        val query = InputtipsQuery(info, city)
        // The current city only biases the results; with the limit off, tips from other cities are
        // returned too, and an unknown location sends an empty city.
        query.cityLimit = false
        val inputTips = Inputtips(context, query)
        inputTips.setInputtipsListener(this)
        inputTips.requestInputtipsAsyn()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onGetInputtips(tipList: MutableList<Tip>?, p1: Int) {
        // The result code is not checked, and a null tip list leaves the list empty.
        mTipsList.clear()
        tipList?.forEach {
            // Tips without a POI id or point are skipped, so every row has an id for history
            // de-duplication and a coordinate.
            if (!it.poiID.isNullOrEmpty() && it.point != null) {
                mTipsList.add(it)
            }
        }
        mSearchListAdapter.notifyDataSetChanged()
    }
}
