package com.free.vpn.proxy.hotspot;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton: every instance equals every other, so hashCode can be a constant.
 */
@xc3
public final class WechatDeeplinkRedirect implements ManualStep {
    @NotNull
    public static final WechatDeeplinkRedirect INSTANCE;
    public static final Lazy SERIALIZER_LAZY;

    static {
        INSTANCE = new WechatDeeplinkRedirect();
        // In PUBLICATION mode several threads may run the initializer at once, but all callers see
        // the first stored value.
        SERIALIZER_LAZY = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(24));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof WechatDeeplinkRedirect;
    }

    @Override
    public int hashCode() {
        return 1965185410;
    }

    @NotNull
    public final ComboSource serializer() {
        return (ComboSource)SERIALIZER_LAZY.getValue();
    }

    @Override
    public String toString() {
        return "WechatDeeplinkRedirect";
    }
}
