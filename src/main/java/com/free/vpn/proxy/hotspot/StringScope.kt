package com.free.vpn.proxy.hotspot

/**
 * The receiver of TypedLookupFunction's string checks (kinds 4 and up), which only cast to it: no
 * file reads a member of it.
 */
interface StringScope
