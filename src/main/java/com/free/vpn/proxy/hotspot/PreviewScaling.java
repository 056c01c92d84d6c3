package com.free.vpn.proxy.hotspot;

import android.graphics.Rect;

/** How the barcode view fits a camera preview size to its own size (ClosestSizeComparator, the view). */
public abstract class PreviewScaling {
    /** How well a preview size suits the wanted size: the higher, the better. */
    public abstract float getScore(Dimension size, Dimension desired);

    /** Where the preview of that size is drawn within the view. */
    public abstract Rect scalePreview(Dimension previewSize, Dimension viewfinderSize);
}
