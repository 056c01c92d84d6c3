/*
 * Algorithm descriptor named SHA3-224, with all behaviour in AlgorithmBase.
 */
package com.free.vpn.proxy.hotspot

object Sha3224Digest : AlgorithmBase("SHA3-224")
