/*
 * Picasso transformation that redraws a bitmap with rounded corners of a fixed pixel radius. A
 * radius of 0 keeps the corners square.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class RoundedCornersTransformation implements Transformation {

    public final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public final String key() {
        // The key includes the radius, so Picasso caches results for different radii separately.
        return StringFormat.concatIntTwoStrings(radius,
                "rounded-", "-0");
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The source is used as a clamped shader, so the rounded rectangle is filled with the
        // source image pixel for pixel.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A new ARGB_8888 bitmap keeps an alpha channel, so the cut-off corners stay transparent.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(
                new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius,
                paint);

        // Picasso expects the source to be recycled whenever a new bitmap is returned.
        // createBitmap always returns a new one here, so the source is always recycled.
        if (source != output) {
            source.recycle();
        }

        return output;
    }
}
