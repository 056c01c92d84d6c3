package com.free.vpn.proxy.hotspot;

import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

import java.util.HashMap;

/**
 * DEFAULT_MODE is zero. The static block runs once, at first class initialization. SHA-3 and SHAKE
 * keys come from getAlgorithmName, not from literals.
 */
public abstract class DigestAlgorithmIds {
   public static final int DEFAULT_MODE = 0;

   static {
      HashMap creators = new HashMap<>();
      // Each digest's constructor sets up its word array and resets it.
      MD5Digest md5 = new MD5Digest();
      md5.reset();
      creators.put("MD5", new Md5Creator(12));
      SHA1Digest sha1 = new SHA1Digest();
      sha1.reset();
      creators.put("SHA-1", new Sha1Creator(12));
      SHA224Digest sha224 = new SHA224Digest();
      sha224.reset();
      creators.put("SHA-224", new Sha224Creator(12));
      new SHA256Digest();
      creators.put("SHA-256", new Sha256Creator(13));
      new SHA384Digest();
      creators.put("SHA-384", new Sha384Creator(13));
      new SHA512Digest();
      creators.put("SHA-512", new Sha512Creator(13));
      creators.put(new SHA3Digest(224).getAlgorithmName(), new Sha3Shake128Creator(13));
      creators.put(new SHA3Digest(256).getAlgorithmName(), new Sha3Shake256Creator(13));
      creators.put(new SHA3Digest(384).getAlgorithmName(), new Md5Creator(13));
      creators.put(new SHA3Digest(512).getAlgorithmName(), new Sha512Creator(12));
      creators.put(new SHAKEDigest(128).getAlgorithmName(), new Sha3Shake128Creator(12));
      creators.put(new SHAKEDigest().getAlgorithmName(), new Sha3Shake256Creator(12));
   }
}
