package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import okhttp3.Headers;

/** The image code's shared constants (coil's image utilities): empty headers, the bitmap configs a transformation accepts, and the scale-type cases. */
public final class ImageUtils {
    public static final Headers EMPTY_HEADERS = Headers.EMPTY;

    public static final Bitmap.Config[] BITMAP_CONFIGS = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};

    /** Case numbers by scale-type ordinal: 1 to 4 for the types that fit the whole image in the view, 0 for the others. */
    public static final int[] SCALE_TYPE_CASES = new int[ImageView.ScaleType.values().length];

    static {
        SCALE_TYPE_CASES[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        SCALE_TYPE_CASES[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        SCALE_TYPE_CASES[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        SCALE_TYPE_CASES[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
    }

    private ImageUtils() {
    }
}
