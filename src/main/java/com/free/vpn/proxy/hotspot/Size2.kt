package com.free.vpn.proxy.hotspot

import coil.size.Dimension

data class Size2(val width: Dimension, val height: Dimension) {
    /**
     * Prints "Size", not "Size2".
     */
    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        /**
         * Shared instance with both dimensions undefined: the original size.
         */
        @JvmField
        val ZERO = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
