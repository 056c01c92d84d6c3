package com.free.vpn.proxy.hotspot;

import java.io.IOException;

/**
 * An ASN.1 primitive value as the encoders in this package write it (the shape of Bouncy Castle's
 * ASN1Primitive, whose encode members are package-private in the library).
 */
public abstract class EncodablePrimitive implements Encodable {
    @Override
    public EncodablePrimitive toPrimitive() {
        return this;
    }

    /** The DER form; the values in this package are written as DER already. */
    public EncodablePrimitive toDerObject() {
        return this;
    }

    public abstract boolean isEqualTo(EncodablePrimitive obj);

    public abstract void encode(DerOutputStream out, boolean withTag) throws IOException;

    public abstract int encodedLength(boolean withTag);

    public abstract boolean isConstructed();

    @Override
    public abstract int hashCode();
}
