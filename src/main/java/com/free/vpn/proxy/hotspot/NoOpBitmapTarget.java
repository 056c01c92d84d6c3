/*
 * MultiPurposeAdapter whose put ignores every bitmap; the constructor forwards type to the
 * superclass.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;

public final class NoOpBitmapTarget extends MultiPurposeAdapter {
    @Override
    public final void put(Bitmap bitmap) {
    }

    public NoOpBitmapTarget(int type) {
        super(type);
    }
}
