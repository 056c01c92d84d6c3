/*
 * Contract for a labelled sink of timestamped, named events that can be flushed.
 */
package com.free.vpn.proxy.hotspot;

public interface EventRecorder {

  String getLabel();

  void recordEvent(long time, String eventName);

  void flush();
}
