package com.free.vpn.proxy.hotspot;

import java.security.Key;

/**
 * A key of the JDK cryptography provider (the renamed base of its encodable keys): it holds the
 * JDK key it was decoded or generated as.
 */
public abstract class KeyHolder {
    public final Key key;

    protected KeyHolder(Key key) {
        this.key = key;
    }
}
