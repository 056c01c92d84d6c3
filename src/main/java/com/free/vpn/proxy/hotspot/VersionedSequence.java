package com.free.vpn.proxy.hotspot;

public final class VersionedSequence extends EncodableKeyBase {
    public IntegerValue version;
    public ElementValue extra;

    public VersionedSequence(IntegerValue version) {
        this.version = version;
    }

    /**
     * Returns null for null, returns an existing instance as is, and otherwise requires a sequence
     * of 1 or 2 elements.
     */
    public static VersionedSequence getInstance(Object param) {
        if (param instanceof VersionedSequence) {
            return (VersionedSequence) param;
        } else if (param != null) {
            ElementSequence params = ElementSequence.getInstance(param);
            VersionedSequence result = new VersionedSequence();

            if (params.size() >= 1 && params.size() <= 2) {
                result.version = IntegerValue.getInstance(params.getObjectAt(0));
                if (params.size() == 2) {
                    result.extra = params.getObjectAt(1);
                    return result;
                } else {
                    result.extra = null;
                    return result;
                }
            } else {
                // Any other size, such as 0 or 3, throws IllegalArgumentException.
                throw new IllegalArgumentException("Bad sequence size: " + params.size());
            }
        } else {
            return null;
        }
    }

    @Override
    public final Primitive toPrimitive() {
        ElementVector vector = new ElementVector(2);
        vector.add(version);
        // A null extra is omitted, giving a one-element sequence that getInstance reads back with
        // extra null.
        if (extra != null) {
            vector.add(extra);
        }

        DefiniteSequence sequence = new DefiniteSequence(vector, 0);
        // -1 marks the encoded length as not yet computed.
        sequence.cachedLength = -1;
        return sequence;
    }

    public VersionedSequence(IntegerValue version, EncodableKeyBase params) {
        this.version = version;
        this.extra = params;
    }

    public VersionedSequence() {
    }
}
