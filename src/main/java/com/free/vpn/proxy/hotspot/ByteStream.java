/*
 * Contract for a byte store with size, offset-based bulk reads and writes, single-byte writes and
 * a text form.
 */
package com.free.vpn.proxy.hotspot;

public interface ByteStream {

    int size();

    void write(int offset, int length, byte[] input);

    int read(int offset, byte[] input);

    String toText();

    void writeByte(byte value);
}
