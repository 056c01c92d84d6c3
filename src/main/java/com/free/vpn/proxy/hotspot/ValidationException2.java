/*
 * Checked exception that carries only a message string.
 */
package com.free.vpn.proxy.hotspot;

public final class ValidationException2 extends Exception {
    public ValidationException2(String message) {
      super(message);
    }
}
