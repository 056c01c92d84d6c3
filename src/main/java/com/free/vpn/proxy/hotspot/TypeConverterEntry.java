package com.free.vpn.proxy.hotspot;

/**
 * An immutable record pairing a key type and a value type with the converter for them.
 */
public final class TypeConverterEntry {
  public final Class<?> keyType;
  public final Class<?> valueType;
  public final Converter2 converter;

  public TypeConverterEntry(Class<?> keyType, Class<?> valueType, Converter2 converter) {
    this.keyType = keyType;
    this.valueType = valueType;
    this.converter = converter;
  }
}
