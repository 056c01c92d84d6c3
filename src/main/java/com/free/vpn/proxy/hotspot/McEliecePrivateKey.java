/*
 * Presents McEliece CCA2 private key parameters as a java.security.PrivateKey, with equality and
 * hashing over the key's numeric parameters and polynomials and a PKCS#8 encoding built from
 * Bouncy Castle ASN.1 classes. params must be set before any of these methods is called, since
 * each reads it directly.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jcajce.util.MessageDigestUtils;
import org.bouncycastle.pqc.asn1.McElieceCCA2PrivateKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2PrivateKeyParameters;
import org.bouncycastle.util.Arrays;

public final class McEliecePrivateKey implements PrivateKey {
   public McElieceCCA2PrivateKeyParameters params;

   @Override
   public boolean equals(final Object other) {
      McElieceCCA2PrivateKeyParameters params = this.params;
      // Equality compares n, k, field, Goppa polynomial, P and H; the digest is not part of the
      // comparison, though getEncoded writes it.
      if (other != null && other instanceof McEliecePrivateKey) {
         McElieceCCA2PrivateKeyParameters otherParams = ((McEliecePrivateKey) other).params;
         if (params.getN() == otherParams.getN() && params.getK() == otherParams.getK() && params.getField().equals(otherParams.getField())
                 && params.getGoppaPoly().equals(otherParams.getGoppaPoly()) && params.getP().equals(otherParams.getP())
                 && params.getH().equals(otherParams.getH())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public String getAlgorithm() {
      return "McEliece-CCA2";
   }

   @Override
   public byte[] getEncoded() {
      byte[] encoded = null;

      try {
         McElieceCCA2PrivateKeyParameters params = this.params;
         // The ASN.1 structure carries n, k, field, Goppa polynomial, P and the digest algorithm
         // identifier, but not H.
         McElieceCCA2PrivateKey keyStructure = new McElieceCCA2PrivateKey(params.getN(), params.getK(), params.getField(), params.getGoppaPoly(), params.getP(), MessageDigestUtils.getDigestAlgID(params.getDigest()));
         AlgorithmIdentifier algorithmId = new AlgorithmIdentifier(PQCObjectIdentifiers.mcElieceCca2);
         // Wrapped in PrivateKeyInfo under the mcElieceCca2 object identifier, with no attributes
         // and no public key.
         encoded = new PrivateKeyInfo(algorithmId, keyStructure, null, null).getEncoded();
      } catch (IOException e) {
         // encoding failed; null is returned
      }

      return encoded;
   }

   @Override
   public String getFormat() {
      return "PKCS#8";
   }

   @Override
   public int hashCode() {
      McElieceCCA2PrivateKeyParameters params = this.params;
      // Starts with a = (k*37 + n)*37 + field polynomial, then adds the Goppa, P-vector and H
      // hashes in turn, each to 37 times the running value; for k=1, n=2 and field polynomial 3, a
      // is 1446. int overflow wraps silently.
      return params.getH().hashCode() + (Arrays.hashCode(params.getP().getVector()) + (params.getGoppaPoly().hashCode() + ((params.getK() * 37 + params.getN()) * 37 + params.getField().getPolynomial()) * 37) * 37) * 37;
   }
}
