/*
 * Singleton for the ASN.1 NULL value in DER form. It encodes as tag 5 with zero content bytes,
 * counts every NullValue as equal, and reports itself as primitive.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class NullValue extends EncodablePrimitive {
    public static final NullValue INSTANCE = new NullValue();

    @Override // com.free.vpn.proxy.hotspot.EncodablePrimitive
    public final boolean isEqualTo(EncodablePrimitive obj) {
        // Equality is by type alone, matching the constant hash below.
        if (obj instanceof NullValue) {
            return true;
        }
        return false;
    }

    @Override // com.free.vpn.proxy.hotspot.EncodablePrimitive
    public final void encode(DerOutputStream out, boolean explicitTagging) throws IOException {
        out.writeEncoded(EMPTY_BYTES, 5, explicitTagging);
    }

    @Override // com.free.vpn.proxy.hotspot.EncodablePrimitive
    public final int encodedLength(boolean explicitTagging) {
        // The length is computed for zero content bytes, so only the tag and length octets count.
        return DerOutputStream.primitiveLength(0, explicitTagging);
    }

    @Override // com.free.vpn.proxy.hotspot.EncodablePrimitive
    public final boolean isConstructed() {
        return false;
    }

    @Override // com.free.vpn.proxy.hotspot.EncodablePrimitive, java.lang.Object
    public final int hashCode() {
        // A fixed hash keeps hashing consistent with type-only equality.
        return -1;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NULL";
    }

    /**
     * This is set after INSTANCE in textual order. It is read only inside encode, so building
     * INSTANCE never sees it as null.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
}
