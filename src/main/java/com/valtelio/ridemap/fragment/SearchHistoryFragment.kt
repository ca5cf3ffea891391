/*
 * Shows a search panel with a six-entry category grid, home, company and favourites shortcuts, and
 * a list of past search tips. The history is read from and written to the fragment's preferences
 * as a JSON list of Tip objects. Each time the fragment resumes, favourites are fetched from the
 * server and sorted into home and company slots, which decide what the shortcut clicks do. Tapping
 * a history entry moves it to the front of the stored history, then returns it to the hosting
 * activity as the activity result and finishes it.
 */
package com.valtelio.ridemap.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.maps.model.LatLng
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
import com.valtelio.ridemap.adapter.MapPoiListAdapter
import com.valtelio.ridemap.adapter.SearchListAdapter
import com.valtelio.ridemap.base.BaseFragment
import com.valtelio.ridemap.bean.BaseResponse
import com.valtelio.ridemap.bean.MapPointList
import com.valtelio.ridemap.bean.MyFavoriteLoc
import com.valtelio.ridemap.databinding.FragmentSearchHistoryBinding
import com.valtelio.ridemap.network.ApiConstants
import com.valtelio.ridemap.ui.AroundServiceActivity
import com.valtelio.ridemap.ui.FavoritesActivity
import com.valtelio.ridemap.ui.RoutePlanActivity
import com.valtelio.ridemap.ui.SearchPoiActivity

class SearchHistoryFragment : BaseFragment<FragmentSearchHistoryBinding>() {

    lateinit var mMapPoiListAdapter: MapPoiListAdapter
    lateinit var mSearchListAdapter: SearchListAdapter

    /**
     * Backs mSearchListAdapter and is changed in place, so each change must be followed by a
     * notify call for the list to redraw.
     */
    val mTipsList: ArrayList<Tip> = ArrayList()
    val mMyFavoriteLoc: ArrayList<MyFavoriteLoc> = ArrayList()
    /**
     * A fresh MyFavoriteLoc means no home address is set, and the click handler then opens the
     * favourites screen instead of route planning.
     */
    var mHomeFavoriteLoc: MyFavoriteLoc = MyFavoriteLoc()
    var mCompanyFavoriteLoc: MyFavoriteLoc = MyFavoriteLoc()


