/*
 * Holds an ASN.1 INTEGER version and an optional second element, read from and written to a DER
 * SEQUENCE of one or two items. getInstance parses input into this shape and toASN1Primitive
 * builds the sequence back, so a parsed value encodes to the same element count.
 */
package com.free.vpn.proxy.hotspot;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

public final class VersionedSequence extends EncodableKeyBase {
    public ASN1Integer version;
    public ASN1Encodable extra;

    public VersionedSequence(ASN1Integer version) {
        this.version = version;
    }

    public static VersionedSequence getInstance(Object param) {
        // An existing instance is returned as is, and null input gives null rather than an error.
        if (param instanceof VersionedSequence) {
            return (VersionedSequence) param;
        } else if (param != null) {
            ElementSequence params = ElementSequence.getInstance(param);
            VersionedSequence result = new VersionedSequence();

            // Only one or two elements are accepted: a three-element sequence throws, with size 3
            // in the message.
            if (params.size() >= 1 && params.size() <= 2) {
                // The first element must convert to an ASN1Integer.
                result.version = ASN1Integer.getInstance(params.getObjectAt(0));
                if (params.size() == 2) {
                    result.extra = params.getObjectAt(1);
                    return result;
                } else {
                    result.extra = null;
                    return result;
                }
            } else {
                throw new IllegalArgumentException("Bad sequence size: " + params.size());
            }
        } else {
            return null;
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(version);
        // A null extra is left out, giving a one-element sequence that getInstance reads back with
        // extra null.
        if (extra != null) {
            vector.add(extra);
        }

        // The constructor marks the encoded length as not yet computed.
        DERSequence sequence = new DERSequence(vector);
        return sequence;
    }

    public VersionedSequence(ASN1Integer version, EncodableKeyBase params) {
        this.version = version;
        this.extra = params;
    }

    public VersionedSequence() {
    }
}
