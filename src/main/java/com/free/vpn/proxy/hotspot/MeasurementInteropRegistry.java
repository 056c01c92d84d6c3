/*
 * Registers interop listeners by event name on top of an AppMeasurementSdk, storing them in a
 * concurrent map. registerInteropListener rejects reserved names, then builds a listener only for
 * "fiam" or "clx"; the clx listener is also subscribed to the SDK's measurement events. A non-null
 * InteropResult means a new listener was stored, while null means the name was reserved, already
 * taken or unknown.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class MeasurementInteropRegistry implements InteropRegistry {
  /**
   * Volatile so a published instance is seen by every thread; nothing in this class assigns it.
   */
  public static volatile MeasurementInteropRegistry instance;
  public final AppMeasurementSdk measurementSdk;
  public final ConcurrentHashMap<String, Object> interopListeners;

  public MeasurementInteropRegistry(AppMeasurementSdk appMeasurementSdk) {
    Preconditions.checkNotNull(appMeasurementSdk);
    this.measurementSdk = appMeasurementSdk;
    this.interopListeners = new ConcurrentHashMap<>();
  }


  public final InteropResult registerInteropListener(String eventName, ConfigDispatcher configDispatcher) {
    Preconditions.checkNotNull(configDispatcher);

    // Reserved event names are never handled.
    if (!ReservedEventNames.names.contains(eventName)) {
      // A non-empty name that already has a listener is not registered again.
      AppMeasurementSdk measurementSdk;
      // An empty name skips the duplicate check, then matches neither known name and ends in null.
      if (!eventName.isEmpty()
          && interopListeners.containsKey(eventName)
          && interopListeners.get(eventName) != null) {
        return null;
      }

      Object eventListener = null;
      if ("fiam".equals(eventName)) {
        measurementSdk = this.measurementSdk;
        eventListener = new FiamInteropListener(measurementSdk, configDispatcher);
      } else if ("clx".equals(eventName)) {
        measurementSdk = this.measurementSdk;
        eventListener = new ClxInteropListener();
        ((ClxInteropListener)eventListener).dispatcher = configDispatcher;
        // Only the clx listener is subscribed to SDK events here; the fiam listener gets the SDK
        // through its constructor instead.
        measurementSdk.registerOnMeasurementEventListener(new EventListenerAdapter(eventListener, 1));
      }

      if (eventListener != null) {
        interopListeners.put(eventName, eventListener);
        // The name is recorded only after a listener was built, so unknown names leave the map
        // unchanged.
        return new InteropResult(8);
      }
    }

    return null;
  }
}
