/*
 * ASN.1 value pairing an algorithm (a VersionedSequence) with public key bytes held as a BIT
 * STRING. toASN1Primitive encodes it as a two-element DER SEQUENCE of algorithm then key, and
 * getInstance parses that same shape back.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;

public final class PublicKeyInfo extends EncodableKeyBase {
    public ASN1BitString publicKey;
    public VersionedSequence algorithm;

    public PublicKeyInfo(VersionedSequence algId, EncodableKeyBase publicKeyData) throws IOException {
        // The key object's ASN.1 encoding becomes the bit string's content, with 0 unused pad
        // bits.
        publicKey = new DERBitString(publicKeyData.toASN1Primitive().getEncoded(), 0);
        algorithm = algId;
    }

    public PublicKeyInfo(VersionedSequence algorithm, byte[] publicKey) {
        this.publicKey = new DERBitString(publicKey, 0);
        this.algorithm = algorithm;
    }

    /**
     * Leaves both fields null; getInstance uses this and then fills both.
     */
    public PublicKeyInfo() {
    }

    /**
     * Returns the argument itself if it is already a PublicKeyInfo, and null for null. Anything
     * else goes through ASN1Sequence.getInstance and is parsed.
     */
    public static PublicKeyInfo getInstance(Object obj) {
        if (obj instanceof PublicKeyInfo) {
            return (PublicKeyInfo) obj;
        }
        if (obj != null) {
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            PublicKeyInfo publicKeyInfo = new PublicKeyInfo();
            // The sequence must hold exactly two elements. A three-element sequence, for example,
            // fails with "Bad sequence size: 3".
            if (seq.size() != 2) {
                throw new IllegalArgumentException("Bad sequence size: " + seq.size());
            }
            Enumeration elements = seq.getObjects();
            // The elements are read algorithm first and key second, the same order toASN1Primitive
            // writes them.
            publicKeyInfo.algorithm = VersionedSequence.getInstance(elements.nextElement());
            publicKeyInfo.publicKey = ASN1BitString.getInstance(elements.nextElement());
            return publicKeyInfo;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.algorithm);
        vector.add(this.publicKey);
        DERSequence sequence = new DERSequence(vector);
        return sequence;
    }

    public final ASN1Primitive parsePublicKey() throws IOException {
        // The bit string's bytes are decoded as a single ASN.1 object. Bytes that are not a valid
        // encoding raise IOException.
        return ASN1Primitive.fromByteArray(publicKey.getBytes());
    }
}
