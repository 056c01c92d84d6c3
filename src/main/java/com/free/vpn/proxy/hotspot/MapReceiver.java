package com.free.vpn.proxy.hotspot;

import java.util.HashMap;

public interface MapReceiver {
  /**
   * Callback taking a raw HashMap, so entry types are unchecked at compile time.
   */
  void receive(HashMap map);
}
