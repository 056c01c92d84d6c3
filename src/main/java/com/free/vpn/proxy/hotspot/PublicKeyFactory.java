/*
 * Decodes parsed public key info into a key object. A static table maps each algorithm identifier
 * to a converter number. createPublicKey looks up the key info's algorithm version in that table,
 * then switches on the number to choose how the key bytes are parsed and which key class is built.
 * Identifiers that share a number are decoded the same way, and an identifier missing from the
 * table is rejected with an IOException before any bytes are read.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.util.HashMap;

public abstract class PublicKeyFactory {
    /**
     * Maps each algorithm identifier to the converter number, 0 to 6, that createPublicKey
     * switches on. Both signatureB entries share 5, both signatureC entries share 6, and
     * signatureD and signatureE share 3.
     */
    public static final HashMap categoryByAlgorithm = new HashMap<>();

    static {
        categoryByAlgorithm.put(XmssObjectIdentifiers.signatureD, new ValueHolder2(3));
        categoryByAlgorithm.put(XmssObjectIdentifiers.signatureE, new ValueHolder2(3));
        categoryByAlgorithm.put(XmssObjectIdentifiers.xmssMtVariants, new ValueHolder2(4));
        categoryByAlgorithm.put(XmssObjectIdentifiers.signatureA, new ValueHolder2(2));
        categoryByAlgorithm.put(XmssObjectIdentifiers.signatureB, new ValueHolder2(5));
        categoryByAlgorithm.put(XmssObjectIdentifiers.signatureC, new ValueHolder2(6));
        categoryByAlgorithm.put(AliasObjectIdentifiers.signatureB, new ValueHolder2(5));
        categoryByAlgorithm.put(AliasObjectIdentifiers.signatureC, new ValueHolder2(6));
        categoryByAlgorithm.put(StatefulObjectIdentifiers.signature, new ValueHolder2(0));
        categoryByAlgorithm.put(XmssObjectIdentifiers.xmssBase, new ValueHolder2(1));
    }

    public static ContextUtils createPublicKey(PublicKeyInfo publicKeyInfo) throws IOException {
        AlgorithmIdentifier algId = publicKeyInfo.algorithm;
        ValueHolder2 converter = (ValueHolder2) PublicKeyFactory.categoryByAlgorithm.get(algId.version);
        if (converter == null) {
            String message = "algorithm identifier in public key not recognised: " + algId.version;
            throw new IOException(message);
        }
        ContextUtils key;
        // The table stores only the values 0 to 6, so 6 is the only number that reaches the
        // default branch.
        switch (converter.value) {
            case 0: {
                // The first four bytes, read as a big-endian int, pick the key form. A value of 1
                // builds a single-tree key from the range that starts at index 4. Any other value
                // builds a multi-tree key, and the four-byte prefix is dropped only when the whole
                // array is 64 bytes long. For example, a 64-byte array starting 0,0,0,2 yields a
                // multi-tree key from 60 bytes, while a 68-byte array with the same prefix is
                // passed whole.
                byte[] keyBytes = OctetString.getInstance(publicKeyInfo.parsePublicKey()).octets;
                key = HotspotUtils.readIntBigEndian(0, keyBytes) == 1
                        ? SingleTreePublicKey.getInstance(ViewUtils2.copyOfRange(4, keyBytes.length, keyBytes))
                        : MultiTreePublicKey.getInstance(keyBytes.length == 64
                                ? ViewUtils2.copyOfRange(4, keyBytes.length, keyBytes) : keyBytes);
                break;
            }
            case 1: {
                // The parsed value is read as a sequence. Its major and minor numbers and its
                // identifier go straight into the key, and the name comes from nameOf applied to
                // the parameters' version.
                EncodedObject encoded = publicKeyInfo.parsePublicKey();
                TaggedSequence taggedSequence;
                if (encoded != null) {
                    EncodedSequence sequence = EncodedSequence.getInstance(encoded);
                    taggedSequence = new TaggedSequence(sequence);
                } else {
                    taggedSequence = null;
                }
                int major = taggedSequence.major;
                int minor = taggedSequence.minor;
                ParameterIdentifier identifier = taggedSequence.identifier;
                String name = AlgorithmLookup.nameOf(taggedSequence.parameters.version);
                key = new ByteRangeMessage(major, minor, identifier, name);
                break;
            }
            case 2: {
                byte[] keyBytes = publicKeyInfo.keyData.getOctets();
                key = new RawPublicKey(keyBytes);
                break;
            }
            case 3: {
                AlgorithmIdentifier algorithm = publicKeyInfo.algorithm;
                // The security category is looked up by the same algorithm version that selected
                // this branch.
                int category = (Integer) AlgorithmLookup.securityCategories.get(algorithm.version);
                byte[] keyBytes = publicKeyInfo.keyData.getBytes();
                CategoryPublicKey categoryKey = new CategoryPublicKey();
                key = categoryKey;
                int length = keyBytes.length;
                int expectedLength;
                // Category 5 needs exactly 14880 bytes and category 6 exactly 38432. Any other
                // category throws before the length is checked, and a wrong length throws
                // afterwards, so the key's fields are filled only for accepted input.
                if (category != 5) {
                    if (category != 6) {
                        String message = Messages.withNumber(category, "unknown security category: ");
                        throw new IllegalArgumentException(message);
                    }
                    expectedLength = 38432;
                } else {
                    expectedLength = 14880;
                }
                if (length != expectedLength) {
                    throw new IllegalArgumentException("invalid key size for security category");
                }
                categoryKey.category = category;
                categoryKey.keyBytes = ViewUtils2.copyOf(keyBytes);
                break;
            }
            case 4: {
                // The parameter set name comes from the algorithm parameters and is stored with
                // the octets.
                byte[] keyBytes = publicKeyInfo.keyData.getOctets();
                String parameterSet = AlgorithmLookup.parameterSetName(KeyParameters.getInstance(publicKeyInfo.algorithm.parameters));
                key = new ByteKeyMaterial(parameterSet, keyBytes);
                break;
            }
            case 5: {
                // Two encodings are accepted. When the algorithm parameters carry key parameters,
                // the height and tree digest come from them and the public seed and root from the
                // parsed key structure. Otherwise the key is an octet string whose first four
                // big-endian bytes are an id looked up in XmssParameters.byId, and the whole
                // array, id included, is kept as the encoding.
                XmssKeyParams keyParams = XmssKeyParams.getInstance(publicKeyInfo.algorithm.parameters);
                if (keyParams != null) {
                    ObjectIdentifier digest = keyParams.treeDigest.version;
                    EncodedObject encoded = publicKeyInfo.parsePublicKey();
                    XmssPublicKeyStructure structure;
                    if (encoded != null) {
                        EncodedSequence sequence = EncodedSequence.getInstance(encoded);
                        structure = new XmssPublicKeyStructure(sequence);
                    } else {
                        structure = null;
                    }
                    XmssParameters parameters = new XmssParameters(keyParams.height, AlgorithmLookup.digestOf(digest));
                    PreferenceProperty builder = new PreferenceProperty(parameters, 22);
                    builder.publicSeed = NavigationUtils.cloneBytes(ViewUtils2.copyOf(structure.publicSeed));
                    builder.root = NavigationUtils.cloneBytes(ViewUtils2.copyOf(structure.root));
                    key = new XmssPublicKey(builder);
                    break;
                }
                byte[] keyBytes = OctetString.getInstance(publicKeyInfo.parsePublicKey()).octets;
                int id = HotspotUtils.readIntBigEndian(0, keyBytes);
                XmssParameters parameters = (XmssParameters) XmssParameters.byId.get(id);
                PreferenceProperty builder = new PreferenceProperty(parameters, 22);
                builder.encoded = NavigationUtils.cloneBytes(keyBytes);
                key = new XmssPublicKey(builder);
                break;
            }
            default: {
                // Follows the branch above for the multi-tree form. The parameters add a layer
                // count, the id table is XmssMtParameters.byId, and the multi-tree key class is
                // built.
                XmssMtKeyParams keyParams = XmssMtKeyParams.getInstance(publicKeyInfo.algorithm.parameters);
                if (keyParams != null) {
                    ObjectIdentifier digest = keyParams.treeDigest.version;
                    EncodedObject encoded = publicKeyInfo.parsePublicKey();
                    XmssPublicKeyStructure structure;
                    if (encoded != null) {
                        EncodedSequence sequence = EncodedSequence.getInstance(encoded);
                        structure = new XmssPublicKeyStructure(sequence);
                    } else {
                        structure = null;
                    }
                    XmssMtParameters parameters = new XmssMtParameters(keyParams.height, keyParams.layers, AlgorithmLookup.digestOf(digest));
                    PreferenceProperty builder = new PreferenceProperty(parameters, 21);
                    builder.publicSeed = NavigationUtils.cloneBytes(ViewUtils2.copyOf(structure.publicSeed));
                    builder.root = NavigationUtils.cloneBytes(ViewUtils2.copyOf(structure.root));
                    key = new XmssMtPublicKey(builder);
                    break;
                }
                byte[] keyBytes = OctetString.getInstance(publicKeyInfo.parsePublicKey()).octets;
                int id = HotspotUtils.readIntBigEndian(0, keyBytes);
                XmssMtParameters parameters = (XmssMtParameters) XmssMtParameters.byId.get(id);
                PreferenceProperty builder = new PreferenceProperty(parameters, 21);
                builder.encoded = NavigationUtils.cloneBytes(keyBytes);
                key = new XmssMtPublicKey(builder);
                break;
            }
        }
        return key;
    }
}
