/*
 * Holds a read-only list of elements of any type, exposed as balloons.
 */
package com.free.vpn.proxy.hotspot

class BalloonHolder(val balloons: List<*>)
