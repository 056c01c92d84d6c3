package com.free.vpn.proxy.hotspot

import androidx.recyclerview.widget.DiffUtil

/** Pay-method rows are the same row when they show the same method; a changed selection rebinds it. */
object PayMethodItemComparator : DiffUtil.ItemCallback<ProcessingPayMethodItem>() {
    override fun areItemsTheSame(oldItem: ProcessingPayMethodItem, newItem: ProcessingPayMethodItem) =
        oldItem.method == newItem.method

    override fun areContentsTheSame(oldItem: ProcessingPayMethodItem, newItem: ProcessingPayMethodItem) =
        oldItem == newItem
}
