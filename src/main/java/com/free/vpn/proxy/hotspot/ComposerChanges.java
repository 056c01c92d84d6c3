/*
 * Static helpers that ask a Compose Composer whether a value differs from the one remembered at
 * the current slot. One helper exists for each primitive type, so the matching changed overload is
 * chosen and primitives are not boxed. The remaining methods are empty and do nothing.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.Composer;

public abstract class ComposerChanges {

  /**
   * Each helper returns what Composer.changed reports for the value. It is true when the value
   * differs from the one recorded at this position in the previous composition.
   */
  public static boolean changedByte(Composer composer, byte value) {
    return composer.changed(value);
  }

  public static boolean changedChar(Composer composer, char value) {
    return composer.changed(value);
  }

  public static boolean changedDouble(Composer composer, double value) {
    return composer.changed(value);
  }

  public static boolean changedFloat(Composer composer, float value) {
    return composer.changed(value);
  }

  public static boolean changedInt(Composer composer, int value) {
    return composer.changed(value);
  }

  public static boolean changedLong(Composer composer, long value) {
    return composer.changed(value);
  }

  public static boolean changedShort(Composer composer, short value) {
    return composer.changed(value);
  }

  public static boolean changedBoolean(Composer composer, boolean value) {
    return composer.changed(value);
  }

  public static boolean changedObject(Composer composer, Object value) {
    return composer.changed(value);
  }

  public static void noOp() {
  }

  public static void doNothing() {
  }

  public static void skip() {
  }

  public static void pass() {
  }

  public static void ignore() {
  }

  public static void idle() {
  }

  public static void rest() {
  }

  public static void nothing() {
  }

  public static void empty() {
  }

}
