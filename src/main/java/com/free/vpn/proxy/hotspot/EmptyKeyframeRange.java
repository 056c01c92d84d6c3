package com.free.vpn.proxy.hotspot;

/**
 * The keyframes of an animated value that has none (KeyframeAnimation over an empty list): the
 * value never changes, spans 0 to 1 and has no keyframe in effect.
 */
public final class EmptyKeyframeRange implements BoundedRange {

  @Override
  public final boolean isEmpty() {
    return true;
  }

  @Override
  public final boolean isBeyondLimit(float progress) {
    return false;
  }

  @Override
  public final boolean containsValue(float progress) {
    throw new IllegalStateException("not implemented");
  }

  @Override
  public final Keyframe getBounds() {
    throw new IllegalStateException("not implemented");
  }

  @Override
  public final float getMin() {
    return 0f;
  }

  @Override
  public final float getMax() {
    return 1f;
  }
}
