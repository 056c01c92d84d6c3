/*
 * Serves media bytes from an in-memory ByteBuffer to Android's media framework. Each readAt call
 * moves the buffer's shared position before copying.
 */
package com.free.vpn.proxy.hotspot;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {

    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {

        // Reads at or past the limit return -1, the end-of-stream signal; this check also keeps
        // the int cast below in range.
        if (position >= this.buffer.limit()) return -1;
        ((Buffer) this.buffer).position((int) position);
        // Clamps to the bytes left, e.g. limit 100, position 90, size 32 copies 10.
        size = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, size);

        return size;
    }

    @Override
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override
    public final void close() {
    }

}
