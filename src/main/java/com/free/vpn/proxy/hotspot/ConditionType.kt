package com.free.vpn.proxy.hotspot

/** How a [ConditionModel] compares a response value with its own value. */
enum class ConditionType { EXACT, NOT_EMPTY, ANY_OF, CONTAINS }
