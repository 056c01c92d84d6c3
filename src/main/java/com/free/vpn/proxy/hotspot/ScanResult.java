package com.free.vpn.proxy.hotspot;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.HashMap;
import java.util.Map;

/** A decoded barcode: its text, raw bytes, the points it was found at, its format and metadata (zxing's Result). */
public final class ScanResult {
    public final String text;
    public final byte[] rawBytes;
    public final FloatPoint[] resultPoints;
    public final BarcodeFormat format;
    public Map metadata;

    public ScanResult(String text, byte[] rawBytes, FloatPoint[] resultPoints, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.format = format;
    }

    public void putAllMetadata(Map more) {
        if (more != null) {
            if (metadata == null) {
                metadata = new HashMap();
            }
            metadata.putAll(more);
        }
    }

    /** The same result as zxing's Result, for zxing's readers. */
    Result toResult() {
        ResultPoint[] points = null;
        if (resultPoints != null) {
            points = new ResultPoint[resultPoints.length];
            for (int i = 0; i < points.length; i++) {
                points[i] = new ResultPoint(resultPoints[i].x, resultPoints[i].y);
            }
        }
        Result result = new Result(text, rawBytes, points, format);
        result.putAllMetadata(metadata);
        return result;
    }

    static ScanResult from(Result result) {
        ResultPoint[] points = result.getResultPoints();
        FloatPoint[] floatPoints = null;
        if (points != null) {
            floatPoints = new FloatPoint[points.length];
            for (int i = 0; i < points.length; i++) {
                floatPoints[i] = new FloatPoint(points[i].getX(), points[i].getY());
            }
        }
        ScanResult scanResult = new ScanResult(result.getText(), result.getRawBytes(), floatPoints, result.getBarcodeFormat());
        scanResult.putAllMetadata(result.getResultMetadata());
        return scanResult;
    }
}
