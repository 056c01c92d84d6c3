package com.free.vpn.proxy.hotspot

/**
 * The components of an image loader: interceptors, mappers, keyers and fetcher factories (each
 * mapper, keyer and fetcher factory paired with the class it takes), then decoder factories.
 */
class ComponentSet(
    val interceptors: List<Any>,
    val mappers: List<Any>,
    val keyers: List<Any>,
    val fetcherFactories: List<Any>,
    val decoderFactories: List<Any>,
)
