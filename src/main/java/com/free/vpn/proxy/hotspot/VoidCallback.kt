package com.free.vpn.proxy.hotspot

/** A callback with no argument and no result, run when an animation ends (CallbackAnimatorListener kind 0). */
typealias VoidCallback = () -> Unit
