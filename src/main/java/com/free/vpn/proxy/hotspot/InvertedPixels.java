/*
 * PixelSource that reports the delegate's pixels with every byte value inverted (v becomes 255 -
 * v), keeping the delegate's width and height.
 */
package com.free.vpn.proxy.hotspot;

public final class InvertedPixels extends PixelSource {
    public final PixelSource delegate;

    public InvertedPixels(PixelSource delegate) {
        super(delegate.width, delegate.height);
        this.delegate = delegate;
    }

    @Override
    public final byte[] getInvertedBytes() {
        // The full-frame result goes into a new array, so the array returned by the delegate is
        // only read.
        byte[] pixels = delegate.getInvertedBytes();
        int arrayLength = width * height;
        byte[] invertedPixels = new byte[arrayLength];
        for (int i = 0; i < arrayLength; i++) {
            // Masking with 0xFF reads the signed byte as 0..255. For example, byte 16 becomes 239,
            // and byte -1 (255) becomes 0.
            invertedPixels[i] = (byte) (255 - (pixels[i] & 0xFF));
        }
        return invertedPixels;
    }

    @Override
    public final byte[] getInvertedRow(int y, byte[] row) {
        // The row is inverted in place in whatever array the delegate returns, which may be the
        // row buffer the caller passed in.
        byte[] invertedRow = delegate.getInvertedRow(y, row);
        for (int i = 0; i < width; i++) {
            invertedRow[i] = (byte) (255 - (invertedRow[i] & 0xFF));
        }
        return invertedRow;
    }

    @Override
    public final boolean isEditable() {
        return delegate.isEditable();
    }

    @Override
    public final PixelSource copy() {
        // The copy wraps a copy of the delegate, so the inversion carries over.
        return new InvertedPixels(delegate.copy());
    }
}
