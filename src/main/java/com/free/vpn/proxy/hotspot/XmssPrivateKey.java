/*
 * Wraps XMSS private key parameters as a java.security.PrivateKey that reports algorithm XMSS and
 * format PKCS#8. getEncoded builds a PrivateKeyInfo from the parameters and attributes through
 * BouncyCastle's PrivateKeyInfoFactory. Equality and hashing both use the digest identifier and
 * the byte encoding of the parameters, so they stay consistent with each other.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters;

public final class XmssPrivateKey
implements PrivateKey {
    /**
     * All three fields are transient, so Java serialization skips them.
     */
    public transient XMSSPrivateKeyParameters key;
    public transient ASN1ObjectIdentifier digestOid;
    public transient ASN1Set attributes;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof XmssPrivateKey) {
            XmssPrivateKey other = (XmssPrivateKey)object;
            if (this.digestOid.equals(other.digestOid) && Arrays.equals(this.key.toByteArray(), other.key.toByteArray())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "XMSS";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            byte[] arrby = PrivateKeyInfoFactory.createPrivateKeyInfo(this.key, this.attributes).getEncoded();
            return arrby;
        }
        catch (IOException iOException) {
            // An encoding failure comes back as null instead of an exception, so callers must
            // check the result.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Adds the hash of the digest OID string to 37 times the hash of the key bytes.
        return this.digestOid.getId().hashCode() + org.bouncycastle.util.Arrays.hashCode(this.key.toByteArray()) * 37;
    }
}
