package com.free.vpn.proxy.hotspot

import java.util.UUID

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to UUID.randomUUID. Each invoke returns a new random UUID.
 */
class RandomUuidFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = UUID.randomUUID()

    companion object {
        @JvmField
        val instance = RandomUuidFunction(0, UUID::class.java, "randomUUID", "randomUUID()Ljava/util/UUID;", 0)
    }
}
