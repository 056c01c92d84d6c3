/*
 * Declares one shared AlgorithmBase instance created with the name "SHA-224".
 */
package com.free.vpn.proxy.hotspot

object Sha224Digest : AlgorithmBase("SHA-224")
