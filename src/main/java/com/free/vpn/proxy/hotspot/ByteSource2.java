/*
 * Declares a buffered byte reader that is both an okio Source and a ReadableByteChannel, with
 * methods to look ahead, search, skip and read bytes, numbers, strings and lines. Every read
 * method except readString declares EOFException, while request and exhausted report with
 * booleans.
 */
package com.free.vpn.proxy.hotspot;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;

public interface ByteSource2 extends Source, ReadableByteChannel {
   Buffer getBuffer();

   boolean request(long byteCount);

   void require(long byteCount) throws EOFException;

   void skip(long byteCount) throws EOFException;

   InputStream inputStream();

   long selectAll(Sink sink);

   int select(Options options);

   void readFully(byte[] sink) throws EOFException;

   long indexOfElement(ByteString bytes);

   long indexOf(byte value, long fromIndex, long toIndex);

   long indexOfBytes(long fromIndex, ByteString bytes);

   byte[] readByteArray() throws EOFException;

   String readUtf8LineStrict() throws EOFException;

   boolean rangeEquals(long pos, ByteString bytes);

   /**
    * peek returns an okio BufferedSource rather than this interface.
    */
   BufferedSource peek();

   void readFullyTo(Buffer sink, long byteCount) throws EOFException;

   String readString(Charset charset);

   long readDecimalLong() throws EOFException;

   /**
    * buffer returns a ByteString, whereas getBuffer returns an okio Buffer.
    */
   ByteString buffer();

   byte readByte() throws EOFException;

   short readShort() throws EOFException;

   short readShortLe() throws EOFException;

   boolean exhausted();

   String readUtf8Line(long limit) throws EOFException;

   int readInt() throws EOFException;

   int readIntLe() throws EOFException;

   long readLong() throws EOFException;

   long readHexLong() throws EOFException;

   ByteString readByteString(long byteCount) throws EOFException;
}
