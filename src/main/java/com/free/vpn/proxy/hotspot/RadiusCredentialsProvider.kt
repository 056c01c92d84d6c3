package com.free.vpn.proxy.hotspot

/**
 * The RADIUS login and password stored at log-in (AccountRepository2), as a pair for the
 * connection; a blank value is null.
 */
class RadiusCredentialsProvider(private val storage: AppSettings) : () -> Pair<String?, String?> {
    override fun invoke(): Pair<String?, String?> = Pair(
        storage.getString("radius_login").takeUnless { it.isNullOrBlank() },
        storage.getString("radius_pass").takeUnless { it.isNullOrBlank() },
    )
}
