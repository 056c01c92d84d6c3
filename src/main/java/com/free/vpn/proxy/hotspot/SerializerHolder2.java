/*
 * Supplies the shared JsonElementSerializer instance as this type's serializer.
 */
package com.free.vpn.proxy.hotspot;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder2 {
    @NotNull
    public final KSerializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
