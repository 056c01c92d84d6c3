package com.free.vpn.proxy.hotspot

/** A failed call of the support SDK, as a ResultCallback receives it; its text describes it. */
interface ApiError
