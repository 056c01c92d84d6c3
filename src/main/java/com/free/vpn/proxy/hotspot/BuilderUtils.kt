package com.free.vpn.proxy.hotspot

import java.util.Collections

open class BuilderUtils() {
  constructor(marker: Int) : this()

  companion object {
    // The returned set is immutable, so add and remove throw.
    @JvmStatic
    fun singletonSet(value: Any?): Set<Any?> = Collections.singleton(value)

    @JvmStatic
    fun ifNotEmpty(builder: MapKeySet): MapKeySet {
      val backingMap = builder.backingMap
      backingMap.build()
      return if (builder.size > 0) builder else MapKeySet.EMPTY
    }
  }
}
