/*
 * RecyclerView measured against a styled maximum height, so a short list wraps its content while a
 * long one scrolls inside the cap.
 */
package com.valtelio.ridemap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valtelio.ridemap.R

class MaxHeightRecycler(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    private var maxHeight: Float

    init {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.MaxHeightRecycler
        )
        // Index 0 is the first attribute of the MaxHeightRecycler styleable. When it is unset, the
        // cap is 300 pixels, because getDimension returns pixels and the default is not converted.
        maxHeight = array.getDimension(0, 300f)
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Height is capped at maxHeight regardless of the parent's spec
        super.onMeasure(
            widthSpec, View.MeasureSpec.makeMeasureSpec(
                maxHeight.toInt(), View.MeasureSpec.AT_MOST
            )
        )
    }
}
