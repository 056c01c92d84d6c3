/*
 * Adapts an octet string to Bouncy Castle's ASN1OctetStringParser from one of two sources. Built
 * with an ASN1StreamParser, it reads the content through a SegmentedOctetStream and loads it as a
 * BEROctetString; built with no argument, source must later hold a LengthLimitedStream, whose
 * bytes load as a DEROctetString.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1OctetStringParser;
import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1StreamParser;
import org.bouncycastle.asn1.BEROctetString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.util.io.Streams;

public final class StreamAdapter implements ASN1OctetStringParser {
   // 0: source is an ASN1StreamParser, otherwise a LengthLimitedStream
   public final int kind;
   /**
    * Left null by the no-argument constructor; until a LengthLimitedStream is assigned, the
    * default branches cannot read anything.
    */
   public Object source;

   public StreamAdapter() {
      this.kind = 1;
   }

   public StreamAdapter(final ASN1StreamParser parser) {
      this.kind = 0;
      this.source = parser;
   }

   public static BEROctetString toBytesHolder(ASN1StreamParser parser) throws IOException {
      // Streams.readAll drains the segmented stream fully into memory before wrapping it, so the
      // parser is consumed by this call.
      return new BEROctetString(Streams.readAll(new SegmentedOctetStream(parser)));
   }

   @Override
   public InputStream getOctetStream() {
      switch (this.kind) {
         case 0:
            return new SegmentedOctetStream((ASN1StreamParser) this.source);
         default:
            // The stored stream itself is returned, not a new one.
            return (LengthLimitedStream) this.source;
      }
   }

   @Override
   public ASN1Primitive getLoadedObject() throws IOException {
      switch (this.kind) {
         case 0:
            return toBytesHolder((ASN1StreamParser) this.source);
         default:
            return new DEROctetString(((LengthLimitedStream) this.source).toByteArray());
      }
   }

   @Override
   public ASN1Primitive toASN1Primitive() {
      switch (this.kind) {
         case 0:
            try {
               return toBytesHolder((ASN1StreamParser) this.source);
            } catch (IOException e) {
               // toASN1Primitive cannot throw IOException, so a read failure is rethrown as an
               // unchecked ASN1ParsingException that keeps the cause.
               throw new ASN1ParsingException("IOException converting stream to byte array: " + e.getMessage(), e);
            }
         default:
            try {
               return this.getLoadedObject();
            } catch (IOException e) {
               throw new ASN1ParsingException("IOException converting stream to byte array: " + e.getMessage(), e);
            }
      }
   }
}
