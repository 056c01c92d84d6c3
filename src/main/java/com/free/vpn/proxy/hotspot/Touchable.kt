package com.free.vpn.proxy.hotspot

/** A layout that can stop taking touches (ConstraintTouchLayout, DrawerTouchLayout). */
interface Touchable {
    fun setTouchable(touchable: Boolean)
}
