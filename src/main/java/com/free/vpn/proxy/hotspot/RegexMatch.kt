package com.free.vpn.proxy.hotspot

import java.util.regex.Matcher

/** A regex match found in [input]: the matcher that holds its groups. */
class RegexMatch(@JvmField val matcher: Matcher, @JvmField val input: CharSequence)
