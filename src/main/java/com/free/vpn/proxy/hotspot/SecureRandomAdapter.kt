package com.free.vpn.proxy.hotspot

import dev.whyoleg.cryptography.random.CryptographyRandom
import java.security.SecureRandom

/** A SecureRandom whose bytes come from [random], through [CryptoSecureRandomSpi]. */
class SecureRandomAdapter(random: CryptographyRandom) : SecureRandom(CryptoSecureRandomSpi(random), null)
