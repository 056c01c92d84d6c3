package com.free.vpn.proxy.hotspot

/** The byte order [ByteBufferParcelable] maps its buffer's order to. */
enum class ByteOrderKind { BIG_ENDIAN }
