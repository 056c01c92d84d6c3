package com.free.vpn.proxy.hotspot

import android.view.ViewGroup
import coil.size.Dimension

/** Size helpers of the image loader's view-size resolver (PreDrawAwaiter). */
object HashCombiner {
    /**
     * The view's size less its padding, from its layout params or else its laid-out size; a
     * wrap_content side is undefined. Null while a side is still unknown.
     */
    @JvmStatic
    fun sizeOrNull(resolver: PreDrawAwaiter): Size2? {
        val view = resolver.view
        val params = view.layoutParams
        val width = dimension(params?.width ?: -1, view.width, view.paddingLeft + view.paddingRight) ?: return null
        val height = dimension(params?.height ?: -1, view.height, view.paddingTop + view.paddingBottom) ?: return null
        return Size2(width, height)
    }

    private fun dimension(paramSize: Int, viewSize: Int, padding: Int): Dimension? = when {
        paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
        paramSize - padding > 0 -> Dimension.Pixels(paramSize - padding)
        viewSize - padding > 0 -> Dimension.Pixels(viewSize - padding)
        else -> null
    }
}
