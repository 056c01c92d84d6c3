package com.free.vpn.proxy.hotspot

/**
 * Base of the container's instance factories. This base builds a new instance on every lookup;
 * SingletonProvider keeps the first one.
 */
abstract class InstanceFactoryWrapper(val mapping: FactoryMapping) {

    /** Builds an instance with the mapping's definition, in the lookup's scope and parameters. */
    open fun getForContext(context: InstanceContext): Any {
        val parameters = context.parameters ?: DefinitionParameters()
        return mapping.definition(context.scope, parameters)
            ?: error("Definition of '${getClassName(mapping.kClass)}' returned null")
    }

    open fun getFerInitiatorSynchronized(context: InstanceContext): Any = getForContext(context)

    /** The instance this factory gives for the lookup. */
    open fun create(context: InstanceContext): Any? = getFerInitiatorSynchronized(context)

    open fun resolve(context: InstanceContext): Any? = create(context)
}
