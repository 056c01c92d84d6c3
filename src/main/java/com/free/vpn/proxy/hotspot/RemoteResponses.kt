package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable

// The four answers that ConfigDefaults kinds 7 to 10 parse from a successful HTTP result. No file
// reads a field of them, so they hold none: any JSON object decodes to one.

@Serializable
class RemoteResponse

@Serializable
class RemoteConfig

@Serializable
class RemoteStatus

@Serializable
class RemoteInfo
