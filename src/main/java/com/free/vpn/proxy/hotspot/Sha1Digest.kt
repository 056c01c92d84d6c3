/*
 * Shared singleton AlgorithmBase configured with the standard "SHA-1" algorithm name.
 */
package com.free.vpn.proxy.hotspot

object Sha1Digest : AlgorithmBase("SHA-1")
