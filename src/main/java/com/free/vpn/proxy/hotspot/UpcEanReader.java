/*
 * Decodes the digits of one-dimensional product barcodes from a scanned row, with kind choosing
 * EAN-13 (0), UPC-E (1), EAN-8 (2) or UPC-A (3). Kinds 0 to 2 override decodeMiddle, and UPC-E
 * also overrides the end guard and the checksum. Kind 3 holds an EAN-13 reader, hands every decode
 * call to it, and then turns the thirteen-digit result into twelve digits through toUpcA. Each
 * instance reuses one counters array, so calls on the same instance share it.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

/**
 * Reader for kind 0 (EAN-13), 1 (UPC-E), 2 (EAN-8) and 3 (UPC-A, read through a wrapped EAN-13 reader).
 */
public final class UpcEanReader extends UpcEanBaseReader {
    public final int kind;
    // Decode counters (int[4]) for kinds 0-2, the wrapped EAN-13 reader for kind 3.
    public final Object DECODE_START_RATIO;

    public UpcEanReader(int kind) {
        this.kind = kind;
        // For kind 3 the wrapped reader is built with kind 0 and so owns its own counters; any
        // other kind gets a fresh four-element array.
        switch (kind) {
            case 3:
                DECODE_START_RATIO = new UpcEanReader(0);
                break;
            default:
                DECODE_START_RATIO = new int[4];
                break;
        }
    }

    /**
     * Turns an EAN-13 result into UPC-A by dropping a leading zero, e.g. "0123456789012" becomes
     * "123456789012"; a result with any other first digit throws FormatException. Raw bytes are
     * not carried over, the result points are reused, the format becomes UPC_A, and metadata is
     * copied only when it is present.
     */
    public static ScanResult toUpcA(ScanResult rawResult) throws FormatException {
        String s = rawResult.text;
        if (s.charAt(0) == '0') {
            ScanResult result = new ScanResult(s.substring(1), (byte[]) null, rawResult.resultPoints, BarcodeFormat.UPC_A);
            Map map = rawResult.metadata;
            if (map != null) {
                result.putAllMetadata(map);
            }
            return result;
        }
        throw FormatException.getFormatInstance();
    }

