package com.free.vpn.proxy.hotspot;

/**
 * A buffer's size and the offset it starts at; Constants.DEFAULT_BUFFER is 128 from 0.
 */
public final class BufferConfig {
    public final int size;
    public final int offset;

    public BufferConfig(int size, int offset) {
        this.size = size;
        this.offset = offset;
    }
}
