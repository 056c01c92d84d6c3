package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.security.PrivateKey;

public final class McEliecePrivateKey implements PrivateKey {
   public McElieceKeyParams params;

   /**
    * Equality compares n, k, field, Goppa polynomial, permutation and matrix, and ignores digest.
    * A null params on either key throws.
    */
   @Override
   public boolean equals(final Object other) {
      McElieceKeyParams params = this.params;
      if (other != null && other instanceof McEliecePrivateKey) {
         McElieceKeyParams otherParams = ((McEliecePrivateKey) other).params;
         if (params.n == otherParams.n && params.k == otherParams.k && params.field.equals(otherParams.field)
                 && params.goppaPoly.equals(otherParams.goppaPoly) && params.permutation.equals(otherParams.permutation)
                 && params.matrix.equals(otherParams.matrix)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public String getAlgorithm() {
      return "McEliece-CCA2";
   }

   /**
    * Returns the PKCS#8 bytes, or null when encoding throws IOException. The encoding carries n,
    * k, field, Goppa polynomial, permutation and digest id, but not matrix.
    */
   @Override
   public byte[] getEncoded() {
      byte[] encoded = null;

      try {
         McElieceKeyParams params = this.params;
         McElieceKeyStructure keyStructure = new McElieceKeyStructure(params.n, params.k, params.field, params.goppaPoly, params.permutation, CryptoUtils.toAlgorithmId(params.digest));
         AlgorithmId algorithmId = new AlgorithmId(PqcOids.mcElieceCca2);
         encoded = new PrivateKeyInfoData(algorithmId, keyStructure, null, null).getEncoded();
      } catch (IOException e) {
         // encoding failed; null is returned
      }

      return encoded;
   }

   @Override
   public String getFormat() {
      return "PKCS#8";
   }

   /**
    * Uses only fields that equals also compares, so equal keys give equal hashes.
    */
   @Override
   public int hashCode() {
      McElieceKeyParams params = this.params;
      return params.matrix.hashCode() + (CryptoUtils.hashArray(params.permutation.elements) + (params.goppaPoly.hashCode() + ((params.k * 37 + params.n) * 37 + params.field.polynomial) * 37) * 37) * 37;
   }
}
