package com.free.vpn.proxy.hotspot.data.model.config

/** The FAQ the config server sends (faq_config). */
class FaqConfig
