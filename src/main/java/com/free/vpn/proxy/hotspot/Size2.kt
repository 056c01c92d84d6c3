package com.free.vpn.proxy.hotspot

data class Size2(val width: Dimension, val height: Dimension) {
    /**
     * Prints "Size", not "Size2".
     */
    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        /**
         * Shared instance with both dimensions zero.
         */
        @JvmField
        val ZERO = Size2(DimensionConstants.zero, DimensionConstants.zero)
    }
}
