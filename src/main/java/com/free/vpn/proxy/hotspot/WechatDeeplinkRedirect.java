/*
 * Singleton type that implements CreateStepConfigResponse, with equality by type, a fixed hash and
 * a fixed name. Its serializer is created lazily on first request and then shared.
 */
package com.free.vpn.proxy.hotspot;

import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

public final class WechatDeeplinkRedirect implements CreateStepConfigResponse {
    @NotNull
    public static final WechatDeeplinkRedirect INSTANCE;
    public static final Lazy SERIALIZER_LAZY;

    static {
        INSTANCE = new WechatDeeplinkRedirect();
        // PUBLICATION mode lets several threads compute the value at the same time, but only the
        // first result is kept.
        SERIALIZER_LAZY = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> FlowItemSerializer.INSTANCE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class equals any other, which matches the constant hashCode.
        return other instanceof WechatDeeplinkRedirect;
    }

    @Override
    public int hashCode() {
        return 1965185410;
    }

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer)SERIALIZER_LAZY.getValue();
    }

    @Override
    public String toString() {
        return "WechatDeeplinkRedirect";
    }
}
