/*
 * Cryptography algorithm type that exposes the shared DefaultValues instance as DEFAULT.
 */
package com.free.vpn.proxy.hotspot;

import dev.whyoleg.cryptography.CryptographyAlgorithm;

public interface DefaultsProvider extends CryptographyAlgorithm {

    public static final DefaultValues DEFAULT = DefaultValues.INSTANCE;
}
