/*
 * Encodes an ASN.1 BIT STRING whose first content byte holds the count of unused bits in the last
 * byte. Short strings go out in primitive form; strings built from child bit strings, or longer
 * than blockSize bytes, go out in constructed indefinite-length form, either as the children or
 * split into segments. encode and encodedLength follow the same split and must be changed
 * together.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class NestedBitString extends BitStringBase {

    // nested BIT STRING encoding
    public static byte[] concatenate(BitStringBase[] children) {
        // No children gives a single zero unused-bits byte; one child returns that child's
        // contents array itself, not a copy.
        if (children.length == 0) {
            return new byte[] { 0 };
        }

        if (children.length == 1) {
            return children[0].contents;
        }

        // unused bits can only be on the last one; the first byte of each child holds its amount of padding
        int size = 0;
        for (int i = 0; i < children.length-1; i++) {
            final var a = children[i].contents;

            if (a[0] != 0) {
                throw new IllegalArgumentException("only the last nested bitstring can have padding");
            }

            size += a.length - 1;
        }

        var last = children[children.length-1];
        var unusedBits = last.contents[0];

        // Example: children {0,A,B}, {0,C} and {3,D,E} give size 3, an array of length 6 and the
        // result {3,A,B,C,D,E}; every child, the last included, needs at least one byte.
        byte[] a = new byte[size + last.contents.length];

        a[0] = unusedBits;

        int idx = 1;
        for (var child: children) {
            var childBytes = child.contents;
            int childSize = childBytes.length - 1;
            System.arraycopy(childBytes, 1, a, idx, childSize);
            idx += childSize;
        }

        return a;
    }

    public final int blockSize;
    public final BitStringBase[] children;

    public NestedBitString(BitStringBase[] children) {
        super(concatenate(children), false);
        this.children = children;
        this.blockSize = 1000;
    }

    public NestedBitString(byte[] bytes, int padBits) {
        super(bytes, padBits);
        this.children = null;
        this.blockSize = 1000;
    }

    @Override
    public final boolean isConstructed() {
        // True when built from children or when contents exceeds 1000 bytes, so a 1000-byte string
        // from the second constructor stays primitive.
        return children != null || contents.length > blockSize;
    }

    @Override
    public final void encode(DerOutputStream partOut, boolean withTag) throws IOException {
        if (!isConstructed()) {
            byte[] contentOctets = this.contents;
            int length = contentOctets.length;
            // Tag 3 is the universal BIT STRING tag, written with a definite length.
            partOut.writeTag(3, withTag);
            partOut.writeLength(length);
            partOut.writeOctets(contentOctets, 0, length);
            return;
        }

        // constructed BIT STRING with indefinite length
        partOut.writeTag(35, withTag);
        // 0x80 opens the indefinite length, which the two zero octets at the end close.
        partOut.writeOctet(0x80);
        if (children != null) {
            partOut.writeElements(children);
        } else if (contents.length >= 2) {
            var len = contents.length;
            var offset = 0;

            var unusedBits = contents[0];
            len--;

            // Each full segment carries 999 data bytes behind a zero unused-bits byte, and only
            // the final segment carries the original count. Example: 2500 content bytes hold 2499
            // data bytes, giving two full segments and a final one of length 502.
            while (len > blockSize - 1) {
                partOut.writeOctet(3);
                partOut.writeLength(blockSize);
                partOut.writeOctet(0);
                partOut.writeOctets(contents, 1 + offset, blockSize - 1);
                len -= (blockSize - 1);
                offset += blockSize - 1;
            }

            partOut.writeOctet(3);
            partOut.writeLength(len + 1); // +1 for unused bits byte
            partOut.writeOctet(unusedBits);
            partOut.writeOctets(contents, 1 + offset, len);
        }
        partOut.writeOctet(0x00);
        partOut.writeOctet(0x00);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        if (!isConstructed()) {
            return DerOutputStream.primitiveLength(contents.length, withTag);
        }

        var total = 0;
        total += withTag ? 4 : 3; // indefinite-length header plus end-of-contents octets
        if (children != null) {
            for (var n : children) {
                total += n.encodedLength(true);
            }
        } else {
            if (contents.length < 2) {
                return total;
            }

            // len is one less than the data byte count, so len / 999 equals the number of full
            // segments encode writes: for 2500 bytes, 2498 / 999 = 2, and the last segment holds
            // 2500 - 1998 = 502 bytes, matching encode.
            var len = contents.length - 2;

            var numFullChunks = len / (blockSize - 1);
            total += DerOutputStream.primitiveLength(blockSize, true) * numFullChunks;
            total += DerOutputStream.primitiveLength(contents.length - numFullChunks * (blockSize - 1), true);
        }
        return total;
    }
}
