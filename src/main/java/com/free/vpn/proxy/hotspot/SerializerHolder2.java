package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder2 {
    /**
     * Every call returns the one shared JsonElementSerializer instance.
     */
    @NotNull
    public final ComboSource serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