    @Override
    public final int decodeMiddle(BitVector row, int[] startGuardRange, StringBuilder resultString) throws NotFoundException {
        switch (this.kind) {
            case 0: {
                int[] counters = (int[]) this.DECODE_START_RATIO;
                // The counters are shared with earlier calls, so they are cleared before decoding.
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startGuardRange[1];
                int lgPatternFound = 0;
                // Each of the first six digits may match either half of the pattern table; the
                // loop also stops early if the row ends, leaving fewer digits.
                for (int x = 0; x < 6 && rowOffset < end; x++) {
                    int bestMatch = UpcEanBaseReader.decodeDigit(row, counters, rowOffset, UpcEanBaseReader.L_AND_G_PATTERNS);
                    // % 10 folds match indices 10 to 19 onto digits 0 to 9, and + 48 turns a digit
                    // into its character from '0' to '9'.
                    resultString.append((char) ((bestMatch % 10) + 48));
                    for (int counter : counters) {
                        // Adding the counter widths moves rowOffset past the digit just read.
                        rowOffset += counter;
                    }
                    if (bestMatch >= 10) {
                        // Digit x sets bit 5 - x when it matches at index 10 or above, so the
                        // first digit lands in the highest bit, e.g. matches at x = 2, 4 and 5
                        // give 0b001011 = 11.
                        lgPatternFound |= 1 << (5 - x);
                    }
                }
                for (int x = 0; x < 10; x++) {
                    // The six-bit pattern encodes the implied leading digit: 11 equals
                    // FIRST_DIGIT_PARITIES[1], so '1' is inserted at the front; a pattern that
                    // matches no entry throws NotFoundException.
                    if (lgPatternFound == FIRST_DIGIT_PARITIES[x]) {
                        resultString.insert(0, (char) (x + 48));
                        // Skips the middle guard by searching from rowOffset; its end index is
                        // where the right-hand digits start.
                        int middleEnd = UpcEanBaseReader.findGuardPattern(row, rowOffset, true, UpcEanBaseReader.MIDDLE_PATTERN, new int[5])[1];
                        // The right-hand six digits use only the plain pattern set, so no parity
                        // is collected for them.
                        for (int y = 0; y < 6 && middleEnd < end; y++) {
                            resultString.append((char) (UpcEanBaseReader.decodeDigit(row, counters, middleEnd, UpcEanBaseReader.L_PATTERNS) + 48));
                            for (int counter : counters) {
                                middleEnd += counter;
                            }
                        }
                        return middleEnd;
                    }
                }
                throw NotFoundException.getNotFoundInstance();
            }
            case 1: {
                int[] counters = (int[]) this.DECODE_START_RATIO;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startGuardRange[1];
                int lgPatternFound = 0;
                // Same six-digit read and parity collection as kind 0, but UPC-E has no middle
                // guard.
                for (int x = 0; x < 6 && rowOffset < end; x++) {
                    int bestMatch = UpcEanBaseReader.decodeDigit(row, counters, rowOffset, UpcEanBaseReader.L_AND_G_PATTERNS);
                    resultString.append((char) ((bestMatch % 10) + 48));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                    if (bestMatch >= 10) {
                        lgPatternFound |= 1 << (5 - x);
                    }
                }
                for (int numSys = 0; numSys <= 1; numSys++) {
                    for (int d = 0; d < 10; d++) {
                        // Here the pattern encodes both the number system (0 or 1) and the check
                        // digit, e.g. 56 = 0b111000 is row 0, index 0, giving prefix '0' and
                        // trailing check digit '0' for an eight-character result.
                        if (lgPatternFound == PARITY_PATTERNS[numSys][d]) {
                            resultString.insert(0, (char) (numSys + 48));
                            resultString.append((char) (d + 48));
                            // Returns the offset after the sixth digit, which is where decodeEnd's
                            // guard search begins.
                            return rowOffset;
                        }
                    }
                }
                throw NotFoundException.getNotFoundInstance();
            }
            case 2: {
                int[] counters = (int[]) this.DECODE_START_RATIO;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startGuardRange[1];
                // EAN-8 reads four digits on each side of the middle guard, all with the plain
                // pattern set and no parity.
                for (int x = 0; x < 4 && rowOffset < end; x++) {
                    resultString.append((char) (UpcEanBaseReader.decodeDigit(row, counters, rowOffset, UpcEanBaseReader.L_PATTERNS) + 48));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                }
                int[] middleRange = UpcEanBaseReader.findGuardPattern(row, rowOffset, true, UpcEanBaseReader.MIDDLE_PATTERN, new int[5]);
                // i goes on counting from 4, so no more than eight digits are read in all.
                int i = 4;
                int middleEnd = middleRange[1];
                while (i < 8 && middleEnd < end) {
                    resultString.append((char) (UpcEanBaseReader.decodeDigit(row, counters, middleEnd, UpcEanBaseReader.L_PATTERNS) + 48));
                    for (int counter : counters) {
                        middleEnd += counter;
                    }
                    i++;
                }
                return middleEnd;
            }
            default:
                // Kind 3 passes the call straight to the wrapped EAN-13 reader.
                return ((UpcEanReader) this.DECODE_START_RATIO).decodeMiddle(row, startGuardRange, resultString);
        }
    }

