package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetStringParser;
import org.bouncycastle.asn1.ASN1StreamParser;

/**
 * Reads the contents of the octet strings that a constructed OCTET STRING holds, one after the
 * other (the shape of Bouncy Castle's package-private ConstructedOctetStream).
 */
public final class SegmentedOctetStream extends InputStream {
    private final ASN1StreamParser parser;
    private InputStream current;

    public SegmentedOctetStream(ASN1StreamParser parser) {
        this.parser = parser;
    }

    @Override
    public int read() throws IOException {
        while (true) {
            if (current == null) {
                ASN1Encodable next = parser.readObject();
                if (next == null) {
                    return -1;
                }
                if (!(next instanceof ASN1OctetStringParser)) {
                    throw new IOException("unknown object encountered: " + next.getClass());
                }
                current = ((ASN1OctetStringParser) next).getOctetStream();
            }
            int b = current.read();
            if (b >= 0) {
                return b;
            }
            current = null;
        }
    }
}
