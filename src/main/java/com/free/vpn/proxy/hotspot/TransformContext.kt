package com.free.vpn.proxy.hotspot

/** The options a load, decode or encode of the image loader runs with. */
class TransformContext
