/*
 * A class with no members whose constructor takes a nullable DefaultConstructorMarker and keeps
 * nothing.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorTag(p: DefaultConstructorMarker?)
