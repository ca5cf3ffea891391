/*
 * Runs a search screen that swaps between a history fragment and a results fragment in one
 * container, depending on whether the search field is empty. initViews recovers or creates both
 * fragments. addEvents relies on that having run, because its text listener dereferences both with
 * non-null assertions. Each non-empty edit shows the results fragment if needed and passes the
 * text to its queryList, while clearing the field brings history back. The soft keyboard is shown
 * on resume and hidden on pause.
 */
package com.valtelio.ridemap.ui

import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.databinding.ActivitySearchMapBinding
import com.valtelio.ridemap.fragment.SearchHistoryFragment
import com.valtelio.ridemap.fragment.SearchListFragment

class SearchMapActivity : BaseActivity<ActivitySearchMapBinding>() {
    private var mSearchListFragment: SearchListFragment? = null
    private var mSearchHistoryFragment: SearchHistoryFragment? = null

    override fun getViewBing(): ActivitySearchMapBinding {
        return ActivitySearchMapBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        initFragment()
    }

    fun initFragment() {
        // A recreated screen gets both fragments back from the manager; they are taken over, not added again.
        mSearchHistoryFragment = supportFragmentManager.fragments.filterIsInstance<SearchHistoryFragment>().firstOrNull()
        mSearchListFragment = supportFragmentManager.fragments.filterIsInstance<SearchListFragment>().firstOrNull()
        // Reuse needs both fragments; if either is missing, fresh instances of both are created
        // and added.
        if (mSearchHistoryFragment != null && mSearchListFragment != null) return
        mSearchHistoryFragment = SearchHistoryFragment.newInstance(true)
        mSearchListFragment = SearchListFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, mSearchHistoryFragment!!)
        transaction.add(R.id.container, mSearchListFragment!!)
        // Results start hidden and history shown, matching the empty search field at launch.
        transaction.hide(mSearchListFragment!!)
        transaction.show(mSearchHistoryFragment!!)
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss()
    }

    override fun initData() {

    }

    override fun addEvents() {
        viewBinding.tvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                if (input.isEmpty()) {
                    // The visibility checks skip the transaction when the right fragment is
                    // already showing; for example, typing a second letter only runs the query
                    // again.
                    if (mSearchListFragment!!.isVisible) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.hide(mSearchListFragment!!)
                        transaction.show(mSearchHistoryFragment!!)
                        transaction.commitAllowingStateLoss()
                    }
                } else {
                    if (mSearchHistoryFragment!!.isVisible) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.hide(mSearchHistoryFragment!!)
                        transaction.show(mSearchListFragment!!)
                        transaction.commitAllowingStateLoss()
                    }
                    // A query runs on every non-empty change, including the one that triggered the
                    // swap, and gets the activity as its second argument.
                    mSearchListFragment?.queryList(input, this@SearchMapActivity)
                }
            }

        })
        ClickUtils.applySingleDebouncing(viewBinding.ivBack) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.showSoftInput(viewBinding.tvSearch)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(viewBinding.tvSearch)
    }
}
