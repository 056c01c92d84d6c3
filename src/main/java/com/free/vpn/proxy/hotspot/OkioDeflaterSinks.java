package com.free.vpn.proxy.hotspot;

import java.util.zip.Deflater;

import okio.BufferedSink;
import okio.DeflaterSink;

/**
 * Reaches okio's internal DeflaterSink(BufferedSink, Deflater) constructor for GzipSink: Kotlin
 * resolves that call to the public Sink one, which would put a second buffer between the deflater
 * and the gzip trailer.
 */
final class OkioDeflaterSinks {
    private OkioDeflaterSinks() {
    }

    static DeflaterSink over(BufferedSink sink, Deflater deflater) {
        return new DeflaterSink(sink, deflater);
    }
}
