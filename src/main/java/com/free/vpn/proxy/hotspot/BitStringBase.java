package com.free.vpn.proxy.hotspot;

import java.util.Arrays;

/**
 * An ASN.1 BIT STRING: contents byte 0 holds the count of unused bits in the last data byte (the
 * shape of Bouncy Castle's ASN1BitString, whose constructors and contents are package-private).
 */
public abstract class BitStringBase extends EncodablePrimitive {
    public final byte[] contents;

    public BitStringBase(byte[] contents, boolean check) {
        if (check && (contents.length == 0 || contents[0] < 0 || contents[0] > 7
                || contents.length == 1 && contents[0] != 0)) {
            throw new IllegalArgumentException("invalid BIT STRING contents");
        }
        this.contents = contents;
    }

    public BitStringBase(byte[] data, int padBits) {
        if (padBits < 0 || padBits > 7 || data.length == 0 && padBits != 0) {
            throw new IllegalArgumentException("invalid pad bits: " + padBits);
        }
        this.contents = new byte[data.length + 1];
        this.contents[0] = (byte) padBits;
        System.arraycopy(data, 0, this.contents, 1, data.length);
    }

    @Override
    public boolean isEqualTo(EncodablePrimitive obj) {
        return obj instanceof BitStringBase && Arrays.equals(contents, ((BitStringBase) obj).contents);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(contents);
    }
}
