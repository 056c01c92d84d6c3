/*
 * Finds the sun.misc.Unsafe singleton through reflection. The run method lets this search be
 * passed to AccessController.doPrivileged.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction<Unsafe> {
  public static Unsafe findUnsafe() throws IllegalAccessException {
    // Each declared field is made accessible and read as a static field. The first value that is
    // an Unsafe instance is returned, and null is returned if none matches.
    for (Field field : Unsafe.class.getDeclaredFields()) {
      field.setAccessible(true);
      Object obj = field.get(null);
      if (Unsafe.class.isInstance(obj)) {
        return (Unsafe) Unsafe.class.cast(obj);
      }
    }
    return null;
  }

  @Override
  public Unsafe run() throws IllegalAccessException {
    return findUnsafe();
  }
}
