package com.free.vpn.proxy.hotspot;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * The elements of an ASN.1 SEQUENCE, in order, as Bouncy Castle parses them; ArrayEnumeration
 * walks them.
 */
public class ElementSequence {
    public final ASN1Encodable[] elements;

    public ElementSequence(ASN1Encodable[] elements) {
        this.elements = elements;
    }

    /**
     * Returns null for null and an ElementSequence as is; anything else is read by
     * ASN1Sequence.getInstance, which throws IllegalArgumentException when it is no sequence.
     */
    public static ElementSequence getInstance(Object obj) {
        if (obj == null || obj instanceof ElementSequence) {
            return (ElementSequence) obj;
        }
        return new ElementSequence(ASN1Sequence.getInstance(obj).toArray());
    }

    public int size() {
        return elements.length;
    }

    public ASN1Encodable getObjectAt(int index) {
        return elements[index];
    }
}
