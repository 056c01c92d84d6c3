/*
 * Wraps two Android constructors in static methods: a new GetTopicsRequest.Builder and a Gainmap
 * for a given bitmap.
 */
package com.free.vpn.proxy.hotspot;

import android.adservices.topics.GetTopicsRequest;
import android.graphics.Bitmap;
import android.graphics.Gainmap;

public abstract class TopicsAndGainmapFactory {
   public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
      return new GetTopicsRequest.Builder();
   }

   public static Gainmap newGainmap(Bitmap bitmap) {
      return new Gainmap(bitmap);
   }
}
