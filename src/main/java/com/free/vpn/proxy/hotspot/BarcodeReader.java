package com.free.vpn.proxy.hotspot;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

import java.util.Arrays;
import java.util.Map;

/**
 * A one-dimensional barcode reader over BitVector rows (the shape of zxing's OneDReader):
 * decodeRow reads one row; decode scans an image's rows through zxing's own OneDReader loop
 * (middle row outwards, reversed rows, rotation under TRY_HARDER).
 */
public abstract class BarcodeReader {

    public abstract ScanResult decodeRow(int rowNumber, BitVector row, Map hints)
            throws NotFoundException, ChecksumException, FormatException;

    public void reset() {
    }

    public ScanResult decode(AndroidContextSource image, Map hints) throws NotFoundException, FormatException {
        OneDReader rows = new OneDReader() {
            @Override
            public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> rowHints)
                    throws NotFoundException, ChecksumException, FormatException {
                return BarcodeReader.this.decodeRow(rowNumber, toVector(row), rowHints).toResult();
            }
        };
        return ScanResult.from(rows.decode(image.bitmap, hints));
    }

    static BitVector toVector(BitArray row) {
        BitVector vector = new BitVector(row.getSize());
        System.arraycopy(row.getBitArray(), 0, vector.bits, 0, vector.bits.length);
        return vector;
    }

    static BitArray toArray(BitVector row) {
        BitArray array = new BitArray(row.size);
        System.arraycopy(row.bits, 0, array.getBitArray(), 0, array.getBitArray().length);
        return array;
    }

    /** Counts the widths of counters.length runs of alternating colour from start. */
    public static void recordPattern(BitVector row, int start, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        Arrays.fill(counters, 0);
        int end = row.size;
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean isWhite = !row.getBit(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.getBit(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (++counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        // The last run may end at the row's end.
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /** The average variance of the counted widths from the pattern, or infinity past maxIndividualVariance. */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < counters.length; x++) {
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = Math.abs(counters[x] - scaledPattern);
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
