/*
 * Lets the user enter an address, using one container that shows a search-history fragment while
 * the field is empty and a result fragment once text is typed. initFragment recovers or creates
 * the two fragments. The text watcher set up in addEvents swaps which fragment is visible and
 * passes each non-empty keyword to SearchListFragment.queryList. The soft keyboard is raised on
 * resume and lowered on pause.
 */
package com.valtelio.ridemap.ui

import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.base.BaseActivity
import com.valtelio.ridemap.databinding.ActivitySetAddressBinding
import com.valtelio.ridemap.fragment.SearchHistoryFragment
import com.valtelio.ridemap.fragment.SearchListFragment

class SetAddressActivity : BaseActivity<ActivitySetAddressBinding>(){
    /**
     * Null until initFragment runs; the text watcher dereferences both with !!, so initViews has
     * to run before any text change.
     */
    var mSearchHistoryFragment: SearchHistoryFragment? = null
    var mSearchListFragment: SearchListFragment? = null

    override fun getViewBing(): ActivitySetAddressBinding {
        return ActivitySetAddressBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        initFragment()
    }

    override fun initData() {

    }

    fun initFragment() {
        // A recreated screen gets both fragments back from the manager; they are taken over, not added again.
        mSearchHistoryFragment = supportFragmentManager.fragments.filterIsInstance<SearchHistoryFragment>().firstOrNull()
        mSearchListFragment = supportFragmentManager.fragments.filterIsInstance<SearchListFragment>().firstOrNull()
        // The setup is skipped only when both fragments were recovered.
        if (mSearchHistoryFragment != null && mSearchListFragment != null) return
        mSearchHistoryFragment = SearchHistoryFragment.newInstance(false)
        mSearchListFragment = SearchListFragment.newInstance()
        // History starts visible and the list hidden because the field is empty at first.
        // commitAllowingStateLoss lets the commit go ahead even after the state has been saved, at
        // the cost of losing this change if the activity is restored.
        supportFragmentManager.beginTransaction().also {
            it.add(R.id.container, mSearchHistoryFragment!!)
            it.add(R.id.container, mSearchListFragment!!)
            it.hide(mSearchListFragment!!)
            it.show(mSearchHistoryFragment!!)
            it.commitAllowingStateLoss()
        }
    }

    override fun addEvents() {
        viewBinding.tvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val keyWord = s.toString()
                // For example, typing "a" while history is showing swaps to the list and queries
                // "a"; typing "ab" only queries again, since the list is already visible; clearing
                // the field swaps back. The isVisible checks stop a transaction from being
                // committed on every keystroke.
                if (keyWord.isEmpty()) {
                    if (mSearchListFragment!!.isVisible) {
                        supportFragmentManager.beginTransaction().also {
                            it.hide(mSearchListFragment!!)
                            it.show(mSearchHistoryFragment!!)
                            it.commitAllowingStateLoss()
                        }
                    }
                } else {
                    if (mSearchHistoryFragment!!.isVisible) {
                        supportFragmentManager.beginTransaction().also {
                            it.hide(mSearchHistoryFragment!!)
                            it.show(mSearchListFragment!!)
                            it.commitAllowingStateLoss()
                        }
                    }
                    mSearchListFragment?.queryList(
                        keyWord,
                        this@SetAddressActivity
                    )
                }
            }
        })
        ClickUtils.applySingleDebouncing(viewBinding.ivBack) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Raised on every resume so the user can type at once; onPause lowers it again.
        KeyboardUtils.showSoftInput(viewBinding.tvSearch)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(viewBinding.tvSearch)
    }
}
