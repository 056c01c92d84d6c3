/*
 * Okio-style source exposing its buffer, single-byte reads, skipping, and checks for buffered or
 * exhausted input.
 */
package com.free.vpn.proxy.hotspot;

import java.io.EOFException;

import okio.Buffer;
import okio.Source;

public interface BufferedSource extends Source {
    Buffer getBuffer();

    boolean request(long byteCount);

    byte readByte();

    void skip(long byteCount) throws EOFException;

    boolean isExhausted();
}
