package com.free.vpn.proxy.hotspot.data.model.discount

/** When the current discount offer started (stored as "discount_start_record"). */
data class DiscountStoreRecord(val startTimestamp: Long = 0L)
