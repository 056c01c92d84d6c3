/*
 * Pairs a bitmap with an untyped extras map; toString labels it Value.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap

data class BitmapWithExtras(val bitmap: Bitmap, val extras: Map<*, *>) {

    override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
}
