package com.free.vpn.proxy.hotspot;

public final class VersionedByteSequence
extends EncodableKeyBase {
    public final byte[] first;
    public final byte[] second;

    /**
     * Accepts only sequences whose first element is version 0 and throws otherwise. Elements 1 and
     * 2 become the two byte arrays.
     */
    public VersionedByteSequence(q0 sequence) {
        if (g0.p(sequence.s(0)).q(0)) {
            this.first = ViewUtils2.copy(l0.p(sequence.s(1)).a);
            this.second = ViewUtils2.copy(l0.p(sequence.s(2)).a);
            return;
        }
        throw new IllegalArgumentException("unknown version of sequence");
    }

    @Override
    public n0 toPrimitive() {
        c0 vector = new c0();
        // Version 0 is written first so that the parsing constructor accepts this output.
        vector.b(new g0(0L));
        vector.b(new qf0(this.first));
        vector.b(new qf0(this.second));
        tf0 result = new tf0(vector, 0);
        result.d = -1;
        return result;
    }

    public VersionedByteSequence(byte[] byArray, byte[] byArray2) {
        this.first = ViewUtils2.copy(byArray);
        this.second = ViewUtils2.copy(byArray2);
    }
}
