/*
 * A memberless class whose private constructor blocks any creation outside it.
 */
package com.free.vpn.proxy.hotspot

class DefaultConstructorMarker2 private constructor()
