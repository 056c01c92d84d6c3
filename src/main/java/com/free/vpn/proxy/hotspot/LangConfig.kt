package com.free.vpn.proxy.hotspot

import java.util.Locale

/**
 * A language the app offers: its code (empty for the system's language, EmptyLocaleHolder) and
 * country; the language dialog applies [langCode] as the app's locale.
 */
open class LangConfig(val langCode: String, private val country: String) {

    open val locale: Locale
        get() = Locale(langCode, country)

    open val countryCode: String
        get() = country
}
