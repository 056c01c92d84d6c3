package com.free.vpn.proxy.hotspot;

import org.bouncycastle.jcajce.provider.config.ProviderConfigurationPermission;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Permission to change one configuration setting (such as "ecImplicitlyCa") of the Bouncy Castle
 * provider; CryptoNames creates one per setting.
 */
public final class ProviderSetting extends ProviderConfigurationPermission {
    public ProviderSetting(String setting) {
        super(BouncyCastleProvider.PROVIDER_NAME, setting);
    }
}
