package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

/**
 * Each call returns the same EngineDtoSerializer singleton.
 */
public final class SerializerProvider2 {
    @NotNull
    public final ComboSource serializer() {
        return EngineDtoSerializer.INSTANCE;
    }
}
