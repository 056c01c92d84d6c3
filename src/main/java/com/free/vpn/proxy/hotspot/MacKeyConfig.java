package com.free.vpn.proxy.hotspot;

import javax.crypto.spec.SecretKeySpec;

/** An HMAC's JCE algorithm name and key, from which MacThreadLocal initialises each thread's Mac. */
public final class MacKeyConfig {
    public final String algorithm;
    public final SecretKeySpec key;

    public MacKeyConfig(String algorithm, SecretKeySpec key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
