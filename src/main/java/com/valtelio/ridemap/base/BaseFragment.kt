/*
 * Base for view-bound fragments. onCreateView returns the root of the binding from getViewBing and
 * ignores the supplied inflater and container; onViewCreated then runs initViews and addEvents.
 */
package com.valtelio.ridemap.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding>: Fragment() {
    /**
     * ViewBinding对象
     */
    lateinit var viewBinding: T

    /**
     * ”我的偏好设置“，首次使用时创建
     */
    val myPreferences by lazy {
        // requireActivity throws if this is first read while the fragment is detached; it uses the
        // same "rideMap_" file as BaseActivity.
        requireActivity().getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
    }

    abstract fun getViewBing(): T
    abstract fun initViews()
    abstract fun addEvents()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = getViewBing()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        addEvents()
    }
}
