/*
 * Holds settings for a text view's compound drawables: a resource id or a VectorDrawableCompat for
 * each of four sides, padding, icon and view sizes, tint and a content description. isRtlLayout is
 * the only mutable field.
 */
package com.free.vpn.proxy.hotspot

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/**
 * tintColor has no default, so every construction must pass it, even as null.
 */
data class VectorTextViewParams(
    val drawableStartRes: Int? = null,
    val drawableEndRes: Int? = null,
    val drawableBottomRes: Int? = null,
    val drawableTopRes: Int? = null,
    val drawableStart: VectorDrawableCompat? = null,
    val drawableEnd: VectorDrawableCompat? = null,
    val drawableBottom: VectorDrawableCompat? = null,
    val drawableTop: VectorDrawableCompat? = null,
    /** True if the text is laid out right-to-left, false otherwise. False by default. */
    var isRtlLayout: Boolean = false,
    val contentDescription: String = "",
    val compoundDrawablePadding: Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    val compoundDrawablePaddingRes: Int? = null,
    val tintColor: Int?,
    val widthRes: Int? = null,
    val heightRes: Int? = null,
    val squareSizeRes: Int? = null,
)
