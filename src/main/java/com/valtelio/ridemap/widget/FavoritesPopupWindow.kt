/*
 * Shows a drop-down popup under an anchor view and forwards debounced taps on its two entries,
 * plus the popup's dismissal, to one OnClickListener given at construction.
 */
package com.valtelio.ridemap.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.databinding.ViewFavoritesPopBinding

class FavoritesPopupWindow(val context: Context, val listener: OnClickListener) {

    private val vb: ViewFavoritesPopBinding = ViewFavoritesPopBinding.inflate(LayoutInflater.from(context))

    /**
     * Spans the full width and wraps its content in height.
     */
    private val popupWindow = PopupWindow(vb.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    init {
        ClickUtils.applySingleDebouncing(vb.tvEdit) {
            listener.onEditClick()
        }

        ClickUtils.applySingleDebouncing(vb.tvDelete) {
            listener.onDeleteClick()
        }
    }

    interface OnClickListener {

        fun onEditClick()

        fun onDeleteClick()

        fun onDismiss()

    }

    fun show(view: View) {
        // Outside-touchable and focusable let a tap outside or the back key close the popup;
        // onDismiss fires on that close and on dismiss().
        popupWindow.isOutsideTouchable = true;
        popupWindow.isFocusable = true;
        popupWindow.setOnDismissListener {
            listener.onDismiss()
        }
        popupWindow.showAsDropDown(view)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
