/*
 * Kotlin classifier that describes a type parameter by its name and variance.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KVariance;

public interface TypeParameter extends KClassifier {
    String getName();

    KVariance getVariance();
}
