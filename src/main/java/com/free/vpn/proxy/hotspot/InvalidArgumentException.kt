/*
 * An IllegalArgumentException that carries the given message as its text.
 */
package com.free.vpn.proxy.hotspot

class InvalidArgumentException(message: String, kind: Int) : IllegalArgumentException(message)
