package com.free.vpn.proxy.hotspot

/** The signal of a crash, as a session report encodes it. */
abstract class NameCodeAddress
