/*
 * A marker interface that adds no members to BaseAnimatable.
 */
package com.free.vpn.proxy.hotspot;

public interface KeyframeAnimatable extends BaseAnimatable {
}
