/*
 * Holds signing settings; toString prints them under the name SignConfigModel rather than under
 * the class's own name.
 */
package com.free.vpn.proxy.hotspot

internal data class SignConfig2(
    val pattern: String,
    val algorithm: String,
    val signParamSet: Set<String>?,
    val excludeParamIds: Set<String>,
    val sorted: Boolean,
) {
    override fun toString(): String =
        "SignConfigModel(pattern=$pattern, algorithm=$algorithm, signParamSet=$signParamSet, excludeParamIds=$excludeParamIds, sorted=$sorted)"
}
