package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder3 {

    public static final SerializerHolder3 INSTANCE = new SerializerHolder3();

    /**
     * Always returns the shared CheckStepConfigSerializer2 instance.
     */
    @NotNull
    public final ComboSource serializer() {
        return CheckStepConfigSerializer2.INSTANCE;
    }
}
