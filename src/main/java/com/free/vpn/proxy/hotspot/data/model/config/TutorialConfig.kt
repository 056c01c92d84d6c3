package com.free.vpn.proxy.hotspot.data.model.config

/** The onboarding tutorial the config server sends. */
class TutorialConfig
