package com.free.vpn.proxy.hotspot;

import com.google.zxing.ResultPoint;

/**
 * Callback that receives a computed ResultPoint result.
 */
public interface ResultListener {
  void onResult(ResultPoint resultVec);
}
