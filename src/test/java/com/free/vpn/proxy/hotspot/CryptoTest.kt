package com.free.vpn.proxy.hotspot

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.pqc.asn1.McElieceCCA2PrivateKey
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2KeyGenerationParameters
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2KeyPairGenerator
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2Parameters
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2PrivateKeyParameters
import java.security.SecureRandom
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoTest {
    @Test
    fun sha3DigestMatchesNistVector() {
        val digest = Sha3Digest(256)
        val abc = "abc".toByteArray()
        digest.update(abc, 0, abc.size)
        val out = ByteArray(32)
        assertEquals(32, digest.doFinal(0, out))
        assertEquals("3a985da74fe225b2045c172d6bd390bd855f086e3e9d525b46bfe24511431532",
            out.joinToString("") { "%02x".format(it) })
    }

    @Test
    fun keyCypherRoundTrips() {
        val key = Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_PADDING or Base64.NO_WRAP)
        val cypher: SecurityProvider = KeyCypher(key, Base64.NO_PADDING)
        val secret = cypher.encrypt("{\"servers\":[1,2]}")!!
        assertNotEquals("{\"servers\":[1,2]}", secret)
        assertEquals("{\"servers\":[1,2]}", cypher.decrypt(secret))
        val otherKey = Base64.encodeToString(ByteArray(16) { 7 }, Base64.NO_WRAP)
        assertNotEquals("{\"servers\":[1,2]}", KeyCypher(otherKey, 0).decrypt(secret))
    }

    @Test
    fun mcEliecePrivateKeyEncodesPkcs8() {
        val generator = McElieceCCA2KeyPairGenerator()
        generator.init(McElieceCCA2KeyGenerationParameters(SecureRandom(), McElieceCCA2Parameters(6, 4)))
        val key = McEliecePrivateKey()
        key.params = generator.generateKeyPair().private as McElieceCCA2PrivateKeyParameters
        val info = PrivateKeyInfo.getInstance(key.encoded)
        assertEquals("1.3.6.1.4.1.8301.3.1.3.4.2", info.privateKeyAlgorithm.algorithm.id)
        assertEquals(key.params.n, McElieceCCA2PrivateKey.getInstance(info.parsePrivateKey()).n)
        val same = McEliecePrivateKey().also { it.params = key.params }
        assertEquals(key, same)
        assertEquals(key.hashCode(), same.hashCode())
    }
}
