/*
 * A CallbackTarget that adds no fields or behaviour of its own.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyCallback implements CallbackTarget {}
