/*
 * Resolves an instance context by passing it straight to create.
 */
package com.free.vpn.proxy.hotspot

class DefaultContextResolver(yn: FactoryMapping) : InstanceFactoryWrapper(yn) {

    override fun resolve(context: InstanceContext): Any? = create(context)
}
