/*
 * Tracks which keyframe of a non-empty list covers the current progress. isBeyondLimit re-selects
 * the keyframe through findKeyframe when progress leaves its range, and containsValue caches the
 * last keyframe and progress pair to spot repeats.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

public final class KeyframeRange implements BoundedRange {
  public final List keyframes;
  public Keyframe cachedKeyframe = null;
  public Keyframe currentKeyframe;
  public float cachedProgress = -1f;

  public KeyframeRange(List keyframes) {
    this.keyframes = keyframes;
    this.currentKeyframe = findKeyframe(0f);
  }

  @Override
  public final Keyframe getBounds() {
    return currentKeyframe;
  }

  @Override
  public final boolean containsValue(float value) {
    // True only when both keyframe and value match the previous call; otherwise it caches them and
    // returns false.
    if (cachedKeyframe == currentKeyframe && cachedProgress == value) {
      return true;
    }
    cachedKeyframe = currentKeyframe;
    cachedProgress = value;
    return false;
  }

  @Override
  public final boolean isBeyondLimit(float progress) {
    if (currentKeyframe.getStartProgress() <= progress && currentKeyframe.getEndProgress() > progress) {
      return !currentKeyframe.isStatic();
    }

    currentKeyframe = findKeyframe(progress);
    return true;
  }

  public final Keyframe findKeyframe(float progress) {
    Keyframe lastKeyframe = (Keyframe) keyframes.get(keyframes.size() - 1);
    if (progress >= lastKeyframe.getStartProgress()) {
      return lastKeyframe;
    }
    // Scans indexes from size-2 down to 1, skipping the current keyframe, and falls back to index
    // 0. With ranges [0,0.5), [0.5,0.8), [0.8,1], progress 0.6 gives index 1 and progress 0.2
    // gives index 0.
    for (int i = keyframes.size() - 2; i >= 1; --i) {
      Keyframe keyframe = (Keyframe) keyframes.get(i);
      if (currentKeyframe == keyframe) continue;
      if (keyframe.getStartProgress() <= progress && progress < keyframe.getEndProgress()) {
        return keyframe;
      }
    }
    return (Keyframe) keyframes.get(0);
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final float getMin() {
    return ((Keyframe) keyframes.get(0)).getStartProgress();
  }

  @Override
  public final float getMax() {
    return ((Keyframe) keyframes.get(keyframes.size() - 1)).getEndProgress();
  }
}
