package com.free.vpn.proxy.hotspot

import android.graphics.drawable.Drawable

class AppListItem(
    val icon: Drawable,
    private val state: ImageRequestConfig,
    val type: ExtraStatus,
    val source: ItemSource?,
    val label: String?,
    val isEnabled: Boolean,
    val isVisible: Boolean,
) : ImageLoadResult() {

    override val requestConfig get() = state
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppListItem) return false

        // Type is compared by identity and the icon with Drawable.equals; the other fields use
        // equals.
        return icon == other.icon
                && requestConfig == other.requestConfig
                && type === other.type
                && source == other.source
                && label == other.label
                && isEnabled == other.isEnabled
                && isVisible == other.isVisible
    }

    /**
     * The hash uses the same fields as equals, 31 as multiplier; a null source or label adds 0.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + requestConfig.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }
}
