package com.free.vpn.proxy.hotspot;

public abstract class Constants {
    /**
     * Default BufferConfig that is created once, when the class loads.
     */
    public static final BufferConfig DEFAULT_BUFFER = new BufferConfig(128, 0);
}
