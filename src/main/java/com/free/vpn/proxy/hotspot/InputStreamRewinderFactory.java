/*
 * Glide DataRewinder factory for InputStream data that wraps each stream in an InputStreamRewinder
 * using one shared ArrayPool.
 */
package com.free.vpn.proxy.hotspot;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;

public final class InputStreamRewinderFactory implements DataRewinder.Factory {
  public final ArrayPool pool;

  public InputStreamRewinderFactory(ArrayPool pool) {
    this.pool = pool;
  }

  @Override
  public final Class getDataClass() {
    return InputStream.class;
  }

  @Override
  public final DataRewinder build(Object model) {
    // A model that is not an InputStream fails the cast with ClassCastException.
    return new InputStreamRewinder((InputStream) model, this.pool);
  }
}
