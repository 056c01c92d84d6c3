/*
 * Singleton instance of the member-less RetainedAtRuntime annotation type. Because it has no
 * members, any instance of that type counts as equal, and the hash code is 0, matching the
 * Annotation contract.
 */
package com.free.vpn.proxy.hotspot;

public final class RetainedAtRuntimeImpl implements RetainedAtRuntime {

  public static final RetainedAtRuntimeImpl INSTANCE = new RetainedAtRuntimeImpl();

  @Override
  public final Class annotationType() {
    return RetainedAtRuntime.class;
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof RetainedAtRuntime;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    return "@" + RetainedAtRuntime.class.getName() + "()";
  }
}
