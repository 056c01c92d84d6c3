/*
 * Gives each thread its own Mac, because a Mac instance carries state. Each one is created through
 * Tink's EngineFactory for the configured algorithm and initialised with the configured key. Setup
 * failures surface as IllegalStateException.
 */
package com.free.vpn.proxy.hotspot;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.subtle.EngineFactory;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        MacKeyConfig config = this.config;
        try {
            Mac mac = (Mac) EngineFactory.MAC.getInstance((String) config.algorithm);
            mac.init((SecretKeySpec) config.key);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public final MacKeyConfig config;

    public MacThreadLocal(MacKeyConfig config) {
        super();
        this.config = config;
    }
}
