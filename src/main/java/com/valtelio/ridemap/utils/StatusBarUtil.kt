/*
 * Pushes a title bar's content below the status bar by adding the status bar height to its top
 * padding, and also to its height when that height is fixed.
 */
package com.valtelio.ridemap.utils

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.BarUtils

object StatusBarUtil {
    /**
     * 状态栏透明时，给标题栏顶部加上状态栏高度的内边距；标题栏高度固定时一并加高
     */
    fun setPaddingSmart(activity: Activity, view: View) {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val lp = view.layoutParams
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed pixel height grows; each
        // call adds the height again.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight
            view.layoutParams = lp
        }
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
