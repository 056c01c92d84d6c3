package com.free.vpn.proxy.hotspot

/**
 * App-wide feature switches. The phone sign-up's country picker offers its search field
 * (PipelineCoroutine kind 21; CountryRepository answers the search).
 */
class FeatureFlags private constructor() {

    fun isPhoneSearchEnabled(): Boolean = true

    companion object {
        @JvmStatic
        val instance = FeatureFlags()
    }
}
