/*
 * The serializer() accessor always returns the shared CurrencySerializer instance.
 */
package com.free.vpn.proxy.hotspot;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion3 {
    @NotNull
    public final KSerializer serializer() {
        return CurrencySerializer.INSTANCE;
    }
}
