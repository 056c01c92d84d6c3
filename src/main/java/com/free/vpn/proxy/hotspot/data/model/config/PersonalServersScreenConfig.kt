package com.free.vpn.proxy.hotspot.data.model.config

/** The personal servers screen variants the config server offers (asset personal_screen.json). */
data class PersonalServersScreenConfig(
    val personalServersSubscriptions: List<PersonalServersConfigVariant>?,
)
