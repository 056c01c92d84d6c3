/*
 * Enum singleton that exposes one shared, mutable HashMap keyed by any object.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;

public enum SingletonRegistry {
    INSTANCE;

    public final HashMap<Object, Object> entries = new HashMap<>();
}
