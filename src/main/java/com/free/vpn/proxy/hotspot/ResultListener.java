package com.free.vpn.proxy.hotspot;

/**
 * Callback that receives a computed FloatPoint result.
 */
public interface ResultListener {
  void onResult(FloatPoint resultVec);
}
