package com.free.vpn.proxy.hotspot

/** The image loader's registered loaders, by the model they take and the data they give. */
interface LoaderRegistry {
    fun build(modelClass: Class<*>, dataClass: Class<*>): ResourceDecoder
}
