/*
 * Joins the kotlinx.serialization serialization and deserialization strategies in one type.
 */
package com.free.vpn.proxy.hotspot;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
public interface ComboSource extends SerializationStrategy, DeserializationStrategy {
}
