package com.free.vpn.proxy.hotspot

/**
 * Stores a value for [entry] in the repository of [store]. Kind 0 serializes the value and
 * ignores failures; any other kind stores the given string directly.
 */
class SaveEntryContinuation(private val kind: Int, private val store: FlowContext, private val entry: ConfigEntry) {
    suspend operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Serialization or storage failures are swallowed and the value is simply not
                // saved. Other kinds throw ClassCastException unless value is a String.
                runCatching {
                    (store.store as KeyValueRepository).setString(
                        entry.key,
                        JsonConverter.encode(value, entry.type)
                    )
                }
            }
            else -> (store.store as KeyValueRepository).setString(entry.key, value as String)
        }
    }
}
