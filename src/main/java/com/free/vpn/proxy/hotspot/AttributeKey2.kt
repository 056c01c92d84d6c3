package com.free.vpn.proxy.hotspot

data class AttributeKey2(
    val name: String,
    val type: AttributeType
) {
    /**
     * Blank or whitespace-only names fail construction with IllegalArgumentException.
     */
    init {
        require(name.isNotBlank()) {
            "Name can't be blank"
        }
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }
}
