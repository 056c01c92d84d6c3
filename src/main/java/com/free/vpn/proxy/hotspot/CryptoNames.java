/*
 * Creates six ProviderSetting objects from fixed setting names once, when the class is first
 * initialized, and keeps no references to them.
 */
package com.free.vpn.proxy.hotspot;

public final class CryptoNames {
    static {
        new ProviderSetting("threadLocalEcImplicitlyCa");
        new ProviderSetting("ecImplicitlyCa");
        new ProviderSetting("threadLocalDhDefaultParams");
        new ProviderSetting("DhDefaultParams");
        new ProviderSetting("acceptableEcCurves");
        new ProviderSetting("additionalEcParameters");
    }
}
