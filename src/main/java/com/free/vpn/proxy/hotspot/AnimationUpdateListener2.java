/*
 * Passes one ValueAnimator frame to one of four targets chosen by kind, so a single listener class
 * serves a drawer scrim, an animated drawable, a rounded-corner layout and a websites dialog. The
 * target is cast on every frame, so the object given to the constructor must match the kind, or
 * the first frame throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class AnimationUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int kind;

    public AnimationUpdateListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener((DrawerLayout) target).onAnimationUpdate(animation);
                break;
            case 1:
                AnimatedDrawable materialButton = (AnimatedDrawable) target;
                // A null asyncUpdates counts as AUTOMATIC, so only an explicit ENABLED takes the
                // invalidate path. Otherwise progress goes straight into the root layer, and it is
                // read from the drawable's own animator, not from the animation argument.
                if ((materialButton.asyncUpdates == null ? AsyncMode.AUTOMATIC : materialButton.asyncUpdates) == AsyncMode.ENABLED) {
                    materialButton.invalidateSelf();
                } else {
                    LayerGroup layer = materialButton.rootLayer;
                    // The root layer can be null, and the frame is then skipped without an update.
                    if (layer != null) {
                        layer.setProgress(materialButton.animator.getAnimatedValue());
                    }
                }
                break;
            // This branch needs the animator to produce Float values, because the value is cast
            // before it is applied as the corner radius.
            case 2:
                ((ClippableRoundedCornerLayout) target).updateCornerRadius((Float) animation.getAnimatedValue());
                break;
            // Every kind other than 0, 1 and 2 falls through to the dialog.
            default:
                WebsitesDialog.onAnimationUpdate((WebsitesDialog) target, animation);
        }
    }
}
