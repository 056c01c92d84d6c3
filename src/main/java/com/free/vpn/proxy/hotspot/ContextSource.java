package com.free.vpn.proxy.hotspot;

/**
 * A context source of one kind; ContextSources shares the kind 5 one.
 */
public final class ContextSource {
    public final int kind;

    public ContextSource(int kind) {
        this.kind = kind;
    }
}
