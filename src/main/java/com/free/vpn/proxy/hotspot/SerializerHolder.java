package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    /**
     * Always returns the same shared ManualRedirectStepSerializer instance.
     */
    @NotNull
    public final ComboSource serializer() {
        return ManualRedirectStepSerializer.instance;
    }
}
