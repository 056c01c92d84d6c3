package com.free.vpn.proxy.hotspot

/** An animatable value of an animation's layers. */
interface BaseAnimatable
