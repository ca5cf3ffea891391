/*
 * Base RecyclerView adapter over a fixed list. Subclasses supply the layout for each view type and
 * fill rows in convert. Every bound row forwards clicks to whatever listener getItemClickListener
 * returns at the moment of the click.
 */
package com.valtelio.ridemap.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

abstract class QuickAdapter<T>(private val mDataArray: List<T>) : RecyclerView.Adapter<QuickAdapter.VH>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewId: Int): VH {
        val view = LayoutInflater.from(viewGroup.context).inflate(getLayoutId(viewId), viewGroup, false)
        return VH(view)
    }

    abstract fun getLayoutId(viewId: Int): Int

    abstract fun convert(holder: VH, data: T, position: Int)

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, mDataArray[position], position)
        // The position is captured at bind time, so the reported index is the one the row was last
        // bound with.
        holder.itemView.setOnClickListener(View.OnClickListener {
            getItemClickListener()?.onItemClick(holder.itemView, position)
        })
    }

    abstract fun getItemClickListener(): OnRecyclerViewItemClickListener?

    override fun getItemCount(): Int {
        return mDataArray.size
    }

    interface OnRecyclerViewItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mViews: SparseArray<View>

        init {
            mViews = SparseArray()
        }

        /**
         * Lookups are cached by id. A found view that is not a TextView throws ClassCastException,
         * and a missing id returns null and is looked up again on the next call.
         */
        fun getTextView(viewId: Int): TextView? {
            var view: TextView? = mViews.get(viewId) as? TextView
            if (view == null) {
                view = itemView.findViewById<View>(viewId) as TextView?
                mViews.put(viewId, view)
            }
            return view
        }
    }
}
