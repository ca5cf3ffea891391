/*
 * Route-planning header with a back button, start and destination fields, an add-point button, a
 * travel-mode radio group and a point label. Taps on the fields and buttons call into the hosting
 * RoutePlanActivity when the view's context is one. The travel mode is kept in the shared
 * "travel_type" preference, and the listener is told after each change.
 */
package com.valtelio.ridemap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.R
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.databinding.ViewMapSearchBinding
import com.valtelio.ridemap.ui.RoutePlanActivity

class MapSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewBinding: ViewMapSearchBinding
    private var listener: OnMapSearchListener? = null

    init {
        viewBinding = ViewMapSearchBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        clickEvents()
    }

    private fun initViews() {
        // Each new instance resets the stored mode to 0, overwriting any value saved earlier.
        RideMapApplication.prefs.edit().putInt("travel_type", 0).apply()
    }

    private fun clickEvents() {
        ClickUtils.applySingleDebouncing(viewBinding.ivBack) {
            // Because of the context check, these taps do nothing when the view's context is not
            // the activity itself, for example when it is a ContextWrapper.
            if (context is RoutePlanActivity) {
                (context as RoutePlanActivity).finish()
            }
        }
        ClickUtils.applySingleDebouncing(viewBinding.etMyLocation) {
            if (context is RoutePlanActivity) {
                (context as RoutePlanActivity).openActivitySearch(true)
            }
        }
        ClickUtils.applySingleDebouncing(viewBinding.etDestinationLocation) {
            if (context is RoutePlanActivity) {
                (context as RoutePlanActivity).openActivitySearch(false)
            }
        }
        ClickUtils.applySingleDebouncing(viewBinding.ivAdd) {
            if (context is RoutePlanActivity) {
                (context as RoutePlanActivity).openActivityPoint()
            }
        }
        // The preference is written before onTravelType fires, so the listener reads the new mode.
        // rb_car maps to 1, rb_foot to 2, and rb_moto or any other id to 0.
        viewBinding.rgType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_car -> {
                    RideMapApplication.prefs.edit().putInt("travel_type", 1).apply()
                }
                R.id.rb_foot -> {
                    RideMapApplication.prefs.edit().putInt("travel_type", 2).apply()
                }
                R.id.rb_moto -> {
                    RideMapApplication.prefs.edit().putInt("travel_type", 0).apply()
                }
                else -> {
                    RideMapApplication.prefs.edit().putInt("travel_type", 0).apply()
                }
            }
            // Fires for every checked change, including unknown ids that were stored as 0; with no
            // listener, only the preference changes.
            listener?.onTravelType()
        }
    }

    /**
     * Sets both fields together, while updateUI below changes only the destination.
     */
    fun updateLocation(startName: String, endName: String) {
        viewBinding.etMyLocation.setText(startName)
        viewBinding.etDestinationLocation.setText(endName)
    }

    fun updateUI(name: String) {
        viewBinding.etDestinationLocation.setText(name)
    }

    fun updatePoint(point: String) {
        // An empty string hides the label with GONE, so it takes no layout space; any other text
        // shows it.
        if (point.isNotEmpty()) {
            viewBinding.tvPoint.visibility = View.VISIBLE
            viewBinding.tvPoint.text = point
        } else {
            viewBinding.tvPoint.visibility = View.GONE
        }
    }

    fun addListener(listener: OnMapSearchListener) {
        this.listener = listener
    }

    interface OnMapSearchListener {
        fun onTravelType()
    }
}
