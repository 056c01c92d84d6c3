/*
 * Stateless KeyframeAnimatable with no members, shared through the single INSTANCE constant.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyKeyframeAnimatable implements KeyframeAnimatable {

  public static final EmptyKeyframeAnimatable INSTANCE = new EmptyKeyframeAnimatable();
}
