/*
 * Animation listener that drives a RecyclerView's top padding from a running ValueAnimator. The
 * left, right and bottom padding keep the values they had when the listener was created.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final RecyclerView recyclerView;
  public final ValueAnimator animator;
  public final int paddingLeft;
  public final int paddingRight;
  public final int paddingBottom;

  public PaddingAnimatorListener(RecyclerView view, ValueAnimator animator) {
    this.recyclerView = view;
    this.animator = animator;
    // These are captured once, so later changes to the view's other padding are overwritten on
    // every frame.
    this.paddingLeft = view.getPaddingLeft();
    this.paddingRight = view.getPaddingRight();
    this.paddingBottom = view.getPaddingBottom();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animated value is read from the stored animator, not from the callback argument. It must
    // be an Integer, as ValueAnimator.ofInt produces, or the cast throws ClassCastException.
    recyclerView.setPadding(
        paddingLeft,
        (Integer) animator.getAnimatedValue(),
        paddingRight,
        paddingBottom);
  }

}
