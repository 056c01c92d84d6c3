package com.free.vpn.proxy.hotspot;

public interface DefaultsProvider extends HashAlgorithm {

    /**
     * Shared default instance exposed as a constant to every implementation.
     */
    public static final DefaultValues DEFAULT = DefaultValues.INSTANCE;
}
