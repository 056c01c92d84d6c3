/*
 * Extra entry that pairs a key, an optional name and a status, with field-wise equality and a hash
 * that matches it.
 */
package com.free.vpn.proxy.hotspot

class ExtraKeyPair(
    val key: ExtraKey,
    val name: String?,
    val status: ExtraStatus,
) : ExtraEntry() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ExtraKeyPair) {
            // Key and name are compared with equals, but status is compared by identity.
            if (key == other.key && name == other.name && status === other.status) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val keyHash = key.hashCode() * 31
        // A null name adds 0, so the hash is (key*31 + 0)*31 + status.
        val nameHash = (keyHash + (name?.hashCode() ?: 0)) * 31
        return status.hashCode() + nameHash
    }
}
