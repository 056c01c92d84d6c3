/*
 * Decodes GIF images for Glide from an InputStream. handles accepts a stream only when the
 * disableAnimation option is false and the header parsers identify the data as a GIF. decode reads
 * the entire stream into memory and passes it as a ByteBuffer to the buffer-based GIF decoder,
 * together with the requested dimensions and options.
 */
package com.free.vpn.proxy.hotspot;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements Converter2 {
    public final ArrayList parsers;
    public final BufferGifDecoder decoder;
    public final BytePool arrayPool;

    @Override
    final public boolean handles(Object obj, TransformContext transformContext) throws IOException {
        InputStream source = (InputStream) obj;
        // When animation is disabled, no stream is accepted, even one holding a GIF.
        if (!((Boolean) transformContext.get(GifDecodeOptions.disableAnimation)).booleanValue()) {
            if (HeaderParserUtils.getType(this.parsers, source, this.arrayPool) == ImageHeaderParser.ImageType.GIF) {
                return true;
            }
        }
        return false;
    }

    @Override
    final public TransformValue decode(Object obj, int i, int i2, TransformContext transformContext) {
        InputStream source = (InputStream) obj;
        // Reads in 16 KB chunks until read returns -1. Each write copies only the count actually
        // read, so a short final chunk adds no extra bytes; for example, a 20000-byte stream
        // arrives as 16384 bytes and then 3616.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] bytes;
        try {
            byte[] data = new byte[16384];
            while (true) {
                int read = source.read(data);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(data, 0, read);
            }
            byteArrayOutputStream.flush();
            bytes = byteArrayOutputStream.toByteArray();
        }
        catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            bytes = null;
        }
        if (bytes != null) {
            return this.decoder.decode(ByteBuffer.wrap(bytes), i, i2, transformContext);
        }
        return null;
    }

    public GifStreamDecoder(ArrayList arrayList, BufferGifDecoder bufferGifDecoder, BytePool bytePool) {
        this.parsers = arrayList;
        this.decoder = bufferGifDecoder;
        this.arrayPool = bytePool;
    }
}
