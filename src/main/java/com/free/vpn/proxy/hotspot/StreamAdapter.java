package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class StreamAdapter implements OctetStreamParser {
   // 0: source is an Asn1Parser, otherwise a LengthLimitedStream
   public final int kind;
   public Object source;

   /**
    * Kind 1 starts with no source, which must be set to a LengthLimitedStream before any getter
    * runs.
    */
   public StreamAdapter() {
      this.kind = 1;
   }

   public StreamAdapter(final Asn1Parser parser) {
      this.kind = 0;
      this.source = parser;
   }

   /**
    * Reads every segment from the parser into one array, so the whole content is held in memory.
    */
   public static IndefiniteOctets toBytesHolder(Asn1Parser parser) throws IOException {
      return new IndefiniteOctets(BufferChecks.readAll(new SegmentedOctetStream(parser)), null);
   }

   /**
    * Kind 0 builds a new stream over the parser on each call, while kind 1 always returns the one
    * stored stream.
    */
   @Override
   public InputStream getOctetStream() {
      switch (this.kind) {
         case 0:
            return new SegmentedOctetStream((Asn1Parser) this.source);
         default:
            return (LengthLimitedStream) this.source;
      }
   }

   @Override
   public Asn1Value getLoadedObject() throws IOException {
      switch (this.kind) {
         case 0:
            return toBytesHolder((Asn1Parser) this.source);
         default:
            return new DerOctets(((LengthLimitedStream) this.source).toByteArray());
      }
   }

   /**
    * Same result as getLoadedObject, but an IOException is rethrown as the unchecked
    * ASN1ParsingException.
    */
   @Override
   public Asn1Value toAsn1Object() {
      switch (this.kind) {
         case 0:
            try {
               return toBytesHolder((Asn1Parser) this.source);
            } catch (IOException e) {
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
