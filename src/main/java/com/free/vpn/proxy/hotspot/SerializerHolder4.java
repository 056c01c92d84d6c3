/*
 * serializer() returns the shared Holder4Serializer INSTANCE, typed as ComboSource.
 */
package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder4 {
    @NotNull
    public final ComboSource serializer() {
        return Holder4Serializer.INSTANCE;
    }
}
