/*
 * Builds a Protobuf annotation value at runtime from a tag, so it can be compared with annotation
 * instances read by reflection. Its equals accepts any Protobuf implementation, not only this
 * class. Both equals and hashCode depend on the two members, tag and intEncoding.
 */
package com.free.vpn.proxy.hotspot;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Runtime instance of the Protobuf annotation that carries only a tag. intEncoding is fixed at
 * Protobuf.IntEncoding.DEFAULT.
 */
public final class ProtobufAnnotation implements Protobuf {
    public final int tag;

    @Override
    public Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Protobuf) {
                Protobuf other = (Protobuf)o;
                // Equality rests on tag and intEncoding.
                if (tag != other.tag() || !Protobuf.IntEncoding.DEFAULT.equals(other.intEncoding())) {
                    return false;
                }
                boolean bl = true;
                return bl;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds one term for tag and one for intEncoding, so two instances that are equal under
        // equals get the same hash. For example, tags 1 and 2 change only the first term.
        return (0xDE0D66 ^ tag) + (0x79AD669E ^ Protobuf.IntEncoding.DEFAULT.hashCode());
    }

    @Override
    public String toString() {
        // No separator is written between the two members, so tag 3 prints as
        // tag=3intEncoding=DEFAULT.
        return "@com.google.firebase.encoders.proto.Protobuf(" + "tag=" + tag + "intEncoding=" + Protobuf.IntEncoding.DEFAULT + ')';
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Protobuf.IntEncoding intEncoding() {
        return Protobuf.IntEncoding.DEFAULT;
    }

    public ProtobufAnnotation(int n) {
        this.tag = n;
    }
}
