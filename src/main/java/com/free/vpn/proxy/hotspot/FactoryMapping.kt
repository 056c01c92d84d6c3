package com.free.vpn.proxy.hotspot

import kotlin.reflect.KClass

/**
 * One definition of the container: the type it gives, its qualifier, the scope it lives in, and
 * the definition that builds an instance from a scope and the lookup's parameters.
 */
class FactoryMapping(
    val scopeQualifier: NamedQualifier,
    val kClass: KClass<*>,
    val qualifier: NamedQualifier?,
    val definition: (DiScope, DefinitionParameters) -> Any?,
    val kind: DefinitionKind,
    var secondaryTypes: List<KClass<*>>,
)

typealias InstanceDefinition = FactoryMapping
