/*
 * Lets the user choose a route's start, destination and optional intermediate points, then hands
 * them back to the calling screen as a result intent. Two fragments share one container: a
 * shortcut panel (my location, home, company, saved points, tips) and a search-result list, and
 * typed text decides which of them is shown and what is queried. mListTip holds the ordered points
 * (start, waypoints, end), and the adapter, the drag helper and the button handlers all change
 * that one list in place. A picked place either goes into the focused list row (add-point mode) or
 * fills the start or end field, and the screen finishes once both ends are set and the end has a
 * position.
 */
package com.valtelio.ridemap.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.adapter.MapAddPointAdapter
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.bean.MyFavoriteLoc
import com.valtelio.ridemap.databinding.ActivitySearchLocationBinding
import com.valtelio.ridemap.fragment.SearchLocationFragment
import com.valtelio.ridemap.fragment.SearchLocationListFragment
import java.util.Collections

class SearchLocationActivity : BaseActivity<ActivitySearchLocationBinding>() {

    companion object {


        /**
         * Kept in the companion object, so these are shared by every instance and outlive a
         * finished screen; initData overwrites both from the intent, and a missing extra leaves
         * null.
         */
        var startTip: Tip? = null
        var endTip: Tip? = null

    }

    /**
     * When true, picks are written into mListTip at mFocusPosition instead of into the start or
     * end field.
     */
    private var isAddPoint = false
    /**
     * Index of the adapter row that last reported focus; text edits from any other row are
     * ignored.
     */
    private var mFocusPosition: Int = 0
    private lateinit var mMapAddPointAdapter: MapAddPointAdapter
    private var mSearchLocationFragment: SearchLocationFragment? = null
    private var mSearchLocationListFragment: SearchLocationListFragment? = null
    /**
     * True while the start field is the one receiving picks, false while the destination field is.
     */
    private var mIsMyLocation = true
    /**
     * Ordered as start, waypoints, end; entries can be null, and empty waypoint rows hold a blank
     * Tip. The adapter is built on this same list, so every change here is followed by a notify
     * call.
     */
    var mListTip = ArrayList<Tip?>()

    private val mItemTouchCallback = ItemTouchHelperCallback()

    override fun getViewBing(): ActivitySearchLocationBinding {
        return ActivitySearchLocationBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        initFragment()
    }

    private fun initFragment() {
        // A recreated screen gets both fragments back from the manager; they are taken over, not added again.
        mSearchLocationFragment = supportFragmentManager.fragments.filterIsInstance<SearchLocationFragment>().firstOrNull()
        mSearchLocationListFragment = supportFragmentManager.fragments.filterIsInstance<SearchLocationListFragment>().firstOrNull()
        // Setup returns here only when both fragments were found; in every other case a fresh pair
        // is created and added.
        if (mSearchLocationFragment != null && mSearchLocationListFragment != null) return
        mSearchLocationFragment = SearchLocationFragment.newInstance()
        mSearchLocationListFragment = SearchLocationListFragment.newInstance()
        // Both fragments go into the same container, and the result list starts hidden so the
        // shortcut panel shows first.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, mSearchLocationFragment!!)
            add(R.id.container, mSearchLocationListFragment!!)
            hide(mSearchLocationListFragment!!)
            show(mSearchLocationFragment!!)
            commitAllowingStateLoss()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        intent.apply {
            mIsMyLocation = getBooleanExtra("intent_location", true)
            startTip = getParcelableExtra("intent_start_tip")
            endTip = getParcelableExtra("intent_end_tip")
            isAddPoint = getBooleanExtra("intent_is_point", false)
            startTip?.let {
                viewBinding.etMyLocation.setText(it.name)
            }
            endTip?.let {
                viewBinding.etDestinationLocation.setText(it.name)
            }
            if (mIsMyLocation) {
                viewBinding.etMyLocation.requestFocus()
            } else {
                viewBinding.etDestinationLocation.requestFocus()
            }
            //点位
            val listTip = getParcelableArrayListExtra<Tip>("intent_point_tip")
            // The list is rebuilt from the extras, e.g. start A, waypoints [B] and end C give [A,
            // B, C]; a missing start or end is skipped, so the list can hold fewer than two
            // entries.
            mListTip.clear()
            startTip?.let { mListTip.add(it) }
            listTip?.let { mListTip.addAll(it) }
            endTip?.let { mListTip.add(it) }
            mMapAddPointAdapter = MapAddPointAdapter(R.layout.item_map_add_point, mListTip)
            viewBinding.ryPoint.apply {
                adapter = mMapAddPointAdapter
                mMapAddPointAdapter.addChildClickViewIds(R.id.ivDelete)
                mMapAddPointAdapter.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.ivDelete) {
                        // Removes by the adapter position of the tapped row, which works because
                        // the adapter shows mListTip directly.
                        mListTip.removeAt(position)
                        mMapAddPointAdapter.notifyDataSetChanged()
                        updateCount()
                        // When deleting brings the list back to just two entries, add-point mode
                        // ends, the start/end fields are shown again and the destination field
                        // becomes the one that receives picks.
                        if (mListTip.size == 2){
                            isAddPoint = false
                            viewBinding.llSearch.visibility = View.VISIBLE
                            viewBinding.llAddPoint.visibility = View.GONE
                            //编辑目的地
                            mIsMyLocation = false
                            viewBinding.etDestinationLocation.requestFocus()
                        }
                    }
                }
            }

