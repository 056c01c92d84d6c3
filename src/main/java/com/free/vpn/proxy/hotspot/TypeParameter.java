package com.free.vpn.proxy.hotspot;

/**
 * A classifier that also has a name and a declared variance.
 */
public interface TypeParameter extends KClassifier {
    String getName();

    TypeVariance getVariance();
}
