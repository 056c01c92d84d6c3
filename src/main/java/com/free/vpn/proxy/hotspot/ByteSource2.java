package com.free.vpn.proxy.hotspot;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Also a ReadableByteChannel. The reads that declare EOFException signal that input ran out before
 * the requested bytes arrived.
 */
public interface ByteSource2 extends RawSource, ReadableByteChannel {
   Buffer2 getBuffer();

   boolean request(long byteCount);

   void require(long byteCount) throws EOFException;

   void skip(long byteCount) throws EOFException;

   InputStream inputStream();

   long selectAll(ByteSink sink);

   int select(SelectOptions options);

   void readFully(byte[] sink) throws EOFException;

   long indexOfElement(ByteSequence bytes);

   /**
    * Searches only between fromIndex and toIndex.
    */
   long indexOf(byte value, long fromIndex, long toIndex);

   long indexOfBytes(long fromIndex, ByteSequence bytes);

   byte[] readByteArray() throws EOFException;

   String readUtf8LineStrict() throws EOFException;

   boolean rangeEquals(long pos, ByteSequence bytes);

   LongReader peek();

   void readFullyTo(Buffer2 sink, long byteCount) throws EOFException;

   String readString(Charset charset);

   /**
    * readDecimalLong and readHexLong parse text digits, unlike readLong, which reads raw bytes.
    */
   long readDecimalLong() throws EOFException;

   ByteSequence buffer();

   byte readByte() throws EOFException;

   short readShort() throws EOFException;

   short readShortLe() throws EOFException;

   boolean exhausted();

   String readUtf8Line(long limit) throws EOFException;

   int readInt() throws EOFException;

   int readIntLe() throws EOFException;

   long readLong() throws EOFException;

   long readHexLong() throws EOFException;

   ByteSequence readByteString(long byteCount) throws EOFException;
}
