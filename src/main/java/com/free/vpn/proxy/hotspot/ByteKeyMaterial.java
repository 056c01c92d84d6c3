/*
 * Holds an identifier, passed to the parent class, together with raw key bytes.
 */
package com.free.vpn.proxy.hotspot;

public final class ByteKeyMaterial extends NamedBase {

    public final byte[] keyBytes;

    public ByteKeyMaterial(String id, byte[] keyMaterial) {
        super(id);
        // Cloned so that later writes to the caller's array leave the stored key unchanged.
        this.keyBytes = org.bouncycastle.util.Arrays.clone(keyMaterial);
    }
}
