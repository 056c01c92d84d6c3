package com.free.vpn.proxy.hotspot

/** A step of an engine's order check as the engine config gives it (HttpCheckStep, CommonFlow). */
interface CheckStepConfig
