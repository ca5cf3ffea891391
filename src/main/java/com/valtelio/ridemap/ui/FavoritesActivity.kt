/*
 * Shows the user's saved places and lets them edit them: a home slot, a company slot, and a list
 * of other favorites, all stored as one Gson-serialized list under "favorites_list" in shared
 * preferences. On setup the list is read, parsed and split by type into the two slots and the
 * adapter's list, and then the slot labels and edit buttons are refreshed. Tapping a filled slot
 * or list item opens route planning with its coordinates. Tapping an empty slot, or choosing edit
 * in the popup, launches an address picker whose result fills the slot in place and rewrites the
 * stored list. The mIsHome flag is set by each slot's click handlers before any launch or popup,
 * and it decides which slot a picker result or a popup delete acts on.
 */
package com.valtelio.ridemap.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.amap.api.maps.model.LatLng
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.ClickUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.adapter.FavoritesListAdapter
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.bean.MyFavoriteLoc
import com.valtelio.ridemap.databinding.ActivityFavoritesBinding
import com.valtelio.ridemap.widget.FavoritesPopupWindow

class FavoritesActivity : BaseActivity<ActivityFavoritesBinding>() {

    private lateinit var mFavoritesListAdapter: FavoritesListAdapter

    private var mFavoritesPopupWindow: FavoritesPopupWindow? = null


    /**
     * The full list as last read from or written to shared preferences; every write serializes
     * this whole list.
     */
    private val mMyFavoriteLoc = ArrayList<MyFavoriteLoc>()
    /**
     * A slot whose name is null is treated everywhere as not set: the label shows a prompt, the
     * edit button is hidden, and a tap opens the picker.
     */
    private var mHomeFavoriteLoc = MyFavoriteLoc()
    private var mCompanyFavoriteLoc = MyFavoriteLoc()
    /**
     * The adapter holds this same list object, so it must be changed in place, never reassigned,
     * for the adapter to show the changes.
     */
    private var mCommonFavoriteLoc = ArrayList<MyFavoriteLoc>()

    /**
     * Tells the popup callbacks and the picker result which slot to act on: true means home, false
     * means company.
     */
    private var mIsHome = true

    override fun getViewBing(): ActivityFavoritesBinding {
        return ActivityFavoritesBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        viewBinding.titleBar.tvTitle.text = getString(R.string.my_address)

        //默认常去的地址
        mFavoritesListAdapter =
            FavoritesListAdapter(R.layout.item_collect,mCommonFavoriteLoc)
        val ry = viewBinding.ryCollect
        ry.adapter = mFavoritesListAdapter

        mFavoritesListAdapter.setEmptyView(R.layout.layout_empty)
        mFavoritesListAdapter
            .emptyLayout?.findViewById<TextView>(R.id.tv_empty)?.text = getString(R.string.empty_no_favorite)

        // Must run after the adapter is assigned, because filterFavorites calls
        // notifyDataSetChanged on the lateinit adapter.
        getFavorites()


        mFavoritesPopupWindow = FavoritesPopupWindow(this, object : FavoritesPopupWindow.OnClickListener {
            override fun onEditClick() {
                mFavoritesPopupWindow?.dismiss()
                searchResultLauncher.launch(Intent(this@FavoritesActivity, SetAddressActivity::class.java))
            }

            // Deletes whichever slot's edit button last opened the popup.
            override fun onDeleteClick() {
                mFavoritesPopupWindow?.dismiss()
                if (mIsHome)
                    deleteFavoriteAddress(mHomeFavoriteLoc)
                else
                    deleteFavoriteAddress(mCompanyFavoriteLoc)
            }

            override fun onDismiss() {

            }
        })
    }

