package com.free.vpn.proxy.hotspot

import kotlinx.serialization.KSerializer

/** An entry of a serializer cache: the serializer its factory gave for a class, null when none. */
class ViewModelWrapper<T>(@JvmField val serializer: KSerializer<T>?)
