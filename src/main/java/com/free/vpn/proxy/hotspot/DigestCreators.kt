package com.free.vpn.proxy.hotspot

import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.util.DigestFactory

/*
 * The digest cloners DigestAlgorithmIds files under each algorithm name (Bouncy Castle's
 * DigestFactory cloners, two algorithms per class, told apart by kind): each copies a digest's
 * state through the library's DigestFactory.cloneDigest, which picks the copy by the digest's type.
 */

class Md5Creator(val kind: Int) {
    fun createClone(original: Digest): Digest = DigestFactory.cloneDigest(original)
}

class Sha1Creator(val kind: Int) {
    fun createClone(original: Digest): Digest = DigestFactory.cloneDigest(original)
}

class Sha224Creator(val kind: Int) {
    fun createClone(original: Digest): Digest = DigestFactory.cloneDigest(original)
}

class Sha256Creator(val kind: Int) {
    fun createClone(original: Digest): Digest = DigestFactory.cloneDigest(original)
}

class Sha384Creator(val kind: Int) {
    fun createClone(original: Digest): Digest = DigestFactory.cloneDigest(original)
}

class Sha512Creator(val kind: Int) {
    fun createClone(original: Digest): Digest = DigestFactory.cloneDigest(original)
}

class Sha3Shake128Creator(val kind: Int) {
    fun createClone(original: Digest): Digest = DigestFactory.cloneDigest(original)
}

class Sha3Shake256Creator(val kind: Int) {
    fun createClone(original: Digest): Digest = DigestFactory.cloneDigest(original)
}
