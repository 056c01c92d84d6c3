/*
 * Animation layer that fills a solidWidth by solidHeight rectangle in the model's solid colour.
 * Value callbacks can override the fill colour and the colour filter. Opacity combines the
 * colour's own alpha, the transform's opacity and the parent alpha. The paint, points array and
 * path are reused on every draw instead of being created each frame.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class TriangleLayer extends DrawingLayer {
    public final LayerModel shape;
    /**
     * Scratch rectangle reused by getBounds.
     */
    public final RectF rect = new RectF();
    public final LayerPaint paint;
    /**
     * Holds the four corners as x,y pairs: (0,0), (w,0), (w,h), (0,h).
     */
    public final float[] points;
    public final Path path;
    public ValueCallbackAnimation colorAnimation;
    public ValueCallbackAnimation colorFilterAnimation;

    public TriangleLayer(AnimatedDrawable drawable, LayerModel model) {
        super(drawable, model);
        this.paint = new LayerPaint();
        this.points = new float[8];
        this.path = new Path();
        this.shape = model;
        // Alpha starts at 0; drawLayer sets it again before each draw.
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(model.solidColor);
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object property) {
        super.addValueCallback(callback, property);
        // Passing null clears the colour-filter animation; any other callback becomes the filter
        // source for later draws.
        if (property == AnimationProperty.COLOR_FILTER) {
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ValueCallbackAnimation(callback, null);
            }
        } else if (property == Integer.valueOf(1)) {
            if (callback == null) {
                this.colorAnimation = null;
                // Removing the colour callback restores the model's solid colour on the paint.
                this.paint.setColor(this.shape.solidColor);
            } else {
                this.colorAnimation = new ValueCallbackAnimation(callback, null);
            }
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        LayerModel model = this.shape;
        float width = model.solidWidth;
        float height = model.solidHeight;
        this.rect.set(0.0f, 0.0f, width, height);
        this.transformMatrix.mapRect(this.rect);
        // rectF ends up holding only this layer's mapped rectangle, whatever super.getBounds wrote
        // into it.
        rectF.set(this.rect);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
        LayerModel model = this.shape;
        int alpha = Color.alpha(model.solidColor);
        // If the model's solid colour is fully transparent, nothing is drawn, even when a colour
        // callback is set.
        if (alpha != 0) {
            ValueCallbackAnimation colorCallback = this.colorAnimation;
            // The callback's colour wins when it gives a non-null value; otherwise the solid
            // colour is used.
            Integer color = colorCallback == null ? null : (Integer) colorCallback.getValue();
            if (color != null) {
                this.paint.setColor(color.intValue());
            } else {
                this.paint.setColor(model.solidColor);
            }
            KeyframeAnimation opacityAnimation = this.transform.opacity;
            // The three factors are multiplied. A colour alpha of 204, opacity 50 and parent alpha
            // 255 give 204/255 * 0.5 * 1 * 255 = 102. Without an opacity animation, opacity counts
            // as 100.
            int layerAlpha = (int) (alpha / 255.0f
                    * (opacityAnimation == null ? 100 : ((Integer) opacityAnimation.getValue()).intValue()) / 100.0f
                    * (parentAlpha / 255.0f) * 255.0f);
            // This replaces whatever alpha the callback colour carried with the computed one.
            this.paint.setAlpha(layerAlpha);
            ValueCallbackAnimation colorFilterCallback = this.colorFilterAnimation;
            if (colorFilterCallback != null) {
                // The filter is set only while a callback exists; without one, the paint's current
                // filter is left as it is.
                this.paint.setColorFilter((ColorFilter) colorFilterCallback.getValue());
            }
            // A layer whose computed alpha is 0 skips building and drawing the path.
            if (layerAlpha > 0) {
                float[] points = this.points;
                points[0] = 0.0f;
                points[1] = 0.0f;
                float width = model.solidWidth;
                points[2] = width;
                points[3] = 0.0f;
                points[4] = width;
                points[5] = model.solidHeight;
                points[6] = 0.0f;
                points[7] = model.solidHeight;
                // The corners are mapped by the matrix passed in, not by transformMatrix, which
                // getBounds uses.
                matrix.mapPoints(points);
                Path path = this.path;
                path.reset();
                path.moveTo(points[0], points[1]);
                path.lineTo(points[2], points[3]);
                path.lineTo(points[4], points[5]);
                path.lineTo(points[6], points[7]);
                path.lineTo(points[0], points[1]);
                path.close();
                canvas.drawPath(path, this.paint);
            }
        }
    }
}
