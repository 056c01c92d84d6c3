/*
 * Writes a float under the entry's key, casting the context's store to KeyValueRepository on each
 * call.
 */
package com.free.vpn.proxy.hotspot

class SetFloatPreferenceAction(
    private val dataStore: FlowContext,
    private val preferenceKey: ConfigEntry
) {
    suspend operator fun invoke(value: Float) {
        (dataStore.store as KeyValueRepository).setFloat(preferenceKey.key, value)
    }
}