    @Override
    public boolean checkChecksum(String s) throws FormatException {
        switch (this.kind) {
            case 1: {
                char[] chars = new char[6];
                // chars takes the six data digits that follow the number-system digit, at indices
                // 1 to 6.
                s.getChars(1, 7, chars, 0);
                StringBuilder resultSB = new StringBuilder(12);
                resultSB.append(s.charAt(0));
                char lastChar = chars[5];
                // The last data digit decides where the zeros go, e.g. s = "01234565": chars is
                // "123456", '6' takes the default branch to give "0" + "12345" + "0000" + "6", and
                // appending check digit '5' gives "012345000065".
                switch (lastChar) {
                    case '0':
                    case '1':
                    case '2':
                        // For 0 to 2, e.g. chars "123450", this appends "12", "0", "0000" and then
                        // "345".
                        resultSB.append(chars, 0, 2);
                        resultSB.append(lastChar);
                        resultSB.append("0000");
                        resultSB.append(chars, 2, 3);
                        break;
                    case '3':
                        resultSB.append(chars, 0, 3);
                        resultSB.append("00000");
                        resultSB.append(chars, 3, 2);
                        break;
                    case '4':
                        resultSB.append(chars, 0, 4);
                        resultSB.append("00000");
                        resultSB.append(chars[4]);
                        break;
                    default:
                        resultSB.append(chars, 0, 5);
                        resultSB.append("0000");
                        resultSB.append(lastChar);
                        break;
                }
                // The check digit at index 7 is appended only when present, so a seven-character
                // string is checked without it.
                if (s.length() >= 8) {
                    resultSB.append(s.charAt(7));
                }
                return UpcEanBaseReader.checkStandardChecksum(resultSB.toString());
            }
            default:
                return super.checkChecksum(s);
        }
    }

    @Override
    public int[] decodeEnd(BitVector row, int rowOffset) throws NotFoundException {
        switch (this.kind) {
            case 1:
                int[] counters = new int[6];
                // The UPC-E end guard is GUARD_PATTERN's six equal widths, matched from rowOffset
                // with a six-slot counter array.
                return UpcEanBaseReader.findGuardPattern(row, rowOffset, true, GUARD_PATTERN, counters);
            default:
                return super.decodeEnd(row, rowOffset);
        }
    }

    @Override
    public final BarcodeFormat getFormat() {
        // Any kind outside 0 to 2 reports UPC_A.
        switch (this.kind) {
            case 0:
                return BarcodeFormat.EAN_13;
            case 1:
                return BarcodeFormat.UPC_E;
            case 2:
                return BarcodeFormat.EAN_8;
            default:
                return BarcodeFormat.UPC_A;
        }
    }

    @Override
    public ScanResult decode(AndroidContextSource image, Map hints) throws NotFoundException, FormatException {
        switch (this.kind) {
            case 3:
                // Kind 3 decodes with the wrapped EAN-13 reader, and toUpcA then rejects any
                // result without a leading zero.
                return toUpcA(((UpcEanReader) this.DECODE_START_RATIO).decode(image, hints));
            default:
                return super.decode(image, hints);
        }
    }

    @Override
    public ScanResult decodeRow(int rowNumber, BitVector row, Map hints) throws NotFoundException, ChecksumException, FormatException {
        switch (this.kind) {
            case 3:
                return toUpcA(((UpcEanReader) this.DECODE_START_RATIO).decodeRow(rowNumber, row, hints));
            default:
                return super.decodeRow(rowNumber, row, hints);
        }
    }

    @Override
    public ScanResult decodeRow(int rowNumber, BitVector row, int[] startGuardRange, Map hints) throws NotFoundException, FormatException, ChecksumException {
        switch (this.kind) {
            case 3:
                return toUpcA(((UpcEanReader) this.DECODE_START_RATIO).decodeRow(rowNumber, row, startGuardRange, hints));
            default:
                return super.decodeRow(rowNumber, row, startGuardRange, hints);
        }
    }

    /**
     * Indexed by leading digit, each entry is the six-bit parity pattern built in decodeMiddle;
     * entry 0 means every left digit matched the plain set.
     */
    public static final int[] FIRST_DIGIT_PARITIES = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
    public static final int[] GUARD_PATTERN = {1, 1, 1, 1, 1, 1};
    /**
     * Row 0 is number system 0 and row 1 is number system 1; entry d in each row is the pattern
     * for check digit d, and row 1 is the six-bit complement of row 0, e.g. 56 and 7.
     */
    public static final int[][] PARITY_PATTERNS = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
}
