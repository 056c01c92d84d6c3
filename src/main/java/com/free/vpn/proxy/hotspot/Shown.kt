/*
 * Wraps an ActionDetails model as a ResultWrapper2 result.
 */
package com.free.vpn.proxy.hotspot

data class Shown(
    val model: ActionDetails
) : ResultWrapper2
