/*
 * ASN.1 structure that holds two byte arrays under version 0. It is parsed from, and encoded to, a
 * DER SEQUENCE of INTEGER 0 followed by two OCTET STRINGs. Both constructors copy the arrays, so
 * later changes to the caller's arrays do not reach the stored fields.
 */
package com.free.vpn.proxy.hotspot;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public final class VersionedByteSequence
extends EncodableKeyBase {
    public final byte[] first;
    public final byte[] second;

    public VersionedByteSequence(ASN1Sequence sequence) {
        // Only version 0 is accepted, and any other leading integer throws
        // IllegalArgumentException. Elements 1 and 2 must be octet strings.
        if (ASN1Integer.getInstance(sequence.getObjectAt(0)).hasValue(0)) {
            this.first = Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(1)).getOctets());
            this.second = Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(2)).getOctets());
            return;
        }
        throw new IllegalArgumentException("unknown version of sequence");
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // Always writes version 0, so the output can be read back through the sequence
        // constructor.
        vector.add(new ASN1Integer(0L));
        vector.add(new DEROctetString(this.first));
        vector.add(new DEROctetString(this.second));
        DERSequence result = new DERSequence(vector);
        return result;
    }

    public VersionedByteSequence(byte[] byArray, byte[] byArray2) {
        this.first = Arrays.clone(byArray);
        this.second = Arrays.clone(byArray2);
    }
}
