package com.free.vpn.proxy.hotspot

/** The type named by the lookup that creates the container's eager instances at its start. */
class EagerMarker
