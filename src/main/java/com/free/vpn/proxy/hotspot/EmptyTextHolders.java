/*
 * Nine okio ByteString constants, built once when the class loads, each by UTF-8 encoding the same
 * literal.
 */
package com.free.vpn.proxy.hotspot;

import okio.ByteString;

public abstract class EmptyTextHolders {
    public static final ByteString emptyTextA;
    public static final ByteString emptyTextB;
    public static final ByteString emptyTextC;
    public static final ByteString emptyTextD;
    public static final ByteString emptyTextE;
    public static final ByteString emptyTextF;
    public static final ByteString emptyTextG;
    public static final ByteString emptyTextH;
    public static final ByteString emptyTextI;

    static {
        ByteString byteString = ByteString.EMPTY;
        emptyTextA = ByteString.encodeUtf8("");
        emptyTextB = ByteString.encodeUtf8("");
        emptyTextC = ByteString.encodeUtf8("");
        emptyTextD = ByteString.encodeUtf8("");
        emptyTextE = ByteString.encodeUtf8("");
        emptyTextF = ByteString.encodeUtf8("");
        emptyTextG = ByteString.encodeUtf8("");
        emptyTextH = ByteString.encodeUtf8("");
        emptyTextI = ByteString.encodeUtf8("");
    }
}
