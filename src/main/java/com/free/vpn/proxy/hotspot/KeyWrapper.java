/*
 * Final subclass that passes a java.security.Key straight to KeyHolder's constructor.
 */
package com.free.vpn.proxy.hotspot;

import java.security.Key;

public final class KeyWrapper extends KeyHolder {
    public KeyWrapper(Key key) {
        super(key);
    }
}
