package com.free.vpn.proxy.hotspot;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The next length bytes of another stream, as the contents of a definite-length ASN.1 value (the
 * shape of Bouncy Castle's package-private DefiniteLengthInputStream).
 */
public final class LengthLimitedStream extends InputStream {
    private final InputStream in;
    private int remaining;

    public LengthLimitedStream(InputStream in, int length) {
        this.in = in;
        this.remaining = length;
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int b = in.read();
        if (b < 0) {
            throw new EOFException("DEF length object truncated by " + remaining);
        }
        remaining--;
        return b;
    }

    /** The bytes not read yet; the stream is at its end afterwards. */
    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[remaining];
        for (int off = 0; off < bytes.length; off++) {
            bytes[off] = (byte) read();
        }
        return bytes;
    }
}
