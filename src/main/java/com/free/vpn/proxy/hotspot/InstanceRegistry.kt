package com.free.vpn.proxy.hotspot

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry {
    val registryId: String
    val sharedFactories: LinkedHashSet<SingletonProvider> = LinkedHashSet()
    val factoriesByMapping: LinkedHashMap<String, InstanceFactoryWrapper> = LinkedHashMap()
    val registeredKeys: LinkedHashSet<Any> = LinkedHashSet()
    val pendingRegistrations: ArrayList<Any> = ArrayList()

    /** The modules this module includes; loading it loads them too. */
    val includes: ArrayList<Any>
        get() = pendingRegistrations

    /** As a container's instance store: the container, and the singletons to create at its start. */
    var owner: Any? = null
    val eagerInstances: ConcurrentHashMap<Any, SingletonProvider> = ConcurrentHashMap()

    init {
        // Random version 4 UUID; an all-zero value maps to the shared NIL instance
        val randomBytes = ByteArray(16)
        RandomSource.random.nextBytes(randomBytes)
        // Keeps the low four bits of byte 6 and sets the high four to 0100, marking version 4.
        randomBytes[6] = ((randomBytes[6].toInt() and 0x0f) or 0x40).toByte()
        // Keeps the low six bits of byte 8 and sets the top two to 10, the variant bits.
        randomBytes[8] = ((randomBytes[8].toInt() and 0x3f) or 0x80).toByte()
        // Bytes 0 to 7 give the high half and bytes 8 to 15 the low half.
        val mostSignificantBits = ByteArrayReader.readLong(0, randomBytes)
        val leastSignificantBits = ByteArrayReader.readLong(8, randomBytes)
        registryId = (if (mostSignificantBits == 0L && leastSignificantBits == 0L) UniqueId.NIL
        else UniqueId(mostSignificantBits, leastSignificantBits)).toString()
    }

    fun addFactoryMapping(
        instanceFactory: InstanceFactoryWrapper,
    ) {
        val mapping = instanceFactory.mapping
        val kClass = mapping.kClass
        val qualifier = mapping.qualifier
        val key = mapping.scopeQualifier
        val fqn = getClassName(kClass)
        val qualifierString = qualifier?.name ?: ""
        // The key joins class name, qualifier name (empty when there is none) and scope qualifier
        // with colons. A later factory with the same key replaces the earlier one.
        factoriesByMapping["$fqn:$qualifierString:$key"] = instanceFactory
    }

    fun addSharedFactory(instanceFactory: SingletonProvider) {
        sharedFactories.add(instanceFactory)
    }

    fun register(instanceFactory: InstanceFactoryWrapper) = addFactoryMapping(instanceFactory)

    /** Marks a singleton to be created when the container starts. */
    fun markEager(instanceFactory: SingletonProvider) = addSharedFactory(instanceFactory)

    /** Takes the definitions of the modules and of the modules they include, each module once. */
    fun loadModules(modules: List<InstanceRegistry>, loaded: MutableSet<InstanceRegistry> = HashSet()) {
        for (module in modules) {
            if (!loaded.add(module)) continue
            factoriesByMapping.putAll(module.factoriesByMapping)
            for (factory in module.sharedFactories) {
                eagerInstances[factory.mapping] = factory
            }
            loadModules(module.includes.filterIsInstance<InstanceRegistry>(), loaded)
        }
    }

    /**
     * Identity rests only on the random registryId, so two registries with the same contents are
     * still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstanceRegistry) return false
        return registryId == other.registryId
    }

    override fun hashCode(): Int {
        return registryId.hashCode()
    }
}
