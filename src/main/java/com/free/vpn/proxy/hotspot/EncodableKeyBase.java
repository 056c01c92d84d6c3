/*
 * Base for objects that describe themselves as an ASN.1 primitive. Encoding, equality and hashing
 * all derive from the single toASN1Primitive result, so a subclass only has to supply that.
 */
package com.free.vpn.proxy.hotspot;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.util.Encodable;

public abstract class EncodableKeyBase implements ASN1Encodable, Encodable {
    /**
     * Writes through Bouncy Castle's DER output stream, not the plain path that getEncoded uses.
     */
    public final byte[] encodeDer() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ASN1Primitive primitive = toASN1Primitive();
        // The DER option forces the distinguished encoding, so equal values produce identical
        // bytes.
        ASN1OutputStream.create(byteArrayOutputStream, ASN1Encoding.DER).writeObject(primitive);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any ASN1Encodable can compare equal to this object, not only subclasses here, as long as
        // its primitive matches.
        if (!(obj instanceof ASN1Encodable)) {
            return false;
        }
        return toASN1Primitive().equals(((ASN1Encodable) obj).toASN1Primitive());
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Creating the stream without an encoding argument uses the stream's default encoding
        // rather than DER.
        ASN1OutputStream.create(byteArrayOutputStream).writeObject(toASN1Primitive());
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public abstract ASN1Primitive toASN1Primitive();

    /**
     * Hashes the same primitive that equals compares, which keeps the two consistent.
     */
    public int hashCode() {
        return toASN1Primitive().hashCode();
    }
}
