/*
 * Holds three optional timeouts in milliseconds, for request, connect and socket, which start out
 * null. Equality and hashing compare all three. On load, the companion builds a type info for this
 * class and checks its key name. checkTimeoutValue rejects non-positive values and lets null
 * through.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.util.reflect.TypeInfo
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType

class TimeoutConfiguration {

    @JvmField
    var requestTimeoutMs: Long?

    @JvmField
    var connectTimeoutMs: Long?

    @JvmField
    var socketTimeoutMs: Long?

    init {
        // The zero assignments are replaced at once, so every field ends up null.
        val zero: Long? = 0L
        requestTimeoutMs = zero
        connectTimeoutMs = zero
        socketTimeoutMs = zero
        requestTimeoutMs = null
        connectTimeoutMs = null
        socketTimeoutMs = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing runtime classes means an instance of a subclass is never equal to this one.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val timeoutConfiguration = other as TimeoutConfiguration
        if (requestTimeoutMs != timeoutConfiguration.requestTimeoutMs) {
            return false
        }
        if (connectTimeoutMs != timeoutConfiguration.connectTimeoutMs) {
            return false
        }
        return socketTimeoutMs == timeoutConfiguration.socketTimeoutMs
    }

    override fun hashCode(): Int {
        val l = requestTimeoutMs
        // Null fields hash as 0, so a configuration with all fields null hashes to 0.
        val iHashCode = (l?.hashCode() ?: 0) * 31
        val l2 = connectTimeoutMs
        val iHashCode2 = (iHashCode + (l2?.hashCode() ?: 0)) * 31
        val l3 = socketTimeoutMs
        return iHashCode2 + (l3?.hashCode() ?: 0)
    }

    companion object {
        // Builds the attribute key type info and validates the key name.
        init {
            val orCreateKotlinClass = Reflection.getOrCreateKotlinClass(TimeoutConfiguration::class.java)
            var type: KType? = null
            try {
                // If building the reflective type fails, the failure is swallowed and the type
                // stays null.
                type = Reflection.typeOf(TimeoutConfiguration::class.java)
            } catch (e: Throwable) {
            }
            TypeInfo(orCreateKotlinClass, type)
            if ("TimeoutConfiguration".isBlank()) {
                throw IllegalArgumentException("Name can't be blank")
            }
        }

        @JvmStatic
        fun checkTimeoutValue(value: Long?) {
            // For example, 0 and -5 throw, while null and 1 pass.
            if (value != null && value <= 0L) {
                throw IllegalArgumentException("Only positive timeout values are allowed, for infinite timeout use HttpTimeoutConfig.INFINITE_TIMEOUT_MS")
            }
        }
    }
}