    /**
     * The list order matters, because the grid click handler picks entries by position and treats
     * position 5 as the last entry.
     */
    val mPointList by lazy {
        arrayListOf(
            MapPointList(R.drawable.ic_map_point_0, "美食", 0),
            MapPointList(R.drawable.ic_map_point_1, "景点", 1),
            MapPointList(R.drawable.ic_map_point_2, "酒店", 2),
            MapPointList(R.drawable.ic_map_point_3, "加油站", 3),
            MapPointList(R.drawable.ic_map_point_4, "医院", 4),
            MapPointList(R.drawable.ic_map_point_5, "更多", 5)
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(isShow: Boolean): SearchHistoryFragment {
            val bundle = Bundle()
            // The flag is read back under the same key in initViews to show or hide the top card
            // and tab row.
            bundle.putBoolean("intent_show", isShow)
            return SearchHistoryFragment().apply { arguments = bundle }
        }
    }

    override fun getViewBing(): FragmentSearchHistoryBinding {
        return FragmentSearchHistoryBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        // If no arguments were set, both views keep the visibility given in the layout.
        arguments?.let {
            val isShow = it.getBoolean("intent_show")
            if (isShow) {
                viewBinding.cvFrame.visibility = View.VISIBLE
                viewBinding.llTab.visibility = View.VISIBLE
            } else {
                viewBinding.cvFrame.visibility = View.GONE
                viewBinding.llTab.visibility = View.GONE
            }
        }

        mMapPoiListAdapter = MapPoiListAdapter(R.layout.item_map_poi_list, mPointList)
        // A span count of 6 puts all six category entries in a single row.
        viewBinding.ryPoint.layoutManager = GridLayoutManager(context, 6)
        viewBinding.ryPoint.adapter = mMapPoiListAdapter

        mSearchListAdapter = SearchListAdapter(R.layout.item_search_map, mTipsList)
        viewBinding.ryHistoryList.adapter = mSearchListAdapter
        mSearchListAdapter.setEmptyView(R.layout.empty_view)


        val searchHistory = getSearchHistory()
        searchHistory?.let {
            mTipsList.clear()
            mTipsList.addAll(it)
            mSearchListAdapter.notifyDataSetChanged()
        }

        // Both a null and an empty history hide the clean button; cleanHistory hides it again
        // after clearing.
        if (searchHistory.isNullOrEmpty()) {
            viewBinding.btnClean.visibility = View.GONE
        } else {
            viewBinding.btnClean.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume means a favourite set on FavoritesActivity shows up in the
        // shortcuts when the user comes back.
        getFavorites()
    }


    override fun addEvents() {

        ClickUtils.applySingleDebouncing(viewBinding.btnClean) {
            cleanHistory()
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvHome) {
            if (mHomeFavoriteLoc.name.isNullOrEmpty()) {
                startFavorites()
            } else {
                val intent = Intent(context, RoutePlanActivity::class.java)
                // The !! operators throw if the stored favourite has a name but a null lat or lon.
                intent.putExtra("intent_latlng", LatLng(mHomeFavoriteLoc.lat!!, mHomeFavoriteLoc.lon!!))
                intent.putExtra("intent_name", mHomeFavoriteLoc.name)
                intent.putExtra("intent_address", mHomeFavoriteLoc.address)
                context?.startActivity(intent)
            }
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvCompany) {
            if (mCompanyFavoriteLoc.name.isNullOrEmpty()) {
                startFavorites()
            } else {
                val intent = Intent(context, RoutePlanActivity::class.java)
                intent.putExtra("intent_latlng", LatLng(mCompanyFavoriteLoc.lat!!, mCompanyFavoriteLoc.lon!!))
                intent.putExtra("intent_name", mCompanyFavoriteLoc.name)
                intent.putExtra("intent_address", mCompanyFavoriteLoc.address)
                context?.startActivity(intent)
            }
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvFavorites) {
            startFavorites()
        }

        // The history is saved before finishing, so the picked tip is already first in the stored
        // list the next time this fragment loads.
        mSearchListAdapter.setOnItemClickListener { _, _, position ->
            saveSearchHistory(mTipsList[position])
            val intent = Intent()
            // The picked Tip goes back to the calling activity in the result intent under
            // intent_bundle.
            intent.putExtra("intent_bundle", mTipsList[position])
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }

        mMapPoiListAdapter.setOnItemClickListener { _, _, position ->
            // the last entry ("more") opens the around-service screen
            if (position == 5) {
                startActivity(Intent(context, AroundServiceActivity::class.java))
            } else {
                val intent = Intent(context, SearchPoiActivity::class.java)
                // The category label is passed on as the title of the POI search screen.
                intent.putExtra("intent_title", mPointList[position].name)
                startActivity(intent)
            }
        }
    }

    fun startFavorites() {
        startActivity(Intent(context, FavoritesActivity::class.java))
    }


    /**
     * Returns null only when the preference lookup gives null; otherwise it returns whatever Gson
     * parses from the stored string.
     */
    fun getSearchHistory(): ArrayList<Tip>? {
        myPreferences.getString("search_history", "")?.let {
            return Gson().fromJson(it, object : TypeToken<ArrayList<Tip>>() {}.type)
        }
        return null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun cleanHistory() {
        // Clears the in-memory list and the stored key together, so the next getSearchHistory or
        // saveSearchHistory starts from the preference default.
        mTipsList.clear()
        mSearchListAdapter.notifyDataSetChanged()
        viewBinding.btnClean.visibility = View.GONE
        myPreferences.edit().remove("search_history").apply()
    }

    fun getFavorites() {
        // The token comes from a separate preferences file, and an empty string is sent when no
        // session token is stored.
        val token = RideMapApplication.context.getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
            .getString("session_token", "")
        // The request runs asynchronously; only onSuccess is overridden, so a failed request
        // leaves the previous favourites in place.
        OkGo.get<String>("${ApiConstants.SERVER}/ws/service/map/getFavoriteAddressList")
            .params("token", token)
            .execute(object : StringCallback() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: Response<String>?) {
                    response?.body()?.let { it ->
                        try {
                            // The favourites list is replaced as a whole; a response with null
                            // data leaves it empty, and filterFavorites then resets both
                            // shortcuts.
                            Gson().fromJson<BaseResponse<List<MyFavoriteLoc>>>(it, object : TypeToken<BaseResponse<List<MyFavoriteLoc>>>() {}.type).let {
                                mMyFavoriteLoc.clear()
                                it.data?.let { data -> mMyFavoriteLoc.addAll(data) }
                                filterFavorites()
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    // type 1 is the home address, type 2 the company address; one the list no longer holds is cleared
    fun filterFavorites() {
        // When several entries share a type, the later one in list order wins; for types [1, 2,
        // 1], home ends up as the third entry.
        mHomeFavoriteLoc = MyFavoriteLoc()
        mCompanyFavoriteLoc = MyFavoriteLoc()
        mMyFavoriteLoc.forEach {
            when (it.type) {
                1 -> {
                    mHomeFavoriteLoc = it
                }
                2 -> {
                    mCompanyFavoriteLoc = it
                }
            }
        }
    }

    /**
     * Puts the tip first and keeps the other stored entries after it in their old order, dropping
     * any that share its poiID. For example, stored [A, B, C] with B picked becomes [B, A, C]. The
     * list is never trimmed, so it grows by one for each new poiID.
     */
    fun saveSearchHistory(tip: Tip) {
        val searchHistory = ArrayList<Tip>()
        getSearchHistory()?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().poiID == tip.poiID) {
                    iterator.remove()
                }
            }
            searchHistory.add(tip)
            searchHistory.addAll(it)
        } ?: searchHistory.add(tip)
        // The whole list is serialized again and overwrites the stored value on every save.
        myPreferences.edit().putString("search_history", GsonUtils.toJson(searchHistory)).apply()
    }

}