            // Lets rows be dragged to reorder points; the reordering is done by
            // ItemTouchHelperCallback.
            ItemTouchHelper(mItemTouchCallback).attachToRecyclerView(viewBinding.ryPoint)

            mMapAddPointAdapter.setOnItemFocusIndex(object : MapAddPointAdapter.OnItemFocusIndex {
                override fun focusItem(position: Int) {
                    LogUtils.e("-----------------------------" + position)
                    mFocusPosition = position
                }

                override fun editText(text: String, position: Int) {
                    // Searches run only for text typed into the row that currently has focus.
                    if (mFocusPosition == position) {
                        showResultSearch(text)
                    }
                }
            })
            // Opening straight into add-point mode with no waypoints inserts one blank row, e.g.
            // [A, C] becomes [A, blank, C].
            if (isAddPoint) {
                viewBinding.llSearch.visibility = View.GONE
                viewBinding.llAddPoint.visibility = View.VISIBLE
                if (listTip == null || listTip.size == 0) {
                    addListItem()
                }
                updateCount()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun addEvents() {


        // Every change to the start field, including setText from a pick, runs showResultSearch.
        viewBinding.etMyLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val txt = p0.toString()
                showResultSearch(txt)
            }


        })

        viewBinding.etMyLocation.setOnFocusChangeListener { _, b ->
            if (b) {
                //编辑起点
                mIsMyLocation = true
            }
        }

        viewBinding.etDestinationLocation.setOnFocusChangeListener { _, b ->
            if (b) {
                //编辑目的地
                mIsMyLocation = false
            }
        }


        viewBinding.etDestinationLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val txt = p0.toString()
                // Clearing the destination field brings the shortcut panel back; any other text
                // shows the result list and queries it, the same steps as showResultSearch.
                if (txt.isEmpty()) {
                    if (mSearchLocationListFragment!!.isVisible) {
                        supportFragmentManager.beginTransaction().apply {
                            hide(mSearchLocationListFragment!!)
                            show(mSearchLocationFragment!!)
                            commitAllowingStateLoss()
                        }
                    }
                } else {
                    //展示搜索结果
                    if (mSearchLocationFragment!!.isVisible) {
                        supportFragmentManager.beginTransaction().apply {
                            hide(mSearchLocationFragment!!)
                            show(mSearchLocationListFragment!!)
                            commitAllowingStateLoss()
                        }
                    }
                    mSearchLocationListFragment?.queryList(txt, this@SearchLocationActivity)
                }
            }
        })

        ClickUtils.applySingleDebouncing(viewBinding.ivBack) {
            finish()
        }

        ClickUtils.applySingleDebouncing(viewBinding.ivBackAdd) {
            finish()
        }

        // Swaps the first and last entries and keeps the middle in order: [A, C] becomes [C, A],
        // and [A, B1, B2, C] becomes [C, B1, B2, A]. A list with fewer than two entries is left
        // unchanged.
        ClickUtils.applySingleDebouncing(viewBinding.ivChange) {
            //交换第一个元素和最后一个元素的位置，产生新的集合替换原集合
            val listTip = ArrayList<Tip?>()
            if (mListTip.size == 2) {
                val oldMyLocationTip = mListTip.firstOrNull()
                listTip.add(mListTip.lastOrNull())
                listTip.add(oldMyLocationTip)
                mListTip.clear()
                listTip.forEach { mListTip.add(it) }
            } else if (mListTip.size > 2) {
                val oldMyLocationTip = mListTip.firstOrNull()
                val oldDestinationTip = mListTip.lastOrNull()
                val lastList = mListTip.slice(1..mListTip.size - 2)
                listTip.apply {
                    add(oldDestinationTip)
                    addAll(lastList)
                    add(oldMyLocationTip)
                }
                mListTip.clear()
                listTip.forEach { mListTip.add(it) }
            }
            mMapAddPointAdapter.notifyDataSetChanged()
        }


        // Switches to add-point mode. The limit of 17 entries is start plus end plus 15 waypoints,
        // the same 15 that updateCount counts down from.
        ClickUtils.applySingleDebouncing(viewBinding.ivAdd) {
            //从起点到终点添加点位
            viewBinding.llSearch.visibility = View.GONE
            viewBinding.llAddPoint.visibility = View.VISIBLE
            isAddPoint = true
            //增加一个点
            //产生一个新的Tip添加到size-1
            if (mListTip.size < 17) {
                addListItem()
                updateCount()
            }
        }

        ClickUtils.applySingleDebouncing(viewBinding.ivAddPoint) {
            //产生一个新的Tip添加到size-1
            if (mListTip.size < 17) {
                addListItem()
                updateCount()
            }
        }

        // With three or more entries, start becomes the first entry with a non-empty name and end
        // becomes the last such entry. Waypoints come only from between those two and must have
        // both a name and a point, e.g. [A, blank, B, C] gives start A, end C and waypoints [B].
        ClickUtils.applySingleDebouncing(viewBinding.tvComplete) {
            //点位列表 只处理起点和终点以及途经点
            val listTip = ArrayList<Tip>()
            if (mListTip.size >= 3) {
                startTip = mListTip.find {
                    it?.name != null && it.name.isNotEmpty()
                }
                endTip = mListTip.findLast {
                    it?.name != null && it.name.isNotEmpty()
                }
                //排除起点和终点后如果全是空置，则传空集合

                val centerList = mListTip.slice(mListTip.indexOf(startTip) + 1..mListTip.lastIndexOf(endTip) - 1)
                LogUtils.e("===========================$mListTip")
                centerList.forEach {
                    if ((it?.name != null && it.name.isNotEmpty()) && it.point != null)
                        listTip.add(it)
                }
            }

            // The result is sent only when both ends are non-null; otherwise the tap does nothing.
            // With fewer than three entries, the existing startTip and endTip are sent with an
            // empty waypoint list.
            startTip?.let { s_tip ->
                endTip?.let { e_tip ->
                    val intent = Intent()
                    intent.putExtra("intent_start_tip", s_tip)
                    intent.putExtra("intent_end_tip", e_tip)
                    intent.putParcelableArrayListExtra("intent_point_tip", listTip)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

            }
        }

        mSearchLocationFragment?.addListener(object : SearchLocationFragment.OnLocationItemClick {
            override fun getMyLocation() {
                val myFavoriteLoc = MyFavoriteLoc()
                val location = RideMapApplication.myLocation
                // When RideMapApplication.myLocation is null, nothing is filled in.
                if (location != null) {
                    myFavoriteLoc.lat = location.latitude
                    myFavoriteLoc.lon = location.longitude
                    myFavoriteLoc.name = getString(R.string.your_location)
                    myFavoriteLoc.address = location.address
                    initEditView(myFavoriteLoc)
                }
            }

            override fun getHome(myFavoriteLoc: MyFavoriteLoc) {
                //点击回家
                initEditView(myFavoriteLoc)
            }

            override fun getCompany(myFavoriteLoc: MyFavoriteLoc) {
                //点击公司
                initEditView(myFavoriteLoc)
            }

            override fun getPoint(myFavoriteLoc: MyFavoriteLoc) {
                //点击收藏点
                initEditView(myFavoriteLoc)
            }

            override fun getTip(tip: Tip) {
                //初始化编辑区
                initEditViewWith(tip)
            }


        })

        mSearchLocationListFragment?.addListener(object :
            SearchLocationListFragment.OnLocationListItemClick {
            override fun clickTip(tip: Tip) {
                //初始化编辑区
                initEditViewWith(tip)
            }

        })
    }

    /**
     * Empty text shows the shortcut panel; any other text shows the result list and queries it.
     * Each transaction runs only when the fragment it hides is visible, so repeated calls do not
     * stack transactions.
     */
    private fun showResultSearch(result: String) {
        if (result.isEmpty()) {
            if (mSearchLocationListFragment!!.isVisible) {
                supportFragmentManager.beginTransaction().apply {
                    hide(mSearchLocationListFragment!!)
                    show(mSearchLocationFragment!!)
                    commitAllowingStateLoss()
                }
            }
        } else {
            //展示搜索结果
            if (mSearchLocationFragment!!.isVisible) {
                supportFragmentManager.beginTransaction().apply {
                    hide(mSearchLocationFragment!!)
                    show(mSearchLocationListFragment!!)
                    commitAllowingStateLoss()
                }
            }
            mSearchLocationListFragment?.queryList(result, this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addListItem() {
        try {
            if (mListTip.size >= 2) {
                val lastTip = mListTip.lastOrNull()
                val listTip = mListTip.slice(0..mListTip.size - 2) + Tip() + lastTip
                mListTip.clear()
                listTip.forEach {
                    mListTip.add(it)
                }
                mMapAddPointAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            LogUtils.e("index error")
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initEditViewWith(tip: Tip) {
        // In add-point mode the pick replaces the focused row. An index past the end of the list,
        // which can happen after deletions, is ignored.
        if (isAddPoint) {
            //填充集合mListTip
            if (mFocusPosition < mListTip.size) {
                mListTip[mFocusPosition] = tip
                val name: String = tip.name
                mMapAddPointAdapter.setTipName(name)
                mMapAddPointAdapter.notifyItemChanged(mFocusPosition)
            }


        } else {
            // After the start is filled, focus moves to the destination field; its focus listener
            // sets mIsMyLocation to false, so the next pick fills the end.
            if (mIsMyLocation) {
                viewBinding.etMyLocation.setText(tip.name)
                viewBinding.etDestinationLocation.requestFocus()
                startTip = tip
            } else {
                viewBinding.etDestinationLocation.setText(tip.name)
                endTip = tip
            }
            supportFragmentManager.beginTransaction().apply {
                hide(mSearchLocationListFragment!!)
                show(mSearchLocationFragment!!)
                commitAllowingStateLoss()
            }
            // Finishes the screen if this pick completed both ends; otherwise the user stays to
            // pick the other end.
            goSearch()
        }


    }

    private fun goSearch() {
        // Only the end's point is checked, so an end without a position keeps the screen open.
        // This result carries no waypoint extra.
        if (startTip != null && endTip != null &&
            endTip!!.point != null ) {
            val intent = Intent()
            intent.putExtra("intent_start_tip", startTip)
            intent.putExtra("intent_end_tip", endTip)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Turns a saved place into a Tip for the start or end field. A position is set only when both
     * lat and lon are present, so a saved place without them never lets goSearch finish when used
     * as the end.
     */
    private fun initEditView(myFavoriteLoc: MyFavoriteLoc) {
        if (mIsMyLocation) {
            viewBinding.etMyLocation.setText(myFavoriteLoc.name)
            viewBinding.etDestinationLocation.requestFocus()
            val tip = Tip()
            tip.name = myFavoriteLoc.name
            tip.address = myFavoriteLoc.address
            if (myFavoriteLoc.lat != null && myFavoriteLoc.lon != null) {
                tip.setPostion(LatLonPoint(myFavoriteLoc.lat!!, myFavoriteLoc.lon!!))
            }
            startTip = tip
        } else {
            viewBinding.etDestinationLocation.setText(myFavoriteLoc.name)
            val tip = Tip()
            tip.name = myFavoriteLoc.name
            tip.address = myFavoriteLoc.address
            if (myFavoriteLoc.lat != null && myFavoriteLoc.lon != null) {
                tip.setPostion(LatLonPoint(myFavoriteLoc.lat!!, myFavoriteLoc.lon!!))
            }
            endTip = tip
        }
        supportFragmentManager.beginTransaction().apply {
            hide(mSearchLocationListFragment!!)
            show(mSearchLocationFragment!!)
            commitAllowingStateLoss()
        }
        goSearch()
    }

    private fun updateCount() {
        // Remaining slots are 15 minus the waypoint count, e.g. 5 entries give 15 - 3 = 12.
        viewBinding.tvCount.text = "还可添加" + (15 - (mListTip.size - 2)) + "个"
    }


    /**
     * Allows dragging in all four directions and no swiping, since the swipe flags are 0.
     */
    inner class ItemTouchHelperCallback : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = source.adapterPosition
            val toPosition = target.adapterPosition
            // Moves the dragged entry one step at a time with adjacent swaps. Moving from 1 to 3
            // runs swap(1,2) and then swap(2,3), which leaves the item at 3 and shifts the ones
            // between up by one. The first and last entries can be dragged too.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mListTip, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mListTip, i, i - 1)
                }
            }
            // 并通知 recyclerView 交换 fromPosition 和 toPosition 位置的item
            mMapAddPointAdapter.notifyItemMoved(fromPosition, toPosition)
            return true//返回true表示执行拖动
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        @SuppressLint("NotifyDataSetChanged")
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // After a drop, every row is rebound so that positions the adapter shows match the
            // reordered list.
            mMapAddPointAdapter.notifyDataSetChanged()
        }
    }


}
