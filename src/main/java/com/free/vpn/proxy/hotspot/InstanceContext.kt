package com.free.vpn.proxy.hotspot

import kotlin.reflect.KClass

/**
 * One lookup of the container: its logger, the scope asked, the type asked and the parameters
 * given (null for none).
 */
class InstanceContext(
    val logger: Any?,
    val scope: DiScope,
    val kClass: KClass<*>?,
    val parameters: DefinitionParameters?,
)
