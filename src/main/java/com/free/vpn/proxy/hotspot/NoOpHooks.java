/*
 * Static start and stop hooks with empty bodies, so calling them has no effect.
 */
package com.free.vpn.proxy.hotspot;

public abstract class NoOpHooks {

  public static void onStart() {
  }

  public static void onStop() {
  }
}
