/*
 * Enum of installation sources: an unknown source and an Android Firebase source.
 */
package com.free.vpn.proxy.hotspot;

public enum InstallationSource {
    UNKNOWN,
    ANDROID_FIREBASE,
}
