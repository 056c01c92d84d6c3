package com.free.vpn.proxy.hotspot;

/**
 * Supplies type references; {@link NullTransform} is the shared instance that supplies none.
 */
public interface TypeReferenceFactory {
}
