/*
 * Holds one shared ContextSource, built with argument 5 and created when the class loads.
 */
package com.free.vpn.proxy.hotspot;

public abstract class ContextSources {
   public static final ContextSource CONTEXT_SOURCE = new ContextSource(5);
}
