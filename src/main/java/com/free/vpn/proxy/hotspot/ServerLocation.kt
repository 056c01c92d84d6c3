package com.free.vpn.proxy.hotspot

/** A place a server stands in; [Country] is the one kind the code names. */
sealed class ServerLocation
