/*
 * Wraps a Throwable as a failed ApiResult whose equality, hash and string form depend on the error
 * alone.
 */
package com.free.vpn.proxy.hotspot

class Failure(val error: Throwable) : ApiResult {

    override fun equals(other: Any? ): Boolean {
        if (this === other) return true
        if (other !is Failure) return false
        if (this.error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        return this.error.hashCode()
    }

    override fun toString(): String {
        return "Failure(error=" + this.error + ")"
    }
}
