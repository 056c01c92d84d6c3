/*
 * Pairs a title and optional description with an action run on click.
 */
package com.free.vpn.proxy.hotspot

data class ClickableItem(
    override val title: TextString,
    override val description: TextData?,
    val onClick: () -> Unit
) : InputItemContract
