/*
 * Applies a bitmap transformation to a Drawable resource. The drawable is converted to a bitmap
 * resource using a bitmap pool, the delegate transform runs on that, and the result is wrapped
 * back as a drawable resource. The digest, equality and hash code all come from the delegate
 * alone, so two wrappers around equal delegates match.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransform implements ResourceTransform {
    public final ResourceTransform delegate;

    public DrawableBitmapTransform(ResourceTransform transform) {
        this.delegate = transform;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        delegate.updateDigest(messageDigest);
    }

    @Override
    public final TransformValue transform(Context context, TransformValue value, int outWidth, int outHeight) {
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).a;
        Drawable drawable = (Drawable) value.get();

        BitmapDrawableResource bitmapResource = BufferUtils.convertDrawable(bitmapPool, drawable, outWidth, outHeight);
        // A null result means the drawable could not be rendered into a bitmap, so the transform
        // fails instead of passing null on.
        if (bitmapResource == null) {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
        TransformValue transformed = delegate.transform(context, bitmapResource, outWidth, outHeight);
        // When the delegate hands back the converted resource itself, nothing changed. The
        // temporary bitmap resource is recycled and the original drawable value is returned
        // unchanged.
        if (transformed.equals(bitmapResource)) {
            transformed.recycle();
            return value;
        }
        Resources resources = context.getResources();
        // The transformed bitmap is wrapped as a drawable resource using this context's Resources.
        return new BitmapDrawableResource(resources, transformed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableBitmapTransform) {
            DrawableBitmapTransform transform = (DrawableBitmapTransform) obj;
            return delegate.equals(transform.delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }
}
