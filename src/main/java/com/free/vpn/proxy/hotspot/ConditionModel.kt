package com.free.vpn.proxy.hotspot

data class ConditionModel(val type: ConditionType, val value: String) {
    fun matches(value: String): Boolean =
        when (type) {
            ConditionType.EXACT -> value == this.value
            // This ignores the stored value, and a string of only whitespace counts as empty.
            ConditionType.NOT_EMPTY -> value.isNotBlank()
            // Parts are not trimmed, so "a, b" matches "a" and " b" but not "b".
            ConditionType.ANY_OF -> this.value.split(",").any { it == value }
            // An empty stored value is contained in every input, so it always matches.
            ConditionType.CONTAINS -> value.contains(this.value)
        }

    companion object {
        // Returns a model with the same type as the base and the given value.
        fun withValue(
            base: ConditionModel,
            newValue: String,
        ) = ConditionModel(base.type, newValue)
    }
}
