/*
 * Declares an empty interface with no members, giving implementing types a common supertype.
 */
package com.free.vpn.proxy.hotspot

interface Marker8
