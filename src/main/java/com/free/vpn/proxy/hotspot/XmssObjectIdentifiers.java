package com.free.vpn.proxy.hotspot;

public interface XmssObjectIdentifiers {
    public static final ObjectId id_xmss_hashsig = new ObjectId("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    /**
     * Interface fields initialize in declaration order, so id_xmss_hashsig must stay above this
     * line; initHashsig341 reads it and would see null otherwise. Only the returned identifier is
     * kept.
     */
    public static final ObjectId id_hashsig_3_4_1 = initHashsig341();

    // Builds the child identifiers of both branches before returning the 3.4.1 identifier.
    static ObjectId initHashsig341() {
        new ObjectId(id_xmss_hashsig, "1");
        new ObjectId(id_xmss_hashsig, "2");
        new ObjectId(id_xmss_hashsig, "3");
        new ObjectId(id_xmss_hashsig, "4");
        new ObjectId(id_xmss_hashsig, "5");
        ObjectId branch = new ObjectId("1.3.6.1.4.1.8301.3.1.3.3");
        new ObjectId(branch, "1");
        new ObjectId(branch, "2");
        new ObjectId(branch, "3");
        new ObjectId(branch, "4");
        new ObjectId(branch, "5");
        return new ObjectId("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    public static final ObjectId id_xmss_mt_hashsig = new ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2");
    /**
     * Ends up as DigestIds.sha2_256; the three identifiers built along the way are not stored.
     */
    public static final ObjectId id_xmss_hash_sha2_256 = initHashSha2_256();

    static ObjectId initHashSha2_256() {
        new ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new ObjectId("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return DigestIds.sha2_256;
    }

    /**
     * These reuse the DigestIds objects, so each names the same instance held there.
     */
    public static final ObjectId id_xmss_hash_shake128 = DigestIds.shake128;
    public static final ObjectId id_xmss_hash_sha2_512 = DigestIds.sha2_512;
    /**
     * Variants 4 and 5 likewise resolve to DigestIds objects.
     */
    public static final ObjectId id_xmss_hash_variant4 = initHashVariant4();

    static ObjectId initHashVariant4() {
        ObjectId sameDigest1 = DigestIds.sha2_256;
        ObjectId sameDigest2 = DigestIds.sha2_256;
        ObjectId sameDigest3 = DigestIds.sha2_256;
        ObjectId sameDigest4 = DigestIds.sha2_256;
        return DigestIds.digestVariant4;
    }

    public static final ObjectId id_xmss_hash_variant5 = initHashVariant5();

    static ObjectId initHashVariant5() {
        ObjectId sameDigest5 = DigestIds.sha2_256;
        ObjectId sameDigest6 = DigestIds.sha2_256;
        ObjectId sameDigest7 = DigestIds.sha2_256;
        ObjectId sameDigest8 = DigestIds.sha2_256;
        return DigestIds.digestVariant5;
    }

    public static final ObjectId id_xmss_hash_shake256 = DigestIds.shake256;
}
