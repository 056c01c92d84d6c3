/*
 * Chooses and runs one-dimensional barcode decoders based on ZXing decode hints. The constructor
 * builds the reader list from type: type 1 gives only UPC/EAN readers, and any other type gives a
 * mixed list. That mixed list can include a nested type-1 reader for the whole UPC/EAN family.
 * decodeRow tries the readers in list order and returns the first success. In the UPC/EAN path it
 * finds the start guard once per row and may report a leading-zero EAN-13 as UPC-A. reset forwards
 * only in mode 0.
 */
package com.free.vpn.proxy.hotspot;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class OneDimensionalReader extends BarcodeReader {

	/**
	 * Set from the constructor type and checked again in decodeRow and reset. Value 1 selects the
	 * UPC/EAN path, and 0 selects the general loop over all readers.
	 */
	public final int mode;
	/**
	 * These typed empty arrays make toArray produce the right component type. In mode 1 the array
	 * is a UpcEanBaseReader[], and the cast in decodeRow depends on that.
	 */
	public static final UpcEanBaseReader[] EMPTY_UPC_EAN_READERS = new UpcEanBaseReader[0];
	public static final BarcodeReader[] EMPTY_READERS = new BarcodeReader[0];
	public final BarcodeReader[] readers;

	public OneDimensionalReader(Map hints, int type) {
		super();
	    mode = type;
        switch (type) {
            case 1: {
                // When hints are null or lack POSSIBLE_FORMATS, possibleFormats stays null and the
                // default readers below are used.
                Collection<BarcodeFormat> possibleFormats = hints == null
			                                             ? null
			                                             : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
		        ArrayList readers = new ArrayList<>();

		        if (possibleFormats != null) {
			        // At most one of the EAN_13 and UPC_A readers is added. When both formats are
			        // listed, the EAN_13 reader (argument 0) wins, and decodeRow later reports
			        // leading-zero EAN-13 results as UPC-A.
			        if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
				        readers.add(new UpcEanReader(0));
			        } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
				        readers.add(new UpcEanReader(3));
			        }
			        if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
				        readers.add(new UpcEanReader(2));
			        }
			        if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
				        readers.add(new UpcEanReader(1));
			        }
		        }
		        // If nothing was added, for example with null hints or a list holding only
		        // CODE_128, the readers with arguments 0, 2 and 1 are used. The argument-3 reader
		        // is never among these defaults.
		        if (readers.isEmpty()) {
			        readers.add(new UpcEanReader(0));
			        readers.add(new UpcEanReader(2));
			        readers.add(new UpcEanReader(1));
		        }
		        this.readers = (UpcEanBaseReader[]) readers.toArray(EMPTY_UPC_EAN_READERS);
                break;
            }
            default: {
                Collection<BarcodeFormat> possibleFormats = hints == null
				                                             ? null
				                                             : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
		        // Any non-null value turns the option on, even Boolean.FALSE. It only matters when
		        // CODE_39 is listed, because the default list below passes false.
		        boolean assumeCodeCheckDigit = hints != null && hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
		        ArrayList readers = new ArrayList<>();
		        if (possibleFormats != null) {
			        // Listing any of the four UPC/EAN formats adds a single nested mode-1 reader
			        // built from the same hints. That reader then picks its own sub-readers from
			        // those formats.
			        if (possibleFormats.contains(BarcodeFormat.EAN_13) || possibleFormats.contains(BarcodeFormat.UPC_A)
			                    || possibleFormats.contains(BarcodeFormat.EAN_8) || possibleFormats.contains(BarcodeFormat.UPC_E)) {
				        readers.add(new OneDimensionalReader(hints, 1));
			        }
			        if (possibleFormats.contains(BarcodeFormat.CODE_39)) {
				        readers.add(new Code39Decoder(assumeCodeCheckDigit));
			        }
			        if (possibleFormats.contains(BarcodeFormat.CODE_93)) {
				        readers.add(new Code93Decoder());
			        }
			        if (possibleFormats.contains(BarcodeFormat.CODE_128)) {
				        readers.add(new Code128Decoder());
			        }
			        if (possibleFormats.contains(BarcodeFormat.ITF)) {
				        readers.add(new ItfDecoder());
			        }
			        if (possibleFormats.contains(BarcodeFormat.CODABAR)) {
				        readers.add(new CodabarDecoder());
			        }
			        if (possibleFormats.contains(BarcodeFormat.RSS_14)) {
				        readers.add(new Rss14Decoder());
			        }
			        if (possibleFormats.contains(BarcodeFormat.RSS_EXPANDED)) {
				        readers.add(new RssExpandedDecoder());
			        }
		        }
		        // This default order applies only when no listed format matched anything. It
		        // differs from the hinted order above, because Codabar comes before Code 93 and
		        // Code 128.
		        if (readers.isEmpty()) {
			        readers.add(new OneDimensionalReader(hints, 1));
			        readers.add(new Code39Decoder(false));
			        readers.add(new CodabarDecoder());
			        readers.add(new Code93Decoder());
			        readers.add(new Code128Decoder());
			        readers.add(new ItfDecoder());
			        readers.add(new Rss14Decoder());
			        readers.add(new RssExpandedDecoder());
		        }
		        this.readers = (BarcodeReader[]) readers.toArray(EMPTY_READERS);
            }
        }
	}

	@Override
	public final ScanResult decodeRow(int rowNumber, BitVector row, Map hints)
    throws NotFoundException {
        switch (mode) {
            case 0: {
                // The first reader that decodes without a ReaderException wins, and the remaining
                // readers are not tried.
                for (BarcodeReader reader : readers) {
			        try {
				        return reader.decodeRow(rowNumber, row, hints);
			        } catch (ReaderException ignored) {
			        }
		        }
		        // This is reached only after every reader in the list has thrown a
		        // ReaderException.
		        throw NotFoundException.getNotFoundInstance();
            }
            default: {
                // The guard pattern is located once per row and handed to each UPC/EAN reader, so
                // the readers do not each search the row again.
                int[] startGuardPattern = UpcEanBaseReader.findStartGuardPattern(row);
		        for (UpcEanBaseReader reader : (UpcEanBaseReader[]) readers) {
			        try {
				        ScanResult result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
				        // For example, EAN-13 text "0123456789012" begins with '0' and can be
				        // reported as UPC-A "123456789012", while "5012345678900" stays EAN-13.
				        boolean ean13MayBeUPCA =
						        result.format == BarcodeFormat.EAN_13 &&
								        result.text.charAt(0) == '0';

				        Collection<BarcodeFormat> possibleFormats =
						        hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
				        // UPC-A is allowed when the hints give no format list or when the list
				        // includes UPC_A. If the list holds only EAN_13, the EAN-13 result is kept
				        // unchanged.
				        boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

				        if (ean13MayBeUPCA && canReturnUPCA) {
					        // Transfer the metadata across
                            ScanResult resultUPCA =
                                new ScanResult(result.text.substring(1), result.rawBytes,
                                result.resultPoints, BarcodeFormat.UPC_A);
					        resultUPCA.putAllMetadata(result.metadata);
					        return resultUPCA;
				        }
				        return result;
			        } catch (ReaderException ignored) {
			        }
		        }
		        // Reached only when every UPC/EAN reader threw a ReaderException for this row.
		        throw NotFoundException.getNotFoundInstance();
            }
        }
	}

	@Override
	public final void reset() {
        // Only mode 0 forwards reset to its readers, including any nested mode-1 reader, whose own
        // reset does nothing.
        switch (mode) {
            case 0: {
                for (BarcodeReader reader : readers) {
			        reader.reset();
		        }
		        return;
            }
            default: {
            }
        }
	}
}
