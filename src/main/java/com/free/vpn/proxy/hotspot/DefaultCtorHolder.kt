/*
 * A class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultCtorHolder(marker: DefaultConstructorMarker?)
