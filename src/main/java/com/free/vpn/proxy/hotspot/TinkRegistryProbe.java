package com.free.vpn.proxy.hotspot;

/** Holds the Class object of the shaded {@code ExtensionRegistry}, or null when it is not present. */
public abstract class TinkRegistryProbe {
  /**
   * Evaluated once at class load; null when the class cannot be found.
   */
  public static final Class<?> extensionRegistryClass = initExtensionRegistryClass();

  private static Class<?> initExtensionRegistryClass() {
    try {
      return Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      // Not present: leave null.
    }
    return null;
  }

}
