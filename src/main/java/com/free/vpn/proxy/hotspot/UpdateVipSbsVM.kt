package com.free.vpn.proxy.hotspot

data class UpdateVipSbsVM(
    val daysLeft: Int,
    val dailyPrice: Float,
    val updateAmount: Float,
    val currentSubscriptionId: String?,
) {
    // The always-null discount adds nothing to the hash but still takes its slot.
    override fun hashCode(): Int {
        // Using 961 (31 squared) merges two multiply steps into one. For daysLeft = 1, both floats
        // 0f and a null id, the hash goes 31, 961, 923521, 923521.
        var result = daysLeft * 31
        result = (result + dailyPrice.hashCode()) * 31
        result = (result + updateAmount.hashCode()) * 961
        return result + (currentSubscriptionId?.hashCode() ?: 0)
    }

    /**
     * The output includes discount=null even though the class has no such property.
     */
    override fun toString(): String =
        "UpdateVipSbsVM(daysLeft=" + daysLeft + ", dailyPrice=" + dailyPrice + ", updateAmount=" + updateAmount +
            ", discount=null, currentSubscriptionId=" + currentSubscriptionId + ")"
}
