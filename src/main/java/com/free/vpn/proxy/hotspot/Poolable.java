package com.free.vpn.proxy.hotspot;

/**
 * A key that goes back to its pool for reuse once it is no longer needed.
 */
public interface Poolable {
    void recycle();
}
