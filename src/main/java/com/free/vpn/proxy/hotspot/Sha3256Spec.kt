package com.free.vpn.proxy.hotspot

/** The SHA3-256 digest algorithm. */
object Sha3256Spec: AlgorithmBase("SHA3-256")
