package com.free.vpn.proxy.hotspot;

import org.bouncycastle.crypto.digests.KeccakDigest;

/**
 * The Keccak sponge of the SHA-3 digests: Bouncy Castle's, under the names that Sha3Digest calls.
 */
public abstract class DigestBase extends KeccakDigest {
    protected final int bitLength;

    protected DigestBase(int bitLength) {
        super(bitLength);
        this.bitLength = bitLength;
    }

    /** Absorbs the last {@code bits} bits of {@code data}: the padding that ends the message. */
    protected void initPadding(int data, int bits) {
        absorbBits(data, bits);
    }

    /** Squeezes {@code outputBits} bits of output into {@code out} from {@code outOff}. */
    protected void absorbBits(int outputBits, int outOff, byte[] out) {
        squeeze(out, outOff, outputBits);
    }

    /** Resets the sponge for the next message. */
    protected void finish(int bitLength) {
        reset();
    }

    public int getDigestLength() {
        return getDigestSize();
    }

    /** Writes the digest into {@code out} from {@code outOff} and returns its length in bytes. */
    public abstract int doFinal(int outOff, byte[] out);
}
