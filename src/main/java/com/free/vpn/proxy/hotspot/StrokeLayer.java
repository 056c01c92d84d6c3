/*
 * Draws an animated stroke for a shape. The constructor turns the stroke's cap and join types into
 * Paint settings for BaseStrokeContent and hooks an animated color into the owning layer. Before
 * each draw, the paint takes the current color and, if one is set, an animated color filter.
 * addValueCallback swaps in callbacks for either, and this object listens to both animations.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StrokeLayer extends BaseStrokeContent {
    public final AnimatedLayer owner;
    public final String layerName;
    public final boolean hidden;
    public final ColorAnimation colorAnimation;
    public ColorFilterAnimation colorFilterAnimation;

    public StrokeLayer(final DrawableHost lottieDrawable, final AnimatedLayer baseLayer, StrokeData shapeStroke) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND and anything else to SQUARE. Join ordinal 0 maps
        // to MITER, 1 to ROUND and 2 to BEVEL, and any other ordinal passes null.
        super(lottieDrawable, baseLayer, ReflectionHelper.ordinal(shapeStroke.capType) != 0 ? ((ReflectionHelper.ordinal(shapeStroke.capType) == 1) ? Paint.Cap.ROUND : Paint.Cap.SQUARE) : Paint.Cap.BUTT, ReflectionHelper.ordinal(shapeStroke.joinType) != 0 ? ((ReflectionHelper.ordinal(shapeStroke.joinType) == 1) ? Paint.Join.ROUND : ((ReflectionHelper.ordinal(shapeStroke.joinType) == 2) ? Paint.Join.BEVEL : null)) : Paint.Join.MITER, shapeStroke.miterLimit, shapeStroke.opacity, shapeStroke.width, shapeStroke.lineDashPattern, shapeStroke.offset);
        this.owner = baseLayer;
        this.layerName = shapeStroke.name;
        this.hidden = shapeStroke.hidden;
        KeyframeAnimation androidColorAnimation = shapeStroke.color.createAnimation();
        (this.colorAnimation = (ColorAnimation) androidColorAnimation).addUpdateListener(this);
        baseLayer.addAnimation(androidColorAnimation);
    }

    @Override
    public final void addValueCallback(final StyleEvaluator styleEvaluator, final Object property) {
        super.addValueCallback(styleEvaluator, property);
        final PointF anchorPoint = PropertyKeys.TRANSFORM_ANCHOR_POINT;
        Integer strokeColorKey = Integer.valueOf(2);
        final KeyframeAnimation colorAnimation = this.colorAnimation;
        // The comparison is by reference. It still matches a caller's autoboxed 2, because
        // Integer.valueOf returns a cached instance for small values.
        if (property == strokeColorKey) {
            colorAnimation.setValueCallback(styleEvaluator);
        } else if (property == PropertyKeys.COLOR_FILTER) {
            // The old filter animation is removed from owner before a new one is added, so
            // replacing the filter never leaves two registered. A null evaluator just clears it.
            if (this.colorFilterAnimation != null) {
                this.owner.removeAnimation(this.colorFilterAnimation);
            }
            if (styleEvaluator == null) {
                this.colorFilterAnimation = null;
                return;
            }
            (this.colorFilterAnimation = new ColorFilterAnimation(styleEvaluator, null)).addUpdateListener(this);
            this.owner.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public final void draw(final Canvas canvas, final Matrix matrix, final int parentAlpha) {
        // A hidden stroke sets no paint values and skips the parent's draw.
        if (this.hidden) {
            return;
        }
        final ColorAnimation colorAnimation = this.colorAnimation;
        // The color is read at the current keyframe's interpolated progress, so each frame draws
        // the color for the animation's present position.
        this.paint.setColor((colorAnimation.getIntValue(colorAnimation.keyframesWrapper.getCurrentKeyframe(), colorAnimation.getInterpolatedCurrentKeyframeProgress())));
        final ColorFilterAnimation colorFilterAnimation = this.colorFilterAnimation;
        if (colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, matrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return this.layerName;
    }
}
