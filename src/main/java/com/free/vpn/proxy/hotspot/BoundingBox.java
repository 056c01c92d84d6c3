/*
 * Axis-aligned bounds in a zxing BitMatrix, built from four corner points where either the left
 * pair or the right pair may be missing and is then placed at the matching image edge. The integer
 * bounds are derived once from the corners, and the copy constructor reuses another box's
 * references and bounds.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

public final class BoundingBox {
    public final BitMatrix image;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;
    public final FloatPoint topLeft;
    public final FloatPoint bottomLeft;
    public final FloatPoint topRight;
    public final FloatPoint bottomRight;

    public BoundingBox(BitMatrix image,
                FloatPoint topLeft,
                FloatPoint bottomLeft,
                FloatPoint topRight,
                FloatPoint bottomRight)
        throws NotFoundException {
        boolean leftUnspecified = topLeft == null || bottomLeft == null;
        boolean rightUnspecified = topRight == null || bottomRight == null;
        // With neither side known there is nothing to anchor the box, so construction fails with
        // zxing's shared NotFoundException.
        if (leftUnspecified && rightUnspecified) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Missing corners take the known side's y values at the image edge: in a 100-pixel-wide
        // image with topLeft (10.7, 5) and bottomLeft (12, 90), the right corners become (99, 5)
        // and (99, 90).
        if (leftUnspecified) {
            topLeft = new FloatPoint(0, topRight.y);
            bottomLeft = new FloatPoint(0, bottomRight.y);
        } else if (rightUnspecified) {
            topRight = new FloatPoint(image.getWidth() - 1, topLeft.y);
            bottomRight = new FloatPoint(image.getWidth() - 1, bottomLeft.y);
        }

        this.image = image;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        // The casts truncate toward zero, so in that example minX is 10, maxX 99, minY 5 and maxY
        // 90.
        this.minX = (int) Math.min(topLeft.x, bottomLeft.x);
        this.maxX = (int) Math.max(topRight.x, bottomRight.x);
        this.minY = (int) Math.min(topLeft.y, topRight.y);
        this.maxY = (int) Math.max(bottomLeft.y, bottomRight.y);
    }

    public BoundingBox(BoundingBox boundingBox) {
        this.image = boundingBox.image;
        this.topLeft = boundingBox.topLeft;
        this.bottomLeft = boundingBox.bottomLeft;
        this.topRight = boundingBox.topRight;
        this.bottomRight = boundingBox.bottomRight;
        this.minX = boundingBox.minX;
        this.maxX = boundingBox.maxX;
        this.minY = boundingBox.minY;
        this.maxY = boundingBox.maxY;
    }

}
