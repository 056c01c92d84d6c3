package com.free.vpn.proxy.hotspot

import kotlinx.serialization.StringFormat

/** The serialization format that a streaming converter encodes each element with. */
class FormatHolder(val format: StringFormat)
