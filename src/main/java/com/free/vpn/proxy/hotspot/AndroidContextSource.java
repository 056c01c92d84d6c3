package com.free.vpn.proxy.hotspot;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;

/** A binarized image that the barcode readers scan row by row: zxing's BinaryBitmap over the binarizer. */
public final class AndroidContextSource {
    public final BinaryBitmap bitmap;

    public AndroidContextSource(Binarizer binarizer) {
        this.bitmap = new BinaryBitmap(binarizer);
    }
}
