/*
 * Value key that counts two instances as equal only when the drawable, the selected flag and the
 * config all compare equal.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.drawable.Drawable

internal class DrawableKey(
    val drawable: Drawable,
    val selected: Boolean,
    val config: ExtraStatus,
) : BaseKey() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is DrawableKey && this.drawable == other.drawable && this.selected == other.selected && this.config == other.config)
    }

    override fun hashCode(): Int {
        // Combines the three fields with multiplier 31, and the flag adds 1231 or 1237 as
        // Boolean.hashCode does.
        return (31 * (31 * drawable.hashCode() + if (selected) 1231 else 1237)) + config.hashCode()
    }

}
