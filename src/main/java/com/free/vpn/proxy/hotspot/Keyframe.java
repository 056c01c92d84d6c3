/*
 * One animation keyframe: a start and an end value over a frame range of an AnimationComposition,
 * with either a single interpolator or separate x and y interpolators. Progress maps frames into
 * the composition's 0 to 1 span. It is computed lazily and cached in startProgress and
 * endProgress. Keyframes without a composition report progress 0 to 1.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {

  public final AnimationComposition composition;
  public final Object startValue;
  public Object endValue;

  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  /**
   * Float.MIN_VALUE marks the cached progress as not yet computed; the getters fill these fields
   * on first use.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;
  public final float startFrame;
  /**
   * Boxed so that it can be null, which makes the keyframe run to the end of the composition with
   * end progress 1.
   */
  public Float endFrame;

  public float startValueFloat = -3987645.8f;
  public float endValueFloat = -3987645.8f;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;

  public PointF cp1 = null;
  public PointF cp2 = null;

  /** Non-animated keyframe holding a single value. */
  public Keyframe(Object value) {
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public Keyframe(AnimationComposition composition, Object startValue, Object endValue,
                  Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(AnimationComposition composition, Object startValue, Object endValue,
                  Interpolator interpolator, Interpolator xInterpolator,
                  Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Spatial form with separate x and y interpolators and no end frame.
   */
  public Keyframe(
          AnimationComposition composition, Object startValue, Object endValue,
          Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  /**
   * Returns whether this keyframe is a static value.
   */
  public final boolean isStatic() {
    // Both constructors that take no composition leave all three interpolators null, so their
    // keyframes are always static.
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  public final float getStartProgress() {
    // Without a composition the keyframe covers the whole range from 0 to 1.
    if (composition == null) {
      return 0f;
    }

    if (startProgress == Float.MIN_VALUE) {
      // Example: a composition spanning frames 0 to 100 and a keyframe starting at frame 25 gives
      // 0.25.
      startProgress = (startFrame - composition.startFrame)
          / (composition.endFrame - composition.startFrame);
    }

    return startProgress;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // End progress is the start progress plus the keyframe's share of the composition: with
        // the example above and endFrame 75, 0.25 + 50/100 = 0.75.
        float d = getStartProgress();
        float keyframeDuration = endFrame - startFrame;
        float compositionDuration = composition.endFrame - composition.startFrame;
        endProgress = d + (keyframeDuration / compositionDuration);
      }
    }

    return endProgress;
  }

  @Override
  public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }

  /**
   * Holds two possibly different values with no composition or interpolator, so it is static and
   * spans 0 to 1 like the single-value form.
   */
  public Keyframe(Object obj, Object obj2) {
    this.composition = null;
    this.startValue = obj;
    this.endValue = obj2;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }
}
