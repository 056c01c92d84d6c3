package com.free.vpn.proxy.hotspot

import android.content.Context

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper

/**
 * The container of the processing library: its logger, its instance store and, in registry, its
 * scope table. Made with a context, it also builds the app's image loader from the ComponentSet
 * set as its registry.
 */
class RegistryHolder(val context: Context? = null) {
    var logger: Any = AppLogger()
    val instanceStore = InstanceRegistry().also { it.owner = this }
    var registry: Any? = ScopeTable(this)

    @Suppress("UNCHECKED_CAST")
    fun build(): ImageLoader {
        val components = registry as ComponentSet
        val builder = ComponentRegistry.Builder()
        components.interceptors.forEach { builder.add(it as Interceptor) }
        components.mappers.forEach { val (mapper, type) = it as Pair<*, *>; builder.add(mapper as Mapper<Any, *>, type as Class<Any>) }
        components.keyers.forEach { val (keyer, type) = it as Pair<*, *>; builder.add(keyer as Keyer<Any>, type as Class<Any>) }
        components.fetcherFactories.forEach { val (factory, type) = it as Pair<*, *>; builder.add(factory as Fetcher.Factory<Any>, type as Class<Any>) }
        components.decoderFactories.forEach { builder.add(it as Decoder.Factory) }
        return ImageLoader.Builder(context!!).components(builder.build()).build()
    }
}
