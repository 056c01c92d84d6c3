package com.free.vpn.proxy.hotspot

/** The processing library's container, read from DiGlobal on first use. */
object LazyHolder {
    val instance: Lazy<RegistryHolder> = lazy { DiGlobal.container() }
}
