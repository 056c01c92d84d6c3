/*
 * Reads bytes from a ByteBuffer (kind 0) or passes calls on to a wrapped InputStream (kind 1),
 * choosing the path in each method by a switch on kind. For kind 0, reads move the buffer's
 * position, and mark and reset save and restore it through markPosition. For kind 1, markPosition
 * holds the value that available() reports. It starts large and drops to 0 once any read reports
 * end of stream.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * {@link InputStream} over a {@link ByteBuffer} (kind 0) or over another {@link InputStream} (kind 1).
 */
public final class ByteBufferInputStream extends InputStream {
   public final Object source;
   public final  int kind;

   public ByteBufferInputStream(InputStream source) {
      super();
      kind = 1;
      this.source = source;
      // Kind 1 starts with this large value, so available() reports it until a read returns -1.
      markPosition = 1073741824;
   }

   public ByteBufferInputStream(ByteBuffer source) {
      super();
      kind = 0;
      // Kind 0 starts with -1, meaning no mark is set, so reset() throws until mark() has been
      // called.
      markPosition = -1;
      this.source = source;
   }

   private synchronized void updateMark(final int readLimit) {
      // readLimit is ignored, so a saved mark stays valid however many bytes are read afterwards.
      markPosition = ((ByteBuffer) source).position();
   }

   /**
    * For kind 0 this is the saved buffer position; for kind 1 it is the count that available()
    * returns.
    */
   public int markPosition;

   private synchronized void resetToMark() throws IOException {
      if (markPosition == -1) {
         throw new IOException("Cannot reset to unset mark position");
      }
      ((Buffer) source).position(markPosition);
   }

   @Override
   public int read(byte[] buf) throws IOException {
      switch(kind) {
      case 1:
         final int toReturn = ((InputStream) source).read(buf);
         if (toReturn == -1) {
            // Marks end of stream, so available() returns 0 from now on.
            markPosition = 0;
         }
         return toReturn;
       
       default: 
          // InputStream.read(byte[]) calls read(buf, 0, buf.length), which takes the ByteBuffer
          // path below.
          return super.read(buf);

      }
   }

   @Override
   public final int available() {
      switch(kind) {
      case 0:
         return ((ByteBuffer) source).remaining();
       
       default: 
          return markPosition;

      }
   }

   @Override
   public void close() throws IOException {
      switch(kind) {
      case 1:
         ((InputStream) source).close();
         break;
       
       default: 
        super.close();
    
      }
   }

   @Override
   public void mark(final int readLimit) {
      switch(kind) {
      case 0:
         updateMark(readLimit);
         break;
       
       default: 
        // For kind 1, InputStream.mark does nothing, and markSupported reports false.
        super.mark(readLimit);
    
      }
   }

   @Override
   public boolean markSupported() {
      switch(kind) {
      case 0:
         return true;
       default: 
        return super.markSupported();
      }
     
   }

   @Override
   public final int read() throws IOException {
      switch(kind) {
      case 0:
         final ByteBuffer buffer = (ByteBuffer) source;
         // The & 0xFF mask maps bytes into 0 to 255, so a stored byte of -1 is not mistaken for
         // end of stream.
         return !buffer.hasRemaining() ? -1 : buffer.get() & 0xFF;
      default:
    
         final int toReturnn = ((InputStream) source).read();
         if (toReturnn == -1) {
            markPosition = 0;
         }
         return toReturnn;
      }
     
   }

   @Override
   public void reset() throws IOException {
      switch(kind) {
      case 0:
         resetToMark();
         break;
       
       default: 
        // For kind 1, InputStream.reset throws IOException because marks are not supported.
        super.reset();
    
      }
   }

@Override
   public final long skip(final long byteCount) throws IOException {
      switch (kind) {
      case 0:
         final ByteBuffer buffer = (ByteBuffer) source;
         long skipped;
         if (!buffer.hasRemaining()) {
            skipped = 0L;
         } else {
            // Clamped to what is left, e.g. with 5 bytes remaining, skip(10) moves 5 and returns
            // 5.
            skipped = Math.min(byteCount, buffer.remaining());
            ((Buffer) buffer).position((int) (buffer.position() + skipped));
         }
         return skipped;
      default:
    
         return ((InputStream) source).skip(byteCount);
      } 
   }

   @Override
   public final int read(final byte[] buf, final int offset, final int length) throws IOException {
      switch (kind) {
      case 0:
         final ByteBuffer buffer = (ByteBuffer) source;
         if (!buffer.hasRemaining()) {
            return -1;
         }
         // A short read is allowed: asking for 10 bytes with 3 remaining copies 3 and returns 3;
         // an empty buffer returns -1.
         final int realLength = Math.min(length, buffer.remaining());
         buffer.get(buf, offset, realLength);
         return realLength;

      default:
        final int toReturnn = ((InputStream) source).read(buf, offset, length);
        if (toReturnn == -1) {
           markPosition = 0;
        }
        return toReturnn;

      }
   }

}
