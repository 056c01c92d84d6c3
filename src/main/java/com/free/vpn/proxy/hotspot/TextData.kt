package com.free.vpn.proxy.hotspot

/** A text for the screen: a plain string (TextString) or a string resource (ColorResource). */
sealed interface TextData
