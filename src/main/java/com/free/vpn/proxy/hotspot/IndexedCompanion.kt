package com.free.vpn.proxy.hotspot

/** What `Uuid.SERIALIZER` holds: an instance under its number (23); no file reads more of it. */
class IndexedCompanion(@JvmField val index: Int)
