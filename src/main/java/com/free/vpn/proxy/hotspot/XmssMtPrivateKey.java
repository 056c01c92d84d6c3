/*
 * java.security.PrivateKey wrapper around BouncyCastle XMSS^MT private key parameters, an OID and
 * an attribute set. Equality and hashing both rely on the OID and the serialized key bytes, so
 * keys with the same content compare equal. getEncoded produces PKCS#8 bytes.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters;

public final class XmssMtPrivateKey implements PrivateKey {
  /**
   * All three fields are transient, so default Java serialization skips them. params and keyData
   * must be set before equals, hashCode or getEncoded run.
   */
  public transient ASN1ObjectIdentifier params;
  public transient XMSSMTPrivateKeyParameters keyData;

  public transient ASN1Set options;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XmssMtPrivateKey) {
      XmssMtPrivateKey other = (XmssMtPrivateKey) o;
      return this.params.equals(other.params)
          && Arrays.equals(this.keyData.toByteArray(), other.keyData.toByteArray());
    } else {
      return false;
    }
  }

  @Override
  public final String getAlgorithm() {
    return "XMSSMT";
  }

  @Override
  public final byte[] getEncoded() {
    try {
      // An IOException while encoding yields null instead of propagating.
      return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyData, this.options).getEncoded();
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public final String getFormat() {
    return "PKCS#8";
  }

  @Override
  public final int hashCode() {
    int hashCode = this.params.getId().hashCode();
    return org.bouncycastle.util.Arrays.hashCode(this.keyData.toByteArray()) * 37 + hashCode;
  }
}
