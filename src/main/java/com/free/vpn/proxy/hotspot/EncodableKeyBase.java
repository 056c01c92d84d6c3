package com.free.vpn.proxy.hotspot;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class EncodableKeyBase implements Encodable, ByteEncodable {
    /**
     * Writes through ReferenceVisitor, not the EncodingOutputStream path that getEncoded uses.
     */
    public final byte[] encodeDer() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PrimitiveValue primitive = toPrimitive();
        new ReferenceVisitor(byteArrayOutputStream, 3).visitNode(primitive);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality compares primitive forms, so any Encodable with an equal primitive matches
        // whatever its class; hashCode uses the same form to stay consistent.
        if (!(obj instanceof Encodable)) {
            return false;
        }
        return toPrimitive().equalsPrimitive(((Encodable) obj).toPrimitive());
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        toPrimitive().encodeTo(new EncodingOutputStream(byteArrayOutputStream, 3), true);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public abstract PrimitiveValue toPrimitive();

    public int hashCode() {
        return toPrimitive().hashCode();
    }
}
