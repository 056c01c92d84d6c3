package com.free.vpn.proxy.hotspot;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix;

/**
 * Binary matrix of a McEliece public key (ByteRangeMessage, TaggedSequence), kept in Bouncy
 * Castle's GF2Matrix and read from and written to its encoded bytes.
 */
public final class ByteBuffer2 extends GF2Matrix {
    public ByteBuffer2(byte[] encoded) {
        super(encoded);
    }

    public ByteBuffer2(GF2Matrix matrix) {
        super(matrix);
    }

    public byte[] toBytes() {
        return getEncoded();
    }
}
