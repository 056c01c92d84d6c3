package com.free.vpn.proxy.hotspot

import androidx.recyclerview.widget.DiffUtil
import com.free.vpn.proxy.hotspot.data.model.config.TopUpOffers

/** Top-up offer rows are the same row when they offer the same amount. */
object OffersComparator : DiffUtil.ItemCallback<TopUpOffers>() {
    override fun areItemsTheSame(oldItem: TopUpOffers, newItem: TopUpOffers) = oldItem.amount == newItem.amount

    override fun areContentsTheSame(oldItem: TopUpOffers, newItem: TopUpOffers) = oldItem == newItem
}
