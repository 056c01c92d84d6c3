/*
 * Animates text styles by handing the text to an inner evaluator and taking the other copied
 * properties from one keyframe. evaluate copies timing and progress into the reused scratch
 * snapshot with plain strings as the values and gets the blended text back. It then writes that
 * text and the chosen style's fields into the single target object, which each call overwrites and
 * returns.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;

public final class StyleBlender extends StyleEvaluator {
    public final StyleEvaluator inner;
    public final StyleSnapshot scratch;
    public final TextStyle2 target;

    public StyleBlender(final StyleSnapshot scratch, final StyleEvaluator inner, final TextStyle2 target) {
        this.scratch = scratch;
        this.inner = inner;
        this.target = target;
    }

    @Override
    public final Object evaluate(final StyleSnapshot snapshot) {
        final float startFrame = snapshot.startFrame;
        final float endFrame = snapshot.endFrame;
        final String startText = ((TextStyle2) snapshot.startValue).text;
        final String endText = ((TextStyle2) snapshot.endValue).text;
        final float linearProgress = snapshot.linearProgress;
        final float interpolatedProgress = snapshot.interpolatedProgress;
        final float overallProgress = snapshot.overallProgress;
        final StyleSnapshot scratch = this.scratch;
        scratch.startFrame = startFrame;
        scratch.endFrame = endFrame;
        scratch.startValue = startText;
        scratch.endValue = endText;
        scratch.linearProgress = linearProgress;
        scratch.interpolatedProgress = interpolatedProgress;
        scratch.overallProgress = overallProgress;
        final String s = (String)this.inner.evaluate(scratch);
        TextStyle2 source;
        // The end style is used only when interpolated progress is exactly 1.0f; at 0.99 every
        // copied field except the text still comes from the start style.
        if (snapshot.interpolatedProgress == 1.0f) {
            source = (TextStyle2) snapshot.endValue;
        }
        else {
            source = (TextStyle2) snapshot.startValue;
        }
        // Callers receive the same target instance every time, so a returned style must be copied
        // before the next evaluate call if it is to be kept.
        final TextStyle2 target = this.target;
        target.text = s;
        target.fontName = source.fontName;
        target.size = source.size;
        target.justification = source.justification;
        target.tracking = source.tracking;
        target.lineHeight = source.lineHeight;
        target.baselineShift = source.baselineShift;
        target.fillColor = source.fillColor;
        target.strokeColor = source.strokeColor;
        target.strokeWidth = source.strokeWidth;
        target.strokeOverFill = source.strokeOverFill;
        target.boxPosition = source.boxPosition;
        target.boxSize = source.boxSize;
        return target;
    }
}
