/*
 * One ValueAnimator update listener shared by three uses. The constructor stores a kind and two
 * objects, and on every animation frame the listener casts those objects by kind and forwards
 * them, with the animator, to one static helper.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final int kind;
    public final Object target;
    public final Object extra;

	public AnimationUpdateListener(int kind, Object target1, Object target2) {
		this.kind = kind;
        this.target = target1;
        this.extra = target2;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// Kind 0 expects an AppBarLayout and a MaterialShapeDrawable, and kind 1 an
		// ExpandCollapseAnimationHelper and a Rect. Any other kind expects a
		// ViewPropertyAnimatorUpdateListener and a View, and a mismatch throws ClassCastException
		// on the first frame.
		switch (kind) {
			case 0: {
                AppBarLayout target = (AppBarLayout) this.target;
                AppBarLayout.a(target, (MaterialShapeDrawable) this.extra, animation);
				break;
			}
			case 1: {
                ExpandCollapseAnimationHelper target = (ExpandCollapseAnimationHelper) this.target;
                ExpandCollapseAnimationHelper.a(target, (Rect) this.extra, animation);
				break;
			}
			default: {
                ViewPropertyAnimatorUpdateListener target = (ViewPropertyAnimatorUpdateListener) this.target;
                ViewPropertyAnimatorCompat.a(target, (View) this.extra, animation);
				break;
			}
		}
	}

}
