package com.free.vpn.proxy.hotspot.data.model.log

import com.free.vpn.proxy.hotspot.LogTree

/** The tree AppInitializer plants: it takes every log call and writes nothing. */
object TimberSilentTree : LogTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = Unit
}
