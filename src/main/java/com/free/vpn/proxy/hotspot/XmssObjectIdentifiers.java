/*
 * Declares ASN.1 object identifiers as interface constants. Some are built from dotted strings,
 * and others resolve to identifiers held in BCObjectIdentifiers, either by direct reference or
 * through static helper methods. Interface fields initialize in textual order, so id_xmss_hashsig
 * is set before initHashsig341 reads it. Moving that field below the helper's field would leave it
 * null when the helper runs.
 */
package com.free.vpn.proxy.hotspot;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;

public interface XmssObjectIdentifiers {
    /**
     * A string that is not a valid dotted OID makes the constructor throw
     * IllegalArgumentException, which fails the interface's static initialization.
     */
    public static final ASN1ObjectIdentifier id_xmss_hashsig = new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    public static final ASN1ObjectIdentifier id_hashsig_3_4_1 = initHashsig341();

    // Builds the child identifiers of both branches before returning the 3.4.1 identifier.
    static ASN1ObjectIdentifier initHashsig341() {
        id_xmss_hashsig.branch("1");
        id_xmss_hashsig.branch("2");
        id_xmss_hashsig.branch("3");
        id_xmss_hashsig.branch("4");
        id_xmss_hashsig.branch("5");
        ASN1ObjectIdentifier branch = new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.3");
        branch.branch("1");
        branch.branch("2");
        branch.branch("3");
        branch.branch("4");
        branch.branch("5");
        // The result is a new instance, so it matches other copies of the same OID through equals,
        // not through reference comparison.
        return new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    /**
     * Built from its own string, apart from the identifier that initHashsig341 returns.
     */
    public static final ASN1ObjectIdentifier id_xmss_mt_hashsig = new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2");
    /**
     * Ends up as BCObjectIdentifiers.sphincs256; the three identifiers built along the way are not stored.
     */
    public static final ASN1ObjectIdentifier id_xmss_hash_sha2_256 = initHashSha2_256();

    static ASN1ObjectIdentifier initHashSha2_256() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return BCObjectIdentifiers.sphincs256;
    }

    /**
     * These reuse the BCObjectIdentifiers objects, so each names the same instance held there.
     */
    public static final ASN1ObjectIdentifier id_xmss_hash_shake128 = BCObjectIdentifiers.sphincs256_with_BLAKE512;
    public static final ASN1ObjectIdentifier id_xmss_hash_sha2_512 = BCObjectIdentifiers.sphincs256_with_SHA512;
    /**
     * Variants 4 and 5 likewise resolve to BCObjectIdentifiers objects.
     */
    public static final ASN1ObjectIdentifier id_xmss_hash_variant4 = initHashVariant4();

    static ASN1ObjectIdentifier initHashVariant4() {
        ASN1ObjectIdentifier sameDigest1 = BCObjectIdentifiers.sphincs256;
        ASN1ObjectIdentifier sameDigest2 = BCObjectIdentifiers.sphincs256;
        ASN1ObjectIdentifier sameDigest3 = BCObjectIdentifiers.sphincs256;
        ASN1ObjectIdentifier sameDigest4 = BCObjectIdentifiers.sphincs256;
        // Only this returned reference becomes id_xmss_hash_variant4.
        return BCObjectIdentifiers.sphincs256_with_SHA3_512;
    }

    public static final ASN1ObjectIdentifier id_xmss_hash_variant5 = initHashVariant5();

    static ASN1ObjectIdentifier initHashVariant5() {
        ASN1ObjectIdentifier sameDigest5 = BCObjectIdentifiers.sphincs256;
        ASN1ObjectIdentifier sameDigest6 = BCObjectIdentifiers.sphincs256;
        ASN1ObjectIdentifier sameDigest7 = BCObjectIdentifiers.sphincs256;
        ASN1ObjectIdentifier sameDigest8 = BCObjectIdentifiers.sphincs256;
        // id_xmss_hash_variant5 ends up as the BCObjectIdentifiers.newHope instance itself.
        return BCObjectIdentifiers.newHope;
    }

    /**
     * Also a shared BCObjectIdentifiers instance, so a reference comparison against
     * BCObjectIdentifiers.xmss holds.
     */
    public static final ASN1ObjectIdentifier id_xmss_hash_shake256 = BCObjectIdentifiers.xmss;
}
