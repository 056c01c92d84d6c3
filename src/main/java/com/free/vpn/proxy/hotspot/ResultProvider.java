package com.free.vpn.proxy.hotspot;

public interface ResultProvider {

    /**
     * Produces a value from the given container as an unchecked Object.
     */
    Object resolve(ComponentContainer container);
}
