package com.free.vpn.proxy.hotspot;

/**
 * Runtime instance of the fv2 annotation that carries only a tag. intEncoding is fixed at
 * ev2.DEFAULT.
 */
public final class ProtobufAnnotation implements fv2 {
    public final int tag;

    @Override
    public Class annotationType() {
        return fv2.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof fv2) {
                ProtobufAnnotation other = (ProtobufAnnotation)(fv2)o;
                // The ev2 part always compares equal, so equality rests on tag alone.
                if (tag != other.tag || !ev2.DEFAULT.equals(ev2.DEFAULT)) {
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
        return (0xDE0D66 ^ tag) + (0x79AD669E ^ ev2.DEFAULT.hashCode());
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(" + "tag=" + tag + "intEncoding=" + ev2.DEFAULT + ')';
    }

    public ProtobufAnnotation(int n) {
        this.tag = n;
    }
}
