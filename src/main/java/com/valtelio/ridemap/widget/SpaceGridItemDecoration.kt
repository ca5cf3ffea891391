/*
 * Spreads space gaps between the columns and rows of a grid so that every column loses the same
 * width and the outer edges get no gap.
 */
package com.valtelio.ridemap.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：[spanCount] 列之间、行之间留 [space] 像素，外边不留，各列宽度相等
 */
class SpaceGridItemDecoration(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // With space 30 and spanCount 3, the columns get left/right insets of 0/20, 10/10 and
        // 20/0: each column loses 20, and neighbouring columns sit 30 apart.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        // Items in the first row get no top gap.
        outRect.top = if (position < spanCount) 0 else space
    }
}
