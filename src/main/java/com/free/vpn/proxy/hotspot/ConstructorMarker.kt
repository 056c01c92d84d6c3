/*
 * Holds no state; its nullable DefaultConstructorMarker argument is ignored.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker(marker: DefaultConstructorMarker?)
