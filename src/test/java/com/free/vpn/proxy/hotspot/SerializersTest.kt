package com.free.vpn.proxy.hotspot

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializersTest {
    @Test
    fun longSerializerRoundTripsThroughJson() {
        val list = ListSerializer(LongSerializer)
        val text = Json.encodeToString(list, listOf(0L, -1L, Long.MAX_VALUE))
        assertEquals("[0,-1,9223372036854775807]", text)
        assertEquals(listOf(0L, -1L, Long.MAX_VALUE), Json.decodeFromString(list, text))
    }
}
