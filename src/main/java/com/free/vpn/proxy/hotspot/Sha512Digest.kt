/*
 * A single shared AlgorithmBase instance set up with the name "SHA-512".
 */
package com.free.vpn.proxy.hotspot

object Sha512Digest : AlgorithmBase(
    name = "SHA-512",
)
