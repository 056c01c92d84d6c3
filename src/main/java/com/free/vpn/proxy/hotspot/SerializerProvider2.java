/*
 * Hands out the single EngineDtoSerializer instance as a KSerializer.
 */
package com.free.vpn.proxy.hotspot;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider2 {
    @NotNull
    public final KSerializer serializer() {
        return EngineDtoSerializer.INSTANCE;
    }
}
