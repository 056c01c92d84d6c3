package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.util.io.Streams;

/** Stream reads for the signature parsers. */
public final class BufferChecks {
    private BufferChecks() {
    }

    /** Every byte left in the stream. */
    public static byte[] readAll(InputStream in) throws IOException {
        return Streams.readAll(in);
    }
}
