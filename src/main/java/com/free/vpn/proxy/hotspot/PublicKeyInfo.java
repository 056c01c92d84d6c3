package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Pairs an algorithm identifier with a public key bit string, encoded as a two-element sequence.
 */
public final class PublicKeyInfo extends EncodableKeyBase {
    public BitStringValue publicKey;
    public VersionedSequence algorithm;

    public PublicKeyInfo(VersionedSequence algId, EncodableKeyBase publicKeyData) throws IOException {
        publicKey = new BitStringValue(publicKeyData.toPrimitive().getEncoded(), 0);
        algorithm = algId;
    }

    public PublicKeyInfo(VersionedSequence algorithm, byte[] publicKey) {
        this.publicKey = new BitStringValue(publicKey, 0);
        this.algorithm = algorithm;
    }

    public PublicKeyInfo() {
    }

    /**
     * Returns the same instance when given one, null for null, and otherwise parses the argument
     * as a sequence.
     */
    public static PublicKeyInfo getInstance(Object obj) {
        if (obj instanceof PublicKeyInfo) {
            return (PublicKeyInfo) obj;
        }
        if (obj != null) {
            SequenceValue seq = SequenceValue.getInstance(obj);
            PublicKeyInfo publicKeyInfo = new PublicKeyInfo();
            // A sequence of anything other than exactly two elements is rejected.
            if (seq.size() != 2) {
                throw new IllegalArgumentException("Bad sequence size: " + seq.size());
            }
            Enumeration elements = seq.getObjects();
            publicKeyInfo.algorithm = VersionedSequence.getInstance(elements.nextElement());
            publicKeyInfo.publicKey = BitStringValue.getInstance(elements.nextElement());
            return publicKeyInfo;
        }
        return null;
    }

    @Override
    public final PrimitiveValue toPrimitive() {
        EncodableVector vector = new EncodableVector(2);
        // Algorithm comes before key, matching the order getInstance reads them in.
        vector.add(this.algorithm);
        vector.add(this.publicKey);
        DefiniteSequence sequence = new DefiniteSequence(vector, 0);
        sequence.cachedLength = -1;
        return sequence;
    }

    public final PrimitiveValue parsePublicKey() throws IOException {
        // Parses the bit string's bytes as an encoded value and throws IOException on malformed
        // data.
        return PrimitiveValue.fromByteArray(publicKey.getBytes());
    }
}
