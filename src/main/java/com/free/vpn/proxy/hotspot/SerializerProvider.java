/*
 * Returns the shared ModelSerializer instance on every call.
 */
package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

public final class SerializerProvider {
    @NotNull
    public final rr1 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
