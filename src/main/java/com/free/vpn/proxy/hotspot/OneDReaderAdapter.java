package com.free.vpn.proxy.hotspot;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

import java.util.Map;

/** A BarcodeReader that hands each row on to one of zxing's served one-dimensional readers. */
public abstract class OneDReaderAdapter extends BarcodeReader {
    public final OneDReader delegate;

    protected OneDReaderAdapter(OneDReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public ScanResult decodeRow(int rowNumber, BitVector row, Map hints)
            throws NotFoundException, ChecksumException, FormatException {
        return ScanResult.from(delegate.decodeRow(rowNumber, toArray(row), hints));
    }

    @Override
    public void reset() {
        delegate.reset();
    }
}
