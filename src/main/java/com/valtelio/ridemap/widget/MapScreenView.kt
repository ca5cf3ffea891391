/*
 * Panel for an active route that shows the start and destination names and a guidance tip, and
 * forwards taps on its three buttons to a single listener.
 */
package com.valtelio.ridemap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.databinding.ViewMapScreenBinding

class MapScreenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewBinding: ViewMapScreenBinding
    private var listener: OnMapScreenClickListener? = null

    init {
        viewBinding = ViewMapScreenBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        clickEvents()
    }

    private fun initViews() {

    }

    private fun clickEvents() {
        // Each button is debounced and reaches the listener only after addListener has been
        // called; before that, taps are ignored.
        ClickUtils.applySingleDebouncing(viewBinding.tvExit) {
            listener?.exit()
        }
        ClickUtils.applySingleDebouncing(viewBinding.tvScan) {
            listener?.scan()
        }
        ClickUtils.applySingleDebouncing(viewBinding.tvExitRoute) {
            listener?.exitRoute()
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun addListener(listener: OnMapScreenClickListener) {
        this.listener = listener
    }

    /**
     * Writes both names into the two text fields.
     */
    fun setUi(startName: String, endName: String) {
        viewBinding.etMyLocation.setText(startName)
        viewBinding.etDestinationLocation.setText(endName)
    }

    fun setTip(tip: String) {
        viewBinding.tvScreenNavi.setText(tip)
    }

    /**
     * Only the exit button is toggled; the exitRoute and scan buttons stay clickable.
     */
    fun setTvEnable(isEnable: Boolean) {
        viewBinding.tvExit.isEnabled = isEnable
    }

    interface OnMapScreenClickListener {
        fun exit()
        fun exitRoute()
        fun scan()
    }
}
