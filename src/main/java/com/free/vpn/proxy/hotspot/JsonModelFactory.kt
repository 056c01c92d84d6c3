package com.free.vpn.proxy.hotspot

import com.bumptech.glide.load.engine.Resource

/** Turns a loaded image resource into another form (BitmapCache's JPEG bytes). */
interface JsonModelFactory {
    fun transform(src: Resource<*>, spec: TransformContext): Resource<*>
}
