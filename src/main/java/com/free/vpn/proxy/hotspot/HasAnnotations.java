/*
 * Exposes the annotations of an implementing object as a raw List.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public interface HasAnnotations {
    List getAnnotations();
}
