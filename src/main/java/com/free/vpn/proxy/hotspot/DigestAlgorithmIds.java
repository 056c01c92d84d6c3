/*
 * Static initialization fills a table that maps digest algorithm names to creator objects, using
 * literal names for MD5, SHA-1 and the SHA-2 family and names reported by SHA-3 and SHAKE
 * instances for the rest. DEFAULT_MODE is the constant 0.
 */
package com.free.vpn.proxy.hotspot;

import java.util.HashMap;

public abstract class DigestAlgorithmIds {
   public static final int DEFAULT_MODE = 0;

   static {
      HashMap creators = new HashMap<>();
      Md5Hash md5 = new Md5Hash();
      // Each word buffer is assigned before reset is called: 16 ints for MD5, 80 for SHA-1 and 64
      // for SHA-224.
      md5.words = new int[16];
      md5.reset();
      creators.put("MD5", new Md5Creator(12));
      Sha1Hash sha1 = new Sha1Hash();
      sha1.words = new int[80];
      sha1.reset();
      creators.put("SHA-1", new Sha1Creator(12));
      Sha256Hash sha224 = new Sha256Hash(0);
      sha224.words = new int[64];
      sha224.reset();
      creators.put("SHA-224", new Sha224Creator(12));
      new Sha256Hash(1);
      creators.put("SHA-256", new Sha256Creator(13));
      new Sha512Hash(0);
      creators.put("SHA-384", new Sha384Creator(13));
      new Sha512Hash(1);
      creators.put("SHA-512", new Sha512Creator(13));
      // For the SHA-3 and SHAKE entries the key is whatever getAlgorithmName returns for an
      // instance built with that bit size.
      creators.put(new Sha3Hash(224, 0).getAlgorithmName(), new Sha3Shake128Creator(13));
      creators.put(new Sha3Hash(256).getAlgorithmName(), new Sha3Shake256Creator(13));
      creators.put(new Sha3Hash(384).getAlgorithmName(), new Md5Creator(13));
      creators.put(new Sha3Hash(512).getAlgorithmName(), new Sha512Creator(12));
      creators.put(new ShakeHash(128).getAlgorithmName(), new Sha3Shake128Creator(12));
      creators.put(new ShakeHash().getAlgorithmName(), new Sha3Shake256Creator(12));
   }
}
