package com.free.vpn.proxy.hotspot;

/**
 * Told by a KeyframeAnimation each time its value changes with progress.
 */
public interface AnimationListener {
    void onValueChanged();
}
