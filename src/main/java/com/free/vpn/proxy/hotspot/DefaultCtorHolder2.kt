/*
 * Declares an empty internal class that has only its default constructor.
 */
package com.free.vpn.proxy.hotspot

internal class DefaultCtorHolder2
