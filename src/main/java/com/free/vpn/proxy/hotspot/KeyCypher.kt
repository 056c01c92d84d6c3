package com.free.vpn.proxy.hotspot

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES cipher on the key the app gives in Base64 form; [flags] are the android.util.Base64 flags of
 * the key and of the text form (IV, then cipher text).
 */
class KeyCypher(key: String, private val flags: Int) : SecurityProvider {
    private val keySpec = SecretKeySpec(Base64.decode(key, flags), "AES")

    override fun encrypt(value: String): String? = runCatching {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
        Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), flags or Base64.NO_WRAP)
    }.getOrNull()

    override fun decrypt(value: String): String? = runCatching {
        val data = Base64.decode(value, flags)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(data, 0, 16))
        String(cipher.doFinal(data, 16, data.size - 16), Charsets.UTF_8)
    }.getOrNull()

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    }
}
