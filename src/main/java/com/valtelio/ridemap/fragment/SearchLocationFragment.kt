/*
 * Lets the user choose a place from several sources and reports the choice to a listener
 * registered through addListener. The stored search history is shown when the views are set up.
 * Favorites are fetched from the server on every resume and sorted into home and company. A map
 * picker is started through an activity-result launcher. Each button or row forwards its place to
 * the matching OnLocationItemClick callback, but home and company open the favorites screen
 * instead while no such favorite is known.
 */
package com.valtelio.ridemap.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.adapter.SearchListAdapter
import com.valtelio.ridemap.base.BaseFragment
import com.valtelio.ridemap.bean.BaseResponse
import com.valtelio.ridemap.bean.MyFavoriteLoc
import com.valtelio.ridemap.databinding.FragmentSearchLocationBinding
import com.valtelio.ridemap.network.ApiConstants
import com.valtelio.ridemap.ui.FavoritesActivity
import com.valtelio.ridemap.ui.MapGetPointActivity

/**
 * 选择地点/终点
 */
class SearchLocationFragment : BaseFragment<FragmentSearchLocationBinding>() {

    private lateinit var mSearchListAdapter: SearchListAdapter
    private val mTipsList = ArrayList<Tip>()
    private val mMyFavoriteLoc = ArrayList<MyFavoriteLoc>()
    /**
     * An empty instance means "not set": the click handlers test its name, so a default or cleared
     * value sends the user to the favorites screen.
     */
    private var mHomeFavoriteLoc = MyFavoriteLoc()
    private var mCompanyFavoriteLoc = MyFavoriteLoc()
    /**
     * There is one listener, replaced by each addListener call; the safe calls drop any events
     * that arrive before one is set.
     */
    private var mOnLocationItemClick: OnLocationItemClick? = null
    /**
     * It is registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment starts. A RESULT_OK reply carrying a MyFavoriteLoc under
     * "intent_bundle" goes to getPoint; any other outcome is ignored.
     */
    private val searchResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val myFavoriteLoc: MyFavoriteLoc? = data.getParcelableExtra("intent_bundle")
                if (myFavoriteLoc != null){
                    mOnLocationItemClick?.getPoint(myFavoriteLoc)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SearchLocationFragment {
            return SearchLocationFragment()
        }
    }

    override fun getViewBing(): FragmentSearchLocationBinding {
        return FragmentSearchLocationBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        mSearchListAdapter = SearchListAdapter(R.layout.item_list_navi, mTipsList)
        viewBinding.ryHistoryList.adapter = mSearchListAdapter
        mSearchListAdapter.setEmptyView(R.layout.view_empty)
        // History is read here only, so the rows keep the order loaded at setup even after taps
        // save a new order.
        val list = getSearchHistory()
        if (list != null) {
            mTipsList.clear()
            mTipsList.addAll(list)
            mSearchListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Refetching on each resume picks up changes made in the favorites screen this fragment opens.
     */
    override fun onResume() {
        super.onResume()
        getFavorites()
    }

    override fun addEvents() {
        // Each handler is single-debounced, so rapid repeated taps trigger one action.
        ClickUtils.applySingleDebouncing(viewBinding.tvMyLocation) {
            mOnLocationItemClick?.getMyLocation()
        }
        ClickUtils.applySingleDebouncing(viewBinding.tvHome) {
            // Home falls back to the favorites screen until a type 1 favorite with a name has been
            // loaded.
            if (mHomeFavoriteLoc.name.isNullOrEmpty()){
                startFavorites()
            }else{
                mOnLocationItemClick?.getHome(mHomeFavoriteLoc)
            }
        }
        ClickUtils.applySingleDebouncing(viewBinding.tvCompany) {
            if (mCompanyFavoriteLoc.name.isNullOrEmpty()){
                startFavorites()
            }else{
                mOnLocationItemClick?.getCompany(mCompanyFavoriteLoc)
            }
        }
        ClickUtils.applySingleDebouncing(viewBinding.tvFavorites) {
            startFavorites()
        }
        ClickUtils.applySingleDebouncing(viewBinding.tvPoint) {
            searchResultLauncher.launch(Intent(context,MapGetPointActivity::class.java))
        }
        // A history row is moved to the front of the stored history before the listener receives
        // it.
        mSearchListAdapter.setOnItemClickListener { _, _, position ->
            saveSearchHistory(mTipsList[position])
            mOnLocationItemClick?.getTip(mTipsList[position])
        }
    }

    private fun startFavorites(){
        startActivity(Intent(context,FavoritesActivity::class.java))
    }

    private fun getSearchHistory(): ArrayList<Tip>? {
        // This reads the same key as the search list fragment; an empty store yields null.
        val json = myPreferences.getString("search_history", "")
        return if (json != null) {
            val type = object : TypeToken<ArrayList<Tip?>?>() {}.type
            Gson().fromJson(json, type)
        } else {
            null
        }
    }

    private fun getFavorites(){
        // The session token comes from the "rideMap_" preferences, and a missing token is sent as
        // an empty string.
        val token = RideMapApplication.context
            .getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
            .getString("session_token", "")
        OkGo.get<String>("${ApiConstants.SERVER}/ws/app/map/getFavoriteAddressList")
            .params("token",token)
            .execute(object :StringCallback(){
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: Response<String>?) {
                    // A null response or body ends the callback and leaves the favorites
                    // unchanged.
                    val bodyData = response?.body() ?: return
                    try {
                        val type = object : TypeToken<BaseResponse<List<MyFavoriteLoc>>>() {}.type
                        val baseResponse =
                            Gson().fromJson<BaseResponse<List<MyFavoriteLoc>>>(bodyData, type)

                        // Clearing happens only after parsing succeeds, so malformed JSON keeps
                        // the previous favorites. A null data field clears them, and the refilter
                        // then resets home and company.
                        mMyFavoriteLoc.clear()
                        val list: List<MyFavoriteLoc>? = baseResponse.data
                        if (list != null) {
                            mMyFavoriteLoc.addAll(list)
                        }
                        filterFavorites()
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Type 1 marks home and type 2 marks company. If several entries share a type, the last one
     * wins; other types are ignored. A home or company the list no longer holds is cleared.
     */
    private fun filterFavorites(){
        mHomeFavoriteLoc = MyFavoriteLoc()
        mCompanyFavoriteLoc = MyFavoriteLoc()
        for (loc in mMyFavoriteLoc){
            when(loc.type){
                1 -> {
                    mHomeFavoriteLoc = loc
                }
                2 -> {
                    mCompanyFavoriteLoc = loc
                }
            }
        }
    }

    private fun saveSearchHistory(tip: Tip) {
        val newList = ArrayList<Tip>()
        val list =getSearchHistory()
        if (list != null){
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // The move-to-front rule matches the search list: any entry with this POI id is
                // removed and the tip is put first.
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

    fun addListener(onLocationItemClick: OnLocationItemClick){
        mOnLocationItemClick = onLocationItemClick
    }

    /**
     * There is one callback for each way of choosing a place: current location, home, company, a
     * history tip, and a point picked on the map.
     */
    interface OnLocationItemClick{
        fun getMyLocation()
        fun getHome(myFavoriteLoc: MyFavoriteLoc)
        fun getCompany(myFavoriteLoc: MyFavoriteLoc)
        fun getTip(tip: Tip)
        fun getPoint(myFavoriteLoc: MyFavoriteLoc)
    }
}
