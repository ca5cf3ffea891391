/*
 * Shows route points from nullable Tip items as editable fields, choosing each row's icon and hint
 * by its position. When a field gains focus, it reports its row through OnItemFocusIndex and gets
 * a single text watcher that forwards edits along with that row's position. setTipName supplies
 * the text whose echo is not forwarded.
 */
package com.valtelio.ridemap.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtelio.ridemap.R

class MapAddPointAdapter(layoutResId: Int, data: MutableList<Tip?>) :
    BaseQuickAdapter<Tip?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Tip?) {
        // This is captured per binding, and the listeners report this value even if the row later
        // moves without being rebound.
        val layoutPosition = helper.layoutPosition
        val icPoint = helper.getView<ImageView>(R.id.ic_point)
        val etPoint = helper.getView<AppCompatEditText>(R.id.et_point)
        // This replaces any focus listener from earlier bindings. Nothing happens on losing focus,
        // so the last watcher stays attached.
        etPoint.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (null != mOnItemFocusIndex) {
                    mOnItemFocusIndex?.focusItem(layoutPosition)
                }
                // The watcher of an earlier focus or binding is taken off first (it is kept in the
                // field's tag), so each edit is reported once, with this binding's position.
                (etPoint.tag as? TextWatcher)?.let { etPoint.removeTextChangedListener(it) }
                etPoint.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val tipName = s.toString()
                        // Edits are forwarded unless mTipName is non-empty and equals the new
                        // text, so setting exactly that text does not report an edit.
                        if (mTipName.isEmpty() || mTipName != tipName) {
                            if (null != mOnItemFocusIndex)
                                mOnItemFocusIndex?.editText(tipName, layoutPosition)
                        }
                        if (tipName.isNotEmpty())
                            etPoint.setSelection(tipName.length)
                    }
                }.also { etPoint.tag = it })
            }
        }
        // Roles are set only when there are two or more items. With 3 items, row 0 is the start,
        // row 2 is the end and row 1 (size - 2) requests focus. With 2 items, row 0 hits the start
        // branch first, so no row requests focus.
        if (data.size >= 2) {
            if (layoutPosition == 0) {//起点
                icPoint.setImageResource(R.mipmap.ic_from)
                etPoint.hint = "输入起点"
            } else if (layoutPosition == data.size - 1) {//终点
                icPoint.setImageResource(R.mipmap.ic_to)
                etPoint.hint = "输入终点"
            } else if (layoutPosition == data.size - 2) {//最新添加的点
                etPoint.requestFocus()
                icPoint.setImageResource(R.mipmap.ic_add)
                etPoint.hint = "输入途径点"
            } else {
                icPoint.setImageResource(R.mipmap.ic_add)
                etPoint.hint = "输入途径点"
            }
        }
        // A null Tip leaves the field's current text in place.
        if (null != item)
            helper.setText(R.id.et_point, item.name)
        // The clear button shows only with more than two points, that is, when there is at least
        // one point between the start and the end.
        if (data.size > 2) {
            helper.setGone(R.id.btnClearHistory, false)
        } else {
            helper.setGone(R.id.btnClearHistory, true)
        }
    }

    private var mTipName: String = ""

    fun setTipName(tipName: String) {
        mTipName = tipName
    }

    private var mOnItemFocusIndex: OnItemFocusIndex? = null

    fun setOnItemFocusIndex(onItemFocusIndex: OnItemFocusIndex) {
        mOnItemFocusIndex = onItemFocusIndex
    }

    interface OnItemFocusIndex {
        fun focusItem(position: Int)

        fun editText(text: String, position: Int)
    }

}
