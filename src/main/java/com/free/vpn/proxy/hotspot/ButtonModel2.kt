/*
 * Holds a button's optional label, its color and its click action.
 */
package com.free.vpn.proxy.hotspot

data class ButtonModel2(
    val text: TextBundle?,
    val color: Int,
    val action: () -> Unit,
) {
    override fun toString(): String = "Button(text=$text, color=$color, action=$action)"
}
