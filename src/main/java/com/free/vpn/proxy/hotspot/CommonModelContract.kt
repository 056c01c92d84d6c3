package com.free.vpn.proxy.hotspot

/** A step of an engine's order check as the engine's model holds it (CommonModel); its config side is CheckStepConfig. */
interface CommonModelContract
