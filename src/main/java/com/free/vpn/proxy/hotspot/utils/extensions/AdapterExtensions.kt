package com.free.vpn.proxy.hotspot.utils.extensions

import androidx.recyclerview.widget.RecyclerView

/** Runs [action] after each change of the adapter's items, whatever its kind. */
fun RecyclerView.Adapter<*>.onChanged(action: () -> Unit) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = action()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = action()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = action()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = action()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = action()
    })
}
