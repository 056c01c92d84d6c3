/*
 * Abstract base giving subclasses a Kotlin ArrayDeque and an int counter that starts at zero.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.collections.ArrayDeque;

public abstract class DequeHolder {

    public final ArrayDeque items = new ArrayDeque<>();

    public int count = 0;

}
