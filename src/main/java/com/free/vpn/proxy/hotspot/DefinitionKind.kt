package com.free.vpn.proxy.hotspot

/**
 * How the container keeps an instance: one for the whole container, a new one per lookup, or one
 * per scope.
 */
enum class DefinitionKind { Singleton, Factory, Scoped }
