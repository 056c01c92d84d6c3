package com.free.vpn.proxy.hotspot

import java.util.regex.Matcher

/** A regex match over its JDK [matcher], whose groups MatchGroupCollection (any kind but 0) lists. */
class MatchResult2(val matcher: Matcher)
