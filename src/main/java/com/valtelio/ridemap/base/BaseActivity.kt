/*
 * Base for view-bound screens. onCreate takes the binding from getViewBing and sets its root as
 * content. It then styles the status bar, wires an optional toolbar, and runs initData, initViews
 * and addEvents in that order, so subclasses can rely on viewBinding and the title view in those
 * hooks. The toolbar title comes from the launching intent's "bar_title" extra. showGeneralLoading
 * and hideGeneralLoading share one loadingDialog field.
 */
package com.valtelio.ridemap.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.utils.StatusBarUtil
import com.valtelio.ridemap.widget.LoadingDialogFragment

abstract class BaseActivity<T: ViewBinding> : AppCompatActivity() {
    /**
     * 不为空，ViewBinding对象
     */
    lateinit var viewBinding: T
    /**
     * ”我的偏好设置“，首次使用时创建
     */
    val myPreferences by lazy {
        getSharedPreferences("rideMap_", Context.MODE_PRIVATE)
    }
    /**
     * 作为标题栏的标题的TextView
     */
    private var barTitle: TextView? = null
    /**
     * LoadingDialogFragment实例（自定义加载窗口）,创建时机：调用showGeneralLoading方法时，销毁方法：调用hideGeneralLoading时
     */
    private var loadingDialog: LoadingDialogFragment? = null

    /**
     * 获取重写Activity的  [T]对象（ViewBinding）
     */
    abstract fun getViewBing(): T
    /**
     * 初始化数据，获取必要的数据，若不需要此方法可以空着不实现
     */
    abstract fun initData()
    /**
     *  初始化视图，找到控件和设置Adapter
     */
    abstract fun initViews()
    /**
     * 添加事件
     */
    abstract fun addEvents()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is lateinit, so a subclass that reads it before this line gets
        // UninitializedPropertyAccessException.
        viewBinding = getViewBing()
        setContentView(viewBinding.root)
        initTitleBar()
        initData()
        initViews()
        addEvents()
    }

    /**
     * 初始化标题栏，若使用标题栏。Layout最外层需设置为"xxxLayout",布局为ViewGroup，标题栏Layout预设Id为：R.id.layout_toolbar，title的TextView预设Id为：R.id.tv_title
     */
    fun initTitleBar(){
        BarUtils.transparentStatusBar(this)
        //默认状态栏字体颜色为白色
        BarUtils.setStatusBarLightMode(this,false)
        // The cast throws ClassCastException if the binding root is a plain View rather than a
        // ViewGroup.
        val rootView = viewBinding.root as ViewGroup
        if (rootView.findViewById<View>(R.id.layout_toolbar) != null) {
            val mToolbar = rootView.findViewById<Toolbar>(R.id.layout_toolbar)
            StatusBarUtil.setPaddingSmart(this, mToolbar)
            setSupportActionBar(mToolbar)
            mToolbar.children.forEach {
                if (it.id == R.id.tv_title) {
                    barTitle =  it as? TextView
                    // A missing "bar_title" extra yields null, which clears the title text.
                    this.setBarTitle(intent.getStringExtra("bar_title"))
                }
                // Navigation clicks go to onBackBtn, which subclasses may override.
                mToolbar.setNavigationOnClickListener {
                    onBackBtn()
                }
            }
        }
    }

    /**
     * 设置标题栏标题
     * @param title 标题内容
     */
    open fun setBarTitle(title: String?){
        barTitle?.text = title
    }

    /**
     * 点击了返回键
     */
    open fun onBackBtn(){
        onBackPressed()
    }

    /**
     * 显示自定义全局居中加载窗口，调用hideGeneralLoading隐藏或者销毁
     * @param loadingText 加载文字信息
     */
    fun showGeneralLoading(loadingText: String?) {
        // Each call creates a new dialog and replaces the reference, so hideGeneralLoading
        // dismisses only the latest one.
        loadingDialog = LoadingDialogFragment(loadingText)
        loadingDialog!!.showAllowingStateLoss(this.supportFragmentManager, LoadingDialogFragment::class.simpleName)
    }

    /**
     * 隐藏自定义全局居中加载窗口
     */
    fun hideGeneralLoading() {
        loadingDialog?.dismiss()
        // Clearing the field makes a repeat call do nothing.
        loadingDialog = null
    }

}
