package com.free.vpn.proxy.hotspot

/** The SHA-384 digest algorithm. */
object Sha384Digest : AlgorithmBase("SHA-384")
