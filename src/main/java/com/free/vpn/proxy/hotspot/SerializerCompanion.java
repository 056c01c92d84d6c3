/*
 * Singleton whose serializer method returns the shared FlowItemSerializer instance as its
 * KSerializer.
 */
package com.free.vpn.proxy.hotspot;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {

    public static final SerializerCompanion INSTANCE = new SerializerCompanion();

    @NotNull
    public final KSerializer serializer() {
        return FlowItemSerializer.INSTANCE;
    }
}
