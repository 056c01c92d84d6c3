package com.free.vpn.proxy.hotspot

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A list row's view, inflated into this parent without attaching it. */
fun ViewGroup.inflate(@LayoutRes layoutId: Int): View = DimensionUtils.inflate(this, layoutId)

/** The context of the holder's row view. */
val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

/** Tells the adapter what changed between [oldItems] and [newItems], as [callback] compares them. */
fun <T : Any> RecyclerView.Adapter<*>.dispatchDiff(
    oldItems: List<T>,
    newItems: List<T>,
    callback: DiffUtil.ItemCallback<T>,
) {
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
            callback.areItemsTheSame(oldItems[oldPosition], newItems[newPosition])
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
            callback.areContentsTheSame(oldItems[oldPosition], newItems[newPosition])
    }).dispatchUpdatesTo(this)
}

object DiffCallbacks {
    /** Rows are the same, with the same contents, when they are equal. */
    val standard: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
