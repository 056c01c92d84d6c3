package com.free.vpn.proxy.hotspot;

import java.io.InputStream;

public final class InputStreamRewinderFactory implements RewinderFactory {
  public final BufferPool pool;

  public InputStreamRewinderFactory(BufferPool pool) {
    this.pool = pool;
  }

  @Override
  public final Class getDataClass() {
    return InputStream.class;
  }

  @Override
  public final Rewinder build(Object model) {
    // model must be an InputStream, as getDataClass reports; anything else throws
    // ClassCastException here.
    return new BuildInfoAdapter((InputStream) model, this.pool);
  }
}
