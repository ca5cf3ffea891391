/*
 * Gives dialog fragments a typed view binding whose root becomes the fragment's view; subclasses
 * create the binding, then set up views and then listeners.
 */
package com.valtelio.ridemap.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * 弹窗基类：onCreateView 中创建 [viewBinding]，onViewCreated 中依次调用 initViews、initEvents
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
    /**
     * ViewBinding对象，onCreateView之后可用
     */
    lateinit var viewBinding: T

    abstract fun createBinding(): T
    abstract fun initViews()
    abstract fun initEvents()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // createBinding gets no inflater or container, so subclasses inflate on their own; reading
        // viewBinding before this line throws UninitializedPropertyAccessException.
        viewBinding = createBinding()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initEvents()
    }

    /**
     * 显示弹窗，Activity已保存状态时也不抛异常（commitAllowingStateLoss）
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Adds the fragment through a plain transaction instead of show(); because state loss is
        // allowed, the add can be lost if the activity's state is later restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
