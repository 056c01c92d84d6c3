package com.free.vpn.proxy.hotspot

import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset

import kotlinx.coroutines.flow.FlowCollector

/** Converts each emitted converter's content and forwards the result to [collector]. */
class TransformingCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val charset: Charset,
    @JvmField val type: TypeInfo,
    @JvmField val channel: ByteReadChannel,
    /** Selects which converter type the emitted values are: 0 = [ContentConverter], else [KotlinxSerializationExtension]. */
    @JvmField val id: Int,
) : FlowCollector<Any?> {
    /**
     * Each value is converted with the same charset, type and channel and emitted downstream in
     * arrival order. A value of the wrong converter type for id throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val st = value as ContentConverter
                collector.emit(st.deserialize(charset, type, channel))
            }
            else -> {
                val yt = value as KotlinxSerializationExtension
                collector.emit(yt.deserialize(charset, type, channel))
            }
        }
    }
}
