package com.free.vpn.proxy.hotspot

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** How list adapters compare rows on an update: a row is the same, unchanged, when it is equal. */
object AdapterUpdateCallbacks {
    val callbacks: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
