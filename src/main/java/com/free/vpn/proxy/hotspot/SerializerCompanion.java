package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

/**
 * Companion whose serializer is always the same shared instance.
 */
public final class SerializerCompanion {

    public static final SerializerCompanion INSTANCE = new SerializerCompanion();

    @NotNull
    public final SerializerContract serializer() {
        return FlowItemSerializer.INSTANCE;
    }
}
