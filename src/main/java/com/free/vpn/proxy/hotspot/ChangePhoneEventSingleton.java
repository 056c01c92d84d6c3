/*
 * Stateless ChangePhoneEvent with one shared INSTANCE created at class load.
 */
package com.free.vpn.proxy.hotspot;

public final class ChangePhoneEventSingleton implements ChangePhoneEvent {
   public static final ChangePhoneEventSingleton INSTANCE = new ChangePhoneEventSingleton();
}
