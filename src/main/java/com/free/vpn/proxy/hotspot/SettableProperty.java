package com.free.vpn.proxy.hotspot;

import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty;

/**
 * Property interface that adds a Kotlin mutable-property setter to a readable KProperty.
 */
public interface SettableProperty extends ReadableProperty, KProperty {
    KMutableProperty.Setter getSetter();
}