    override fun addEvents() {

        ClickUtils.applySingleDebouncing(viewBinding.tvHomeContent) {
            mIsHome = true

            // The lat!! and lon!! below rely on a slot with a name also having coordinates, as the
            // picker result always sets both.
            if (mHomeFavoriteLoc.name == null){
                searchResultLauncher.launch(Intent(this@FavoritesActivity, SetAddressActivity::class.java))
            } else {
                val intent = Intent(this@FavoritesActivity, RoutePlanActivity::class.java)
                intent.putExtra("intent_latlng", LatLng(mHomeFavoriteLoc.lat!!,mHomeFavoriteLoc.lon!!))
                intent.putExtra("intent_name", mHomeFavoriteLoc.name)
                intent.putExtra("intent_address", mHomeFavoriteLoc.address)
                startActivity(intent)
            }
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvCompanyContent) {
            mIsHome = false
            if (mCompanyFavoriteLoc.name == null){
                searchResultLauncher.launch(Intent(this@FavoritesActivity, SetAddressActivity::class.java))
            } else {
                val intent = Intent(this@FavoritesActivity, RoutePlanActivity::class.java)
                intent.putExtra("intent_latlng", LatLng(mCompanyFavoriteLoc.lat!!,mCompanyFavoriteLoc.lon!!))
                intent.putExtra("intent_name", mCompanyFavoriteLoc.name)
                intent.putExtra("intent_address", mCompanyFavoriteLoc.address)
                startActivity(intent)
            }
        }

        // Sets mIsHome before showing the popup so that its edit and delete actions target this
        // slot.
        ClickUtils.applySingleDebouncing(viewBinding.tvHomeEdit) {
            mIsHome = true
            mFavoritesPopupWindow?.show(it)
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvCompanyEdit) {
            mIsHome = false
            mFavoritesPopupWindow?.show(it)
        }

        // Unlike the slot handlers, list items pass no "intent_address" extra.
        mFavoritesListAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this@FavoritesActivity, RoutePlanActivity::class.java)
            intent.putExtra("intent_latlng", LatLng(mCommonFavoriteLoc[position].lat!!,mCommonFavoriteLoc[position].lon!!))
            intent.putExtra("intent_name", mCommonFavoriteLoc[position].name)
            startActivity(intent)
        }
    }
    /**
     * Splits mMyFavoriteLoc by type. For types [1, 3, 2, 5], home gets the first entry, company
     * the third, and the list gets the second and fourth. If two entries share type 1, the later
     * one wins.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun filterFavorites(){
        mCommonFavoriteLoc.clear()
        for (favorite in mMyFavoriteLoc) {
            when (favorite.type) {
                1 -> {
                    mHomeFavoriteLoc = favorite
                }
                2 -> {
                    mCompanyFavoriteLoc = favorite
                }
                else -> {
                    mCommonFavoriteLoc.add(favorite)
                }
            }
        }
        mFavoritesListAdapter.notifyDataSetChanged()
        showView()
    }
    /**
     * Refreshes both slot rows from the current slot objects, using null names as the unset
     * marker.
     */
    fun showView(){
        if (mHomeFavoriteLoc.name == null){
            viewBinding.tvHomeContent.text = getString(R.string.empty_no_setting_home)
            viewBinding.tvHomeEdit.visibility = View.GONE
        } else {
            viewBinding.tvHomeContent.text = mHomeFavoriteLoc.name
            viewBinding.tvHomeEdit.visibility = View.VISIBLE
        }
        if (mCompanyFavoriteLoc.name == null){
            viewBinding.tvCompanyContent.text = getString(R.string.empty_no_setting)
            viewBinding.tvCompanyEdit.visibility = View.GONE
        } else {
            viewBinding.tvCompanyContent.text = mCompanyFavoriteLoc.name
            viewBinding.tvCompanyEdit.visibility = View.VISIBLE
        }
    }

    fun getFavorites(){
        val str = RideMapApplication.context
            .getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
            .getString("favorites_list","")
        val listType =object: TypeToken<List<MyFavoriteLoc>>(){}.type
        // When parsing yields null, the list is simply left empty.
        val collectList: List<MyFavoriteLoc>? = Gson().fromJson(str, listType)
        mMyFavoriteLoc.clear()
        if (collectList != null) {
            mMyFavoriteLoc.addAll(collectList)
        }
        filterFavorites()
    }

    /**
     * Writes the new or edited favorite to storage, then points the matching slot at it or adds it
     * to the list.
     */
    fun addFavoriteAddress(myFavoriteLoc: MyFavoriteLoc){
        val sp = RideMapApplication.context
            .getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
        // An edited slot is already in the list (the same object, changed in place), so it is added once.
        if (myFavoriteLoc !in mMyFavoriteLoc) mMyFavoriteLoc.add(myFavoriteLoc)
        sp.edit()
            .putString("favorites_list", Gson().toJson(mMyFavoriteLoc))
            .apply()
        // For types 1 and 2 this assignment re-points the slot at the same object the picker
        // result just filled.
        when (myFavoriteLoc.type) {
            1 -> {
                mHomeFavoriteLoc = myFavoriteLoc
            }
            2 -> {
                mCompanyFavoriteLoc = myFavoriteLoc
            }
            else -> {
                mCommonFavoriteLoc.add(myFavoriteLoc)
            }
        }
        // The name was already set on the label by the caller, so only the edit button still needs
        // showing.
        if (mIsHome)
            viewBinding.tvHomeEdit.visibility = View.VISIBLE
        else
            viewBinding.tvCompanyEdit.visibility = View.VISIBLE
    }

    /**
     * Reloads the stored list first, so the entry to drop is matched by MyFavoriteLoc's equality
     * rather than by identity. If no stored entry is equal, the list is written back unchanged.
     */
    fun deleteFavoriteAddress(myFavoriteLoc: MyFavoriteLoc){
        val sp = RideMapApplication.context
            .getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
        val str = sp.getString("favorites_list","")
        val listType =object: TypeToken<List<MyFavoriteLoc>>(){}.type
        val collectList: List<MyFavoriteLoc>? = Gson().fromJson(str, listType)
        mMyFavoriteLoc.clear()
        if (collectList != null) {
            mMyFavoriteLoc.addAll(collectList)
        }
        mMyFavoriteLoc.remove(myFavoriteLoc)
        sp.edit()
            .putString("favorites_list", Gson().toJson(mMyFavoriteLoc))
            .apply()
        // Only the name is cleared, and the lat and lon values stay. Clearing the name is enough
        // for every check in this class to treat the slot as unset again.
        if (mIsHome){
            viewBinding.tvHomeContent.text = getString(R.string.empty_no_setting_home)
            viewBinding.tvHomeEdit.visibility = View.GONE
            mHomeFavoriteLoc.name = null
        }
        else{
            viewBinding.tvCompanyContent.text = getString(R.string.empty_no_setting)
            viewBinding.tvCompanyEdit.visibility = View.GONE
            mCompanyFavoriteLoc.name = null
        }
    }

    override fun initData() {

    }

    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, as the Activity Result API requires.
     */
    private val searchResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val intent = it.data
                // The picker returns its choice as a Tip under "intent_bundle". A cancelled pick
                // or a missing extra leaves both slots untouched.
                val tip = intent?.getParcelableExtra<Tip>("intent_bundle")

                if (tip != null) {
                    if (mIsHome){
                        mHomeFavoriteLoc.name = tip.name
                        mHomeFavoriteLoc.lat = tip.point.latitude
                        mHomeFavoriteLoc.lon = tip.point.longitude
                        mHomeFavoriteLoc.address = tip.address
                        // Type 1 makes filterFavorites put this entry back in the home slot when
                        // the list is next loaded.
                        mHomeFavoriteLoc.type = 1

                        viewBinding.tvHomeContent.text = mHomeFavoriteLoc.name
                        addFavoriteAddress(mHomeFavoriteLoc)
                    } else {
                        mCompanyFavoriteLoc.name = tip.name
                        mCompanyFavoriteLoc.lat = tip.point.latitude
                        mCompanyFavoriteLoc.lon = tip.point.longitude
                        mCompanyFavoriteLoc.address = tip.address
                        // Type 2 likewise routes this entry back to the company slot on the next
                        // load.
                        mCompanyFavoriteLoc.type = 2

                        viewBinding.tvCompanyContent.text = mCompanyFavoriteLoc.name
                        addFavoriteAddress(mCompanyFavoriteLoc)
                    }
                }
            }
        }
}
