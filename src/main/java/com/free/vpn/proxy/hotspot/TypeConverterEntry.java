/*
 * Immutable entry pairing two classes with the Glide ResourceDecoder registered for them.
 */
package com.free.vpn.proxy.hotspot;

import com.bumptech.glide.load.ResourceDecoder;

public final class TypeConverterEntry {
  public final Class<?> keyType;
  public final Class<?> valueType;
  public final ResourceDecoder converter;

  public TypeConverterEntry(Class<?> keyType, Class<?> valueType, ResourceDecoder converter) {
    this.keyType = keyType;
    this.valueType = valueType;
    this.converter = converter;
  }
}
