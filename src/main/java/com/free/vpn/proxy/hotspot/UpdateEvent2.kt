package com.free.vpn.proxy.hotspot

/** One-off events of the VPN screen (VpnVM): connection errors, an available update, ... */
interface UpdateEvent2
