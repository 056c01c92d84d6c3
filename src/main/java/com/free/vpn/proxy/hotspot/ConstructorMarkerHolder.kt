/*
 * Holds a class whose only constructor takes a DefaultConstructorMarker and keeps nothing.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
