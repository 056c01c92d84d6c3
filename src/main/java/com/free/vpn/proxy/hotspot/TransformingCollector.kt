package com.free.vpn.proxy.hotspot

import java.nio.charset.Charset

import kotlinx.coroutines.flow.FlowCollector

/** Converts each emitted converter's content and forwards the result to [collector]. */
class TransformingCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val charset: Charset,
    @JvmField val type: AttributeType,
    @JvmField val channel: ChannelEndpoint,
    /** Selects which converter type the emitted values are: 0 = [PrimaryConverter], else [SecondaryConverter]. */
    @JvmField val id: Int,
) : FlowCollector<Any?> {
    /**
     * Each value is converted with the same charset, type and channel and emitted downstream in
     * arrival order. A value of the wrong converter type for id throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val st = value as PrimaryConverter
                collector.emit(st.convert(charset, type, channel))
            }
            else -> {
                val yt = value as SecondaryConverter
                collector.emit(yt.convert(charset, type, channel))
            }
        }
    }
}
