package com.free.vpn.proxy.hotspot

import java.security.SecureRandom

object RandomSource {
    val random: SecureRandom by lazy { SecureRandom() }
}
