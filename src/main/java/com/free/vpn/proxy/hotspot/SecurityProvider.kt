package com.free.vpn.proxy.hotspot

/** Encrypts and decrypts stored and transferred strings; null when a value can't be processed. */
interface SecurityProvider {
    fun encrypt(value: String): String?

    fun decrypt(value: String): String?
}
