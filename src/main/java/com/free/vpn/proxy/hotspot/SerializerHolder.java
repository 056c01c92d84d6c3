/*
 * Exposes the ManualRedirectStepSerializer singleton through an instance method, so every call
 * returns that same object.
 */
package com.free.vpn.proxy.hotspot;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return ManualRedirectStepSerializer.INSTANCE;
    }
}
