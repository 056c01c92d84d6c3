package com.free.vpn.proxy.hotspot

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
}
