/*
 * Stateless TypeReferenceFactory exposed as one shared INSTANCE; it adds no members.
 */
package com.free.vpn.proxy.hotspot;

public final class NullTransform implements TypeReferenceFactory {

    public static final NullTransform INSTANCE = new NullTransform();

}
