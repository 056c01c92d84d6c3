/*
 * A check-list entry with a title resource, optional icon resource and mutable checked flag,
 * compared by all three.
 */
package com.free.vpn.proxy.hotspot

class ConnectionCheckItem(
    val titleResId: Int,
    val iconResId: Int?,
) {
    /**
     * Included in equals and hashCode, so toggling it while stored in a hash set or map breaks
     * lookup.
     */
    var checked = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConnectionCheckItem) return false

        val n = other

        return titleResId == n.titleResId &&
                iconResId == n.iconResId &&
                checked == n.checked
    }

    override fun hashCode(): Int {
        var result = titleResId
        result = result * 31 + (iconResId?.hashCode() ?: 0)
        result = 31 * result + (if (checked) 1231 else 1237)
        return result
    }

    override fun toString(): String {
        return "ConnectionCheckItemVM(titleResID=$titleResId, iconResID=$iconResId, checked=$checked)"
    }
}
