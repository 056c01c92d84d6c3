/*
 * Companion-style holder whose serializer method hands out the shared CheckStepConfigSerializer as
 * the KSerializer for that config type.
 */
package com.free.vpn.proxy.hotspot;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder3 {

    public static final SerializerHolder3 INSTANCE = new SerializerHolder3();

    /**
     * Always returns the shared CheckStepConfigSerializer instance.
     */
    @NotNull
    public final KSerializer serializer() {
        return CheckStepConfigSerializer.INSTANCE;
    }
}
