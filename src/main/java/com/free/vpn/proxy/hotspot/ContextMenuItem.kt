/*
 * Describes a menu entry with a title, an optional description and untyped nested items.
 */
package com.free.vpn.proxy.hotspot

data class ContextMenuItem(
    override val title: TextString,
    override val description: TextData?,
    val innerItem: List<*>
) : InputItemContract
