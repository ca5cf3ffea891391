/*
 * Pads every item of a list by the same space on all four sides.
 */
package com.valtelio.ridemap.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每个条目四周留出 [space] 像素的间距
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items therefore sit twice space apart, and edge items sit space away from
        // the list border.
        outRect.set(space, space, space, space)
    }
}
