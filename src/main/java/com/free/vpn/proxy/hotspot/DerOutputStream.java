package com.free.vpn.proxy.hotspot;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes tags, definite lengths and contents octets of ASN.1 values (the shape of Bouncy Castle's
 * ASN1OutputStream, whose writers are package-private in the library).
 */
public abstract class DerOutputStream extends FilterOutputStream {
    public DerOutputStream(OutputStream out) {
        super(out);
    }

    /** Octets of a value whose contents are length bytes long: tag, length octets, contents. */
    public static int primitiveLength(int length, boolean withTag) {
        int lengthOctets = 1;
        if (length > 127) {
            for (int rest = length; rest != 0; rest >>>= 8) {
                lengthOctets++;
            }
        }
        return (withTag ? 1 : 0) + lengthOctets + length;
    }

    public void writeOctet(int b) throws IOException {
        out.write(b);
    }

    public void writeOctets(byte[] bytes, int off, int len) throws IOException {
        out.write(bytes, off, len);
    }

    public void writeTag(int tag, boolean withTag) throws IOException {
        if (withTag) {
            writeOctet(tag);
        }
    }

    public void writeLength(int length) throws IOException {
        if (length < 128) {
            writeOctet(length);
            return;
        }
        int count = 0;
        for (int rest = length; rest != 0; rest >>>= 8) {
            count++;
        }
        writeOctet(0x80 | count);
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            writeOctet(length >> shift);
        }
    }

    public void writeEncoded(byte[] contents, int tag, boolean withTag) throws IOException {
        writeTag(tag, withTag);
        writeLength(contents.length);
        writeOctets(contents, 0, contents.length);
    }

    public abstract DerOutputStream self();

    public abstract void visitNode(Encodable node) throws IOException;

    public abstract void visitNodes(Encodable[] nodeArr) throws IOException;

    public abstract void visitStatements(EncodablePrimitive[] statementArr) throws IOException;

    public void writeElements(EncodablePrimitive[] elements) throws IOException {
        for (EncodablePrimitive element : elements) {
            element.encode(this, true);
        }
    }
}
