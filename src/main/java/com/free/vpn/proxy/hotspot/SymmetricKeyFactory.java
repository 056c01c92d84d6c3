/*
 * Key factory for two key types, chosen at construction. The no-argument constructor selects CMAC
 * keys, and the one-argument constructor selects PRF keys. For the chosen type it parses
 * serialized key formats, checks them and creates fresh keys filled with random bytes from a
 * thread-local SecureRandom. createKey does not call validateKeyFormat, so the size and params
 * rules hold only when a caller validates the format first.
 */
package com.free.vpn.proxy.hotspot;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class SymmetricKeyFactory extends NavigationUtils {

    public final int variant;

    public SymmetricKeyFactory() {
        super();
        this.variant = 0;
    }

    public SymmetricKeyFactory(KeyParamsValidator hkdfKeyFormat) {
        super();
        // The argument only selects variant 1 and is not stored.
        this.variant = 1;
    }

    @Override
    public final ProtoMessage parseKeyFormat(IndexedCollection byteString)
            throws InvalidProtocolBufferException {
        switch (this.variant) {
            case 0:
                // Parsing uses an empty extension registry obtained from LibraryInit.
                return CmacKeyFormat.parseFrom(byteString, LibraryInit.emptyRegistry());
            default:
                return PrfKeyFormat.parseFrom(byteString, LibraryInit.emptyRegistry());
        }
    }

    @Override
    public final Object createKey(ProtoMessage format) {
        switch (this.variant) {
            case 0:
                CmacKeyFormat aesCmacKeyFormat = (CmacKeyFormat) format;
                ProtoBuilder aesCmacKeyBuilder = CmacKey.newBuilder();
                // copyOnWrite precedes every change to the builder's instance. This is the
                // protobuf-lite step that gives the builder its own message before writing to it.
                aesCmacKeyBuilder.copyOnWrite();
                CmacKey.initVersion((CmacKey) aesCmacKeyBuilder.instance);
                int keySize = aesCmacKeyFormat.getKeySize();
                // The key length comes straight from the format. A size of 32 gives 32 random
                // bytes, 0 gives an empty key, and a negative size throws
                // NegativeArraySizeException.
                byte[] rand = new byte[keySize];
                ((SecureRandom) SecureRandoms.localRandom.get()).nextBytes(rand);
                LiteralBytes value = IndexedCollection.copyFrom(0, rand.length, rand);
                aesCmacKeyBuilder.copyOnWrite();
                CmacKey.setKeyValue((CmacKey) aesCmacKeyBuilder.instance, value);
                CmacParams params = aesCmacKeyFormat.getParams();
                aesCmacKeyBuilder.copyOnWrite();
                CmacKey.setParams((CmacKey) aesCmacKeyBuilder.instance, params);
                return (CmacKey) aesCmacKeyBuilder.build();
            default:
                PrfKeyFormat hkdfKeyFormat = (PrfKeyFormat) format;
                ProtoBuilder hkdfKeyBuilder = PrfKey.newBuilder();
                hkdfKeyBuilder.copyOnWrite();
                PrfKey.initVersion((PrfKey) hkdfKeyBuilder.instance);
                // Here params are set before the key value, the reverse of the CMAC branch. The
                // two setters write separate fields.
                PrfParams prfParams = hkdfKeyFormat.getParams();
                hkdfKeyBuilder.copyOnWrite();
                PrfKey.setParams((PrfKey) hkdfKeyBuilder.instance, prfParams);
                int prfKeySize = hkdfKeyFormat.getKeySize();
                byte[] keyValue = new byte[prfKeySize];
                ((SecureRandom) SecureRandoms.localRandom.get()).nextBytes(keyValue);
                LiteralBytes value2 = IndexedCollection.copyFrom(0, keyValue.length, keyValue);
                hkdfKeyBuilder.copyOnWrite();
                PrfKey.setKeyValue((PrfKey) hkdfKeyBuilder.instance, value2);
                return (PrfKey) hkdfKeyBuilder.build();
        }
    }

    @Override
    public final void validateKeyFormat(ProtoMessage format) throws GeneralSecurityException {
        switch (this.variant) {
            case 0:
                CmacKeyFormat aesCmacKeyFormat = (CmacKeyFormat) format;
                KeyParamsValidator.validateCmacParams(aesCmacKeyFormat.getParams());
                // Only exactly 32 bytes is accepted, and this check runs after the params check
                // passes. A size of 16 or 24 is rejected.
                if (aesCmacKeyFormat.getKeySize() != 32) {
                    throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
                }
                return;
            default:
                PrfKeyFormat hkdfKeyFormat = (PrfKeyFormat) format;
                // Any size of 16 or more passes: 16 and 64 are accepted, while 15 fails before the
                // params are checked.
                if (hkdfKeyFormat.getKeySize() < 16) {
                    throw new GeneralSecurityException("key too short");
                }
                KeyParamsValidator.validatePrfParams(hkdfKeyFormat.getParams());
        }
    }
}
