package com.free.vpn.proxy.hotspot

import java.util.Collections

open class BuilderUtils() {
  constructor(marker: Int) : this()

  companion object {
    // The returned set is immutable, so add and remove throw.
    @JvmStatic
    fun singletonSet(value: Any?): Set<Any?> = Collections.singleton(value)

    // The built set, read-only; an empty one gives the shared empty set.
    @JvmStatic
    fun ifNotEmpty(builder: MutableSet<Any?>): Set<Any?> =
      if (builder.size > 0) Collections.unmodifiableSet(builder) else emptySet()
  }
}
